/*
 * Adds nothing to CutOffTable and only gives the second-year table its own type.
 */
package common_utilities;

import java.util.ArrayList;

/**
 * The second-year cut-off table; it is built the same way as the first-year one.
 */
public class SyCutOffTable extends CutOffTable {
	public SyCutOffTable(int columns, ArrayList<String> names) {
		super(columns, names);
	}
}
