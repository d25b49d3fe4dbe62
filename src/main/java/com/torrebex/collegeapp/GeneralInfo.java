/*
 * Shows a static general-information screen without a title bar, using the same view ids and font
 * assignment as the fragment screen, plus two extra labels (tv and tv0). Eight icon labels get the
 * icon font. The headings tv5 and tv9 use HammersmithOne and every other label uses OpenSans. The
 * activity adds itself to SingletonClass.actlist, so the other screens' background handling can
 * finish it too.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class GeneralInfo extends Activity 
{
	TextView tv,tv0,tv1,tv4,tv6,tv7,tv8,tv2,tv3,tv5,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16,tv17;
	Activity genact;
	protected void onCreate(Bundle savedInstanceState)
	{
	super.onCreate(savedInstanceState);
    // requestWindowFeature must come before setContentView; calling it afterwards throws
    // AndroidRuntimeException.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.generalinfo);
	tv=(TextView) findViewById(R.id.textView);
	tv0=(TextView) findViewById(R.id.textView0);
	tv1=(TextView) findViewById(R.id.textView2);
	tv6=(TextView) findViewById(R.id.textView1);
	tv7=(TextView) findViewById(R.id.textView3);
	tv8=(TextView) findViewById(R.id.textView5);
	tv2=(TextView) findViewById(R.id.textView4);
	tv3=(TextView) findViewById(R.id.textView6);
	tv5=(TextView) findViewById(R.id.textView9);
	tv9=(TextView) findViewById(R.id.iconheading);
	tv10=(TextView) findViewById(R.id.icontext1);
	tv11=(TextView) findViewById(R.id.icontext2);
	tv12=(TextView) findViewById(R.id.icontext3);
	tv13=(TextView) findViewById(R.id.icontext4);
	tv14=(TextView) findViewById(R.id.icontext5);
	tv15=(TextView) findViewById(R.id.icontext6);
	tv16=(TextView) findViewById(R.id.icontext7);
	tv17=(TextView) findViewById(R.id.icontext8);
	TextView t1=(TextView) findViewById(R.id.texticon1);
	TextView t2=(TextView) findViewById(R.id.texticon2);
	TextView t3=(TextView) findViewById(R.id.texticon3);
	TextView t4=(TextView) findViewById(R.id.texticon4);
	TextView t5=(TextView) findViewById(R.id.texticon5);
	TextView t6=(TextView) findViewById(R.id.texticon6);
	TextView t7=(TextView) findViewById(R.id.texticon7);
	TextView t8=(TextView) findViewById(R.id.texticon8);
	
	
	
	// These glyphs show as icons only with this font applied.
	Typeface fontAw = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
	t1.setTypeface(fontAw);
	t2.setTypeface(fontAw);
	t3.setTypeface(fontAw);
	t4.setTypeface(fontAw);
	t5.setTypeface(fontAw);
	t6.setTypeface(fontAw);
	t7.setTypeface(fontAw);
	t8.setTypeface(fontAw);
	
	genact=this;
	// Registration happens partway through setup. If a lookup or font load above throws, the
	// activity is never added to the list.
	SingletonClass.getinstance().actlist.add(genact);
	
	// The asset is loaded again here instead of being shared with the other screens, so each
	// screen pays the cost of reading the font files.
	Typeface custom_font = Typeface.createFromAsset(getAssets(), "HammersmithOne-Regular.ttf");
	Typeface custom_font1 = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

	tv.setTypeface(custom_font1);
	tv0.setTypeface(custom_font1);
	tv1.setTypeface(custom_font1);
	tv2.setTypeface(custom_font1);
	tv3.setTypeface(custom_font1);
	tv5.setTypeface(custom_font);
	tv6.setTypeface(custom_font1);
	tv7.setTypeface(custom_font1);
	tv8.setTypeface(custom_font1);
	tv9.setTypeface(custom_font);
	tv10.setTypeface(custom_font1);
	tv11.setTypeface(custom_font1);
	tv12.setTypeface(custom_font1);
	tv13.setTypeface(custom_font1);
	tv14.setTypeface(custom_font1);
	tv15.setTypeface(custom_font1);
	tv16.setTypeface(custom_font1);
	tv17.setTypeface(custom_font1);
	}
}
