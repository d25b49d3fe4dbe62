/*
 * Application start: creates the singleton, registers MyLifecycleHandler for activity callbacks,
 * then stores one Volley request queue on SingletonClass.
 */
package com.torrebex.collegeapp;

import android.app.Application;

import com.android.volley.toolbox.Volley;

public class CollegeApp extends Application{
	@Override
	public void onCreate() {
		super.onCreate();
		initSingletons();
		registerActivityLifecycleCallbacks(new MyLifecycleHandler());
		SingletonClass.getinstance().mVolleyQueue = Volley.newRequestQueue(getApplicationContext());
	}
	
	protected void initSingletons()
	{
		SingletonClass.initinstance();
	}
}
