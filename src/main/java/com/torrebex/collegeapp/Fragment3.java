/*
 * Builds the view from the fragment3 layout, applies an icon font to eight icon labels and two
 * text fonts to the other labels and the button, and wires the button to route the user on. The
 * route depends on a "name" entry in the "ActivationPreference" shared preferences: with no name
 * the user goes to registration, otherwise to the drawer screen. In both cases the host activity
 * is finished before the next one starts, so back navigation does not return here.
 */
package com.torrebex.collegeapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Fragment3 extends Fragment 
{
	/**
	 * Preferences are read inside the click handler, not when the view is built, so a name saved
	 * after onCreateView still changes the route.
	 */
	SharedPreferences mShareData;
	TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16,tv17;
	Button b1,b2;
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) 
	{
	// getActivity() is non-null here because onCreateView runs only while the fragment is
	// attached.
	mShareData=getActivity().getSharedPreferences("ActivationPreference", Context.MODE_PRIVATE);
	// attachToRoot is false because the fragment manager adds the returned view to the container
	// itself; passing true would add it twice.
	View rootView = inflater.inflate(R.layout.fragment3, container, false);
    b2=(Button) rootView.findViewById(R.id.button2);
    tv1=(TextView) rootView.findViewById(R.id.textView2);
    tv6=(TextView) rootView.findViewById(R.id.textView1);
    tv7=(TextView) rootView.findViewById(R.id.textView3);
    tv8=(TextView) rootView.findViewById(R.id.textView5);
    tv2=(TextView) rootView.findViewById(R.id.textView4);
    tv3=(TextView) rootView.findViewById(R.id.textView6);
    tv5=(TextView) rootView.findViewById(R.id.textView9);
    tv9=(TextView) rootView.findViewById(R.id.iconheading);
    tv10=(TextView) rootView.findViewById(R.id.icontext1);
    tv11=(TextView) rootView.findViewById(R.id.icontext2);
    tv12=(TextView) rootView.findViewById(R.id.icontext3);
    tv13=(TextView) rootView.findViewById(R.id.icontext4);
    tv14=(TextView) rootView.findViewById(R.id.icontext5);
    tv15=(TextView) rootView.findViewById(R.id.icontext6);
    tv16=(TextView) rootView.findViewById(R.id.icontext7);
    tv17=(TextView) rootView.findViewById(R.id.icontext8);
    // The icon views stay local because only their typeface is set and nothing else refers to them
    // later.
    TextView t1=(TextView) rootView.findViewById(R.id.texticon1);
    TextView t2=(TextView) rootView.findViewById(R.id.texticon2);
    TextView t3=(TextView) rootView.findViewById(R.id.texticon3);
    TextView t4=(TextView) rootView.findViewById(R.id.texticon4);
    TextView t5=(TextView) rootView.findViewById(R.id.texticon5);
    TextView t6=(TextView) rootView.findViewById(R.id.texticon6);
    TextView t7=(TextView) rootView.findViewById(R.id.texticon7);
    TextView t8=(TextView) rootView.findViewById(R.id.texticon8);
	
    
    
    // The glyphs in these eight views show as icons only when drawn with this font.
    // createFromAsset reads the asset again on every call, and the other screens load it
    // separately.
    Typeface fontAw = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");
    t1.setTypeface(fontAw);
    t2.setTypeface(fontAw);
    t3.setTypeface(fontAw);
    t4.setTypeface(fontAw);
    t5.setTypeface(fontAw);
    t6.setTypeface(fontAw);
    t7.setTypeface(fontAw);
    t8.setTypeface(fontAw);
    // HammersmithOne goes to the headings (tv5, tv9 and the button). OpenSans goes to every other
    // label.
    Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "HammersmithOne-Regular.ttf");
    Typeface custom_font1 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
    tv1.setTypeface(custom_font1);
    tv2.setTypeface(custom_font1);
	tv3.setTypeface(custom_font1);
	tv5.setTypeface(custom_font);
	b2.setTypeface(custom_font);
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
    b2.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view)
        {
        	// with no stored name, go to registration; otherwise open the drawer screen
        	Intent i;
        	// A missing key returns the default "", so an absent name and a stored empty name both
        	// lead to registration.
        	if(mShareData.getString("name", "").length()==0)
        	{
        	i=new Intent(getActivity(),com.torrebex.collegeapp.RegisterActivity.class);
        	// finish() only schedules the activity's end. The fragment stays attached, so
        	// getActivity() below still returns it for startActivity.
        	getActivity().finish();
        	}
        	else
        	{
        	i= new Intent(getActivity(),com.torrebex.collegeapp.DrawerActivity.class);
        	getActivity().finish();
        	}
        	getActivity().startActivity(i);
        }
    });//onClick//OnclickListner
    return rootView;
	
	}
}
