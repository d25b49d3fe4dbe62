/*
 * Boots only the launcher activity and prints the text of each visible TextView in its window,
 * depth-first, to standard output; it asserts nothing.
 */
package com.torrebex.collegeapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: launches the launcher activity and prints what its screen
 * shows. Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Only the TextView's own visibility is checked, so text inside a hidden parent is still
		// printed.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
