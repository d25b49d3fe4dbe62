/*
 * Feeds a rectangular array to the fixed-headers table widget, reusing any TextView it gets back
 * and colouring header cells apart from body cells.
 */
package com.torrebex.collegeapp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

/**
 * Shows a matrix whose first row and first column are headers: row -1 and column -1 of the
 * table are table[0] and column 0 of each row.
 */
public class MatrixTableAdapter<T> extends BaseTableAdapter {
	private final Context context;
	private final T[][] table;

	public MatrixTableAdapter(Context context, T[][] table) {
		this.context = context;
		this.table = table;
	}

	@Override
	public int getRowCount() {
		// The first array row holds headers, so an array of 7 rows gives 6 body rows; the table
		// needs at least one row.
		return table.length - 1;
	}

	@Override
	public int getColumnCount() {
		return table[0].length - 1;
	}

	@Override
	public View getView(int row, int column, View convertView, ViewGroup parent) {
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		tv.setPadding(12, 8, 12, 8);
		// Row -1 and column 2 read table[0][3]; String.valueOf shows a null cell as null.
		tv.setText(String.valueOf(table[row + 1][column + 1]));
		boolean header = row < 0 || column < 0;
		tv.setBackgroundColor(header ? Color.parseColor("#3F51B5") : Color.WHITE);
		tv.setTextColor(header ? Color.WHITE : Color.BLACK);
		return tv;
	}
}
