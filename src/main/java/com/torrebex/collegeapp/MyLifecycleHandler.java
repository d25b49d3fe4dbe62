/*
 * Registered as lifecycle callbacks, it keeps two counters that only grow, in static fields, so
 * all instances share them and the answer covers the whole process.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

/**
 * Counts resumed and paused activities: the app is in the foreground while more have resumed
 * than paused, so one screen opening another keeps it there and Home takes it out.
 */
public class MyLifecycleHandler implements ActivityLifecycleCallbacks {
	private static int resumed;
	private static int paused;

	public static boolean isApplicationInForeground() {
		// Between one screen pausing and the next resuming the counts are equal and this reports
		// background; 3 resumes against 2 pauses mean foreground.
		return resumed > paused;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		++resumed;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		++paused;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
