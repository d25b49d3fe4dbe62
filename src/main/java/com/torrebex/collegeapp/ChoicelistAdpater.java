/*
 * Supplies list rows for ChoiclistObject entries. Each row is filled from choice_list_item with
 * the entry's id, college name and department name, all set in OpenSans loaded from assets.
 * getCount follows the list's size, while getItem and getItemId both return the position itself
 * rather than the stored object.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ChoicelistAdpater extends BaseAdapter {
	List<ChoiclistObject> listObj;
	Activity activity;
	LayoutInflater inflator;

	public ChoicelistAdpater(Activity act, List<ChoiclistObject> clist) {
		this.listObj = clist;
		this.activity = act;
		inflator = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return listObj.size();
	}

	@Override
	public Object getItem(int arg0) {

		return arg0;
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	/**
	 * Inflates a new row only when no recycled view is passed in. Fonts and text are set again on
	 * every call, so a reused row never keeps another entry's values.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {

			v = inflator.inflate(R.layout.choice_list_item, null, false);
		} else
			v = convertView;
		ChoiclistObject cb = listObj.get(position);
		TextView tv = (TextView) v.findViewById(R.id.idtext);
		TextView tv1 = (TextView) v.findViewById(R.id.colgtext);
		TextView tv2 = (TextView) v.findViewById(R.id.depttext);

		Typeface custom_font1 = Typeface.createFromAsset(activity.getAssets(),
				"OpenSans-Regular.ttf");
		tv.setTypeface(custom_font1);
		tv1.setTypeface(custom_font1);
		tv2.setTypeface(custom_font1);

		tv.setText(cb.id);
		tv1.setText(cb.cname);
		tv2.setText(cb.dname);

		return v;
	}

}
