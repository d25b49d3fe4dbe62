/*
 * Shows the about screen without a title bar, setting the appname view in HammersmithOne and
 * textView1 in OpenSans, with both fonts loaded from asset files. The no-title request comes
 * before setContentView because window features must be requested before content is added.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		TextView tv = (TextView) findViewById(R.id.appname);
		TextView tv1 = (TextView) findViewById(R.id.textView1);
		Typeface custom_font1 = Typeface.createFromAsset(getAssets(),
				"HammersmithOne-Regular.ttf");
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"OpenSans-Regular.ttf");
		tv.setTypeface(custom_font1);
		tv1.setTypeface(custom_font);

	}
}
