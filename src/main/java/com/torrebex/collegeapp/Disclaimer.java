/*
 * Shows the disclaimer text in two labels set in the OpenSans font, under an action bar titled
 * Disclaimer and colored with SingletonClass's primary color.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

public class Disclaimer extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimner);
		TextView tv = (TextView) findViewById(R.id.dtext);
		TextView tv1 = (TextView) findViewById(R.id.dtext1);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(SingletonClass.getinstance().getPrimaryColor())));
		getActionBar().setTitle("Disclaimer");
		Typeface  custom_font = Typeface.createFromAsset(getAssets(),  "OpenSans-Regular.ttf");
		tv.setTypeface(custom_font);	
		tv1.setTypeface(custom_font);
	}
}
