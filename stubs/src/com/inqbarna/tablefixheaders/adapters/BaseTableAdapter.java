// Stand-in for the TableFixHeaders library's adapter type (not served by a registry): the cells
// of a table whose header row is row -1 and whose header column is column -1.
package com.inqbarna.tablefixheaders.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lacks the library's width, height and view-type methods.
 */
public abstract class BaseTableAdapter {
	public abstract int getRowCount();

	public abstract int getColumnCount();

	public abstract View getView(int row, int column, View convertView, ViewGroup parent);
}
