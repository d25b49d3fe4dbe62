/*
 * Prepares the single database before any screen queries it. On first launch the SQL script in
 * assets is run into a private file, and DatabaseHelper then creates and opens its own copy from
 * that path. The opened database and the year saved at registration go into SingletonClass, which
 * the other screens read.
 */
package com.torrebex.collegeapp;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The launcher: builds the database file from the shipped college.sql once, lets DatabaseHelper
 * copy and open it, hands it to SingletonClass with the stored year and shows Fragment3.
 */
public class MainActivity extends FragmentActivity {
	private static final String DB_NAME = "college.db";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File source = getFileStreamPath(DB_NAME);
		// The build runs only when the private file is missing, so later launches reuse it.
		if (!source.exists()) {
			buildDatabase(source);
		}
		DatabaseHelper helper = new DatabaseHelper(this, DB_NAME, source.getPath());
		helper.createDatabase();
		helper.openDatabase();
		SingletonClass.getinstance().setDb(helper.getDb());
		SingletonClass.getinstance().setyear(getSharedPreferences("ActivationPreference",
				MODE_PRIVATE).getString("year", ""));
		// On recreation the fragment manager restores Fragment3 itself, and adding it again would
		// stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new Fragment3()).commit();
		}
	}

	/** Runs college.sql, one statement a ';'-ended line, into a file of 1024-byte pages. */
	private void buildDatabase(File file) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null,
				SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		try {
			// The page size has to be set before any table is written, because SQLite fixes it
			// once the file has content.
			db.execSQL("PRAGMA page_size=1024");
			BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open("college.sql"), "UTF-8"));
			StringBuilder statement = new StringBuilder();
			db.beginTransaction();
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				statement.append(line).append('\n');
				// Lines are collected with their newlines until a trimmed line ends in ';', so a
				// statement may span several lines.
				if (line.trim().endsWith(";")) {
					db.execSQL(statement.toString());
					statement.setLength(0);
				}
			}
			in.close();
			db.setTransactionSuccessful();
			db.endTransaction();
			db.setVersion(1);
		} catch (IOException e) {
			throw new IllegalStateException("college.sql is missing", e);
		} finally {
			db.close();
		}
	}
}
