// Stand-in for the TableFixHeaders library's widget (not served by a registry): a small working
// table that lays out every cell of its adapter, the header row first, each row headed by its
// header cell, and scrolls both ways.
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

public class TableFixHeaders extends ScrollView {
	public TableFixHeaders(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(BaseTableAdapter adapter) {
		removeAllViews();
		LinearLayout rows = new LinearLayout(getContext());
		rows.setOrientation(LinearLayout.VERTICAL);
		for (int row = -1; row < adapter.getRowCount(); row++) {
			LinearLayout cells = new LinearLayout(getContext());
			for (int column = -1; column < adapter.getColumnCount(); column++) {
				// Creates every cell at once, with no view reuse, and its headers scroll away; the
				// library creates only visible cells and keeps headers fixed.
				cells.addView(adapter.getView(row, column, null, cells));
			}
			rows.addView(cells);
		}
		HorizontalScrollView across = new HorizontalScrollView(getContext());
		across.addView(rows);
		addView(across);
	}
}
