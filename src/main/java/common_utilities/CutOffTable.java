/*
 * Builds the table column by column: each insertDepartmentData call fills index filled across
 * every category row, creating a row the first time a category column appears. getStringArrayList
 * then lays the rows out under the header of names.
 */
package common_utilities;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A college's cut-off table: one column a department, one row a category. Each score row read
 * from the score table (coll_id, d_id, then a column a category) fills the next department's
 * column; a department without a row shows "-". getStringArrayList gives the table with a header
 * row of department names and a header column of categories.
 */
public class CutOffTable {
	private static final String NONE = "-";
	private final int columns;
	private final List<String> names;
	/**
	 * LinkedHashMap keeps categories in the order they were first read, which becomes the row
	 * order of the result.
	 */
	private final Map<String, String[]> rows = new LinkedHashMap<String, String[]>();
	private int filled;

	public CutOffTable(int columns, ArrayList<String> names) {
		this.columns = columns;
		this.names = names;
	}

	/** Called once a department, in the order of the names; the cursor is closed here. */
	public void insertDepartmentData(Cursor cursor) {
		boolean found = cursor.moveToFirst();
		for (int i = 0; i < cursor.getColumnCount(); i++) {
			String category = cursor.getColumnName(i);
			if (category.equals("coll_id") || category.equals("d_id")) {
				continue;
			}
			String[] row = rows.get(category);
			if (row == null) {
				// A category first seen at a later department leaves the earlier cells null, not
				// '-'.
				row = new String[columns];
				rows.put(category, row);
			}
			String value = found ? cursor.getString(i) : null;
			// A missing score row, or a null or blank value, becomes '-', so a department with no
			// row shows '-' in every category; filled must stay below columns.
			row[filled] = value == null || value.trim().length() == 0 ? NONE : value;
		}
		cursor.close();
		filled++;
	}

	public String[][] getStringArrayList() {
		String[][] table = new String[rows.size() + 1][columns + 1];
		table[0][0] = "Category";
		for (int j = 0; j < columns; j++) {
			table[0][j + 1] = names.get(j);
		}
		int i = 1;
		for (Map.Entry<String, String[]> row : rows.entrySet()) {
			// Category names are upper-cased, so a column named open shows as OPEN.
			table[i][0] = row.getKey().toUpperCase();
			System.arraycopy(row.getValue(), 0, table[i], 1, columns);
			i++;
		}
		return table;
	}
}
