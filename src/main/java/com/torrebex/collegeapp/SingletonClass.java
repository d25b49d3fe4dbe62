/*
 * Process-wide holder that screens and the database handler read and write directly. One screen
 * sets a public field and the next one reads it, so the order of calls decides what a screen sees.
 * initinstance must run before any getinstance. The picture helpers map a college code to a PNG
 * file under CollegeApp on external storage.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Environment;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide state shared by the screens: the open database, the user's year, the selected
 * university and college, the loaded detail, cut-off and choice lists, and the picture cache.
 */
public class SingletonClass {
	private static SingletonClass instance;

	public RequestQueue mVolleyQueue;
	public List<Activity> actlist = new ArrayList<Activity>();
	public String[][] Cutlist;
	public String Code;
	public int univ_id;
	public DetailObject dlobj;
	public List<String> placments;
	public List<DragListObject> draglist;
	public List<String> compare1;
	private SQLiteDatabase db;
	private String year;

	public static void initinstance() {
		// Creates the instance once; later calls keep the existing one and its state.
		if (instance == null) {
			instance = new SingletonClass();
		}
	}

	public static SingletonClass getinstance() {
		// Returns null until initinstance has run.
		return instance;
	}

	public RequestQueue getmVolleyQueue() {
		return mVolleyQueue;
	}

	public String getPrimaryColor() {
		return "#3F51B5";
	}

	public SQLiteDatabase getDb() {
		return db;
	}

	public void setDb(SQLiteDatabase db) {
		this.db = db;
	}

	public String getyear() {
		return year;
	}

	public void setyear(String year) {
		this.year = year;
	}

	public String[][] getCutlist() {
		return Cutlist;
	}

	public void setCutlist(String[][] cutlist) {
		Cutlist = cutlist;
	}

	public void setDetailList(DetailObject detail) {
		dlobj = detail;
	}

	public boolean externalStorageExists() {
		// True only when external storage is mounted for both reading and writing.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** College pictures are cached as <code>.png on external storage. */
	public String getFilePath(String code) {
		return new File(Environment.getExternalStorageDirectory(), "CollegeApp/" + code + ".png").getPath();
	}

	public boolean ifFileExists(String code) {
		return new File(getFilePath(code)).exists();
	}

	public boolean storeImage(Bitmap bitmap, String code) {
		File file = new File(getFilePath(code));
		// Creates the CollegeApp folder if needed; if it is still missing, opening the stream
		// throws and false is returned.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
