/*
 * Puts a prebuilt SQLite file in the app's databases directory and opens it. createDatabase probes
 * the file by trying to open it. If the open fails, copyDatabase copies the file in from fpath. If
 * it opens with a version other than DB_VERSION, onUpgrade runs, and backupData there only logs.
 * mDatabase is the one shared handle; each check closes it after use, so callers reopen it through
 * openDatabase or openDB and read it with getDb.
 */
package com.torrebex.collegeapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "DatabaseHelper";

    // The Android's default system path of your application database.
    private String DB_PATH;
    private String DB_NAME;
    /**
     * The version the copied file is expected to carry; isDatabaseUpdated compares the file's
     * version against it.
     */
    private static int DB_VERSION = 1;

    private SQLiteDatabase mDatabase;
    private Context mContext;
    public String fpath; 
    public SQLiteDatabase getDb()
    {
    	return mDatabase;
    }
    
    @SuppressLint("SdCardPath") public DatabaseHelper(Context context, String databaseName, String filepath) {
        super(context, databaseName, null, DB_VERSION);
        this.mContext = context;
        Log.e("API",String.valueOf(Build.VERSION.SDK_INT));
        // From API 17 the data directory comes from ApplicationInfo; older releases use the fixed
        // /data/data path built from the package name.
        if (Build.VERSION.SDK_INT >= 17) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        DB_NAME = databaseName;
        this.fpath =filepath; 
    }

    /**
     * This only logs, because the schema and data arrive in the copied file rather than from SQL
     * run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "OnCreated Database Called.");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade Database Called.");
        backupData();

    }

    /**
     * If the file opens, only its version is checked; otherwise it is copied. A copy failure is
     * thrown as an IllegalStateException.
     */
    public void createDatabase() {
        Log.d(TAG, "Started Creating Database");

        // isDatabaseExist and isDatabaseUpdated each close mDatabase before returning, so the
        // upgrade path has to open it again.
        if (isDatabaseExist()) {
            if (!isDatabaseUpdated()) {
                Log.d(TAG, "Database is outdated");
                if (!mDatabase.isOpen()) {
                    openDatabase();
                }
                onUpgrade(mDatabase, mDatabase.getVersion(), DB_VERSION);
                mDatabase.close();
            }
        } else {
            try {
                copyDatabase();
            } catch (IOException e) {
                throw new IllegalStateException("database copy failed", e);
            }
        }

        Log.d(TAG, "Finished Creating Database");
    }

    /**
     * Returns true when mDatabase is non-null after the open attempt; on a first call a failed
     * open leaves it null, so createDatabase copies the file.
     */
    private boolean isDatabaseExist() {
        try {
            openDatabase();
            if (mDatabase != null) {

                if (mDatabase.isOpen()) {
                    mDatabase.close();
                }
            }

        } catch (SQLiteException e) {
            Log.e(TAG, "Error");
            e.printStackTrace();
        }
        return mDatabase != null ? true : false;
    }

    private void copyDatabase() throws IOException {
        Log.d(TAG, "Started Copying Database");
        // getReadableDatabase lets SQLiteOpenHelper create the database file and its directory, so
        // the output stream below has a path to write to; the copy then overwrites that file.
        mDatabase = this.getReadableDatabase();
        String outFileName = DB_PATH + DB_NAME;
        // The streams and the database handle are closed on the error path too.
        try (InputStream myInput = new FileInputStream(this.fpath);
                OutputStream myOutput = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read signals end of stream with -1.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } finally {
            mDatabase.close();
        }

        Log.d(TAG, "Finished Copying Database");
    }

    private boolean isDatabaseUpdated() {
        if (!mDatabase.isOpen())
            openDatabase();

        // Any difference counts as outdated, whether the file's version is lower or higher than
        // DB_VERSION.
        boolean isDatabaseUpdated = mDatabase.getVersion() == DB_VERSION ? true
                : false;
        Log.d(TAG, "Current Db Version: " + mDatabase.getVersion());
        Log.d(TAG, "New Db Version: " + DB_VERSION);
        mDatabase.close();
        return isDatabaseUpdated;
    }

    private void backupData() {
        Log.d(TAG, "Started taking backup");

        Log.d(TAG, "Finished taking backup");
    }

    public void openDatabase() {
        // Opens only when there is no handle or the handle is closed, so a call made while the
        // database is open reuses mDatabase.
        if (mDatabase != null) {
            if (!mDatabase.isOpen()) {
                mDatabase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,
                        null, SQLiteDatabase.OPEN_READWRITE);
            }
        } else {
            mDatabase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
        }
    }
    /**
     * Unlike openDatabase, this expects mDatabase to be set already by an earlier open or copy;
     * with a null handle the isOpen call throws a NullPointerException.
     */
    public SQLiteDatabase openDB(){
    	if (!mDatabase.isOpen()) {
                mDatabase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,
                        null, SQLiteDatabase.OPEN_READWRITE);	   
    	}
    	return mDatabase;	
   }

}
