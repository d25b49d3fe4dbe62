/*
 * Turns a TreeMap of NameIntakeData into list rows showing a department name and its intake. The
 * constructor flattens the map into "intake-name" strings in key order. getView splits each string
 * back into its two parts and highlights names for which DepartmentIntakeInfo.containsStar is
 * true.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common_utilities.DepartmentIntakeInfo;
import common_utilities.NameIntakeData;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class DepartmentListAdapter extends BaseAdapter {
	LayoutInflater inflator;
	Activity activity;

	ArrayList<String> p1Map;

	/**
	 * Loop variable shared with parseToArrayList; once the constructor finishes it holds null.
	 */
	Map.Entry<String, NameIntakeData> data;

	public DepartmentListAdapter(Activity act,
			TreeMap<String, NameIntakeData> pMap) {
		activity = act;

		inflator = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		p1Map = parseToArrayList(pMap);
	}

	private ArrayList<String> parseToArrayList(
			TreeMap<String, NameIntakeData> p) {
		ArrayList<String> pTemp = new ArrayList<String>();
		// pollFirstEntry removes each entry, so the caller's map is empty afterwards and rows
		// follow the map's ascending key order.
		while ((data = p.pollFirstEntry()) != null) {
			NameIntakeData intakeinfo = data.getValue();
			String dp_intake = intakeinfo.intake;
			String dp_name = intakeinfo.name;

			Log.e("name", dp_name + "," + dp_intake);
			// The intake goes first because getView splits at the first hyphen; intake "60" with
			// name "Civil" becomes "60-Civil".
			pTemp.add(dp_intake + "-" + dp_name);
		}
		return pTemp;
	}

	@Override
	public int getCount() {

		return p1Map.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row string.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			v = inflator.inflate(R.layout.deptlist_item, null);
		}

		TextView tv = (TextView) v.findViewById(R.id.deptname);
		TextView tv1 = (TextView) v.findViewById(R.id.deptintake);

		Typeface custom_font = Typeface.createFromAsset(activity.getAssets(),
				"OpenSans-Regular.ttf");

		tv.setTypeface(custom_font);
		tv1.setTypeface(custom_font);

		// value[0] is the intake and value[1] the whole name, so "60-Civil-Structural" shows
		// "Civil-Structural".
		String[] value = p1Map.get(position).split("-", 2);

		// Both labels get the first color pair for starred names and the second pair otherwise, so
		// a recycled row never keeps a previous row's colors.
		if (DepartmentIntakeInfo.containsStar(value[1])) {

			tv.setBackgroundColor(Color.parseColor("#FB4257"));
			tv.setTextColor(Color.parseColor("#FAFAFA"));
			tv1.setBackgroundColor(Color.parseColor("#FB4257"));
			tv1.setTextColor(Color.parseColor("#FAFAFA"));
		} else {
			tv.setBackgroundColor(Color.parseColor("#FAFAFA"));
			tv.setTextColor(Color.parseColor("#000000"));
			tv1.setBackgroundColor(Color.parseColor("#FAFAFA"));
			tv1.setTextColor(Color.parseColor("#000000"));

		}
		tv.setText("" + value[1]);
		tv1.setText("" + value[0]);
		return v;
	}

}
