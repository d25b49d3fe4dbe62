/*
 * Binds the caller's list of DragListObject entries to drag_list_item rows, showing college and
 * department names. The adapter keeps that list by reference, so reorders and removals on it show
 * once the view is notified.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the choice list being built; each row has a handle image that DragSortListView drags by.
 */
public class DragListAdapter extends BaseAdapter {
	List<DragListObject> listObj;
	LayoutInflater inflator;

	public DragListAdapter(Activity act, List<DragListObject> dlist) {
		this.listObj = dlist;
		inflator = (LayoutInflater) act
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return listObj.size();
	}

	@Override
	public Object getItem(int position) {
		return listObj.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no stable id, so the position is used and ids shift when entries move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused as is, and both texts are set again below so no stale text
		// remains.
		if (v == null) {
			v = inflator.inflate(R.layout.drag_list_item, parent, false);
		}
		DragListObject dbo = listObj.get(position);
		((TextView) v.findViewById(R.id.colgtext)).setText(dbo.Cname);
		((TextView) v.findViewById(R.id.depttext)).setText(dbo.Dname);
		return v;
	}
}
