package com.torrebex.collegeapp;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
