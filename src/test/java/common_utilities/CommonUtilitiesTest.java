/*
 * Tests the helpers behind the department, cut-off and rank screens: star marking and ordering of
 * department intake entries, the cut-off table's header row and column with dashes for missing
 * scores, and which colleges a rank reaches.
 */
package common_utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules that the department, cut-off and rank screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilitiesTest {

	@Test
	public void starMarksDepartmentsAndKeepsShiftsApart() {
		assertTrue(DepartmentIntakeInfo.containsStar("50710*"));
		assertFalse(DepartmentIntakeInfo.containsStar("50710"));
		assertEquals("50710", DepartmentIntakeInfo.removeStar("50710*"));
		DepartmentIntakeInfo info = new DepartmentIntakeInfo();
		info.insertData("61210", "Mechanical Engineering", "120");
		info.insertData("61220", "Mechanical Engineering", "60");
		info.insertData("50710*", "Chemical Engineering", "60");
		// The two Mechanical entries differ by code, so both are kept and the map holds three
		// entries.
		assertEquals(3, info.getMap().size());
		// The map is ordered by code, so 50710 comes before 61210, and the name keeps the star.
		assertEquals("Chemical Engineering*", info.getMap().firstEntry().getValue().name);
		assertEquals("60", info.getMap().lastEntry().getValue().intake);
	}

	/**
	 * Gives one row of open and sc scores per department, or an empty cursor when called with no
	 * values.
	 */
	private static MatrixCursor scores(String... values) {
		MatrixCursor cursor = new MatrixCursor(new String[] { "coll_id", "d_id", "open", "sc" });
		if (values.length > 0) {
			cursor.addRow(new Object[] { "1", "d", values[0], values[1] });
		}
		return cursor;
	}

	@Test
	public void cutOffTableHasHeaderRowAndColumnAndDashesForMissingScores() {
		CutOffTable table = new SyCutOffTable(3, new ArrayList<String>(Arrays.asList("Civil", "Computer", "IT")));
		table.insertDepartmentData(scores("80.1", null));
		table.insertDepartmentData(scores());
		table.insertDepartmentData(scores("91.0", "85.5"));
		String[][] shown = table.getStringArrayList();
		assertArrayEquals(new String[] { "Category", "Civil", "Computer", "IT" }, shown[0]);
		// Civil has a null sc and Computer has an empty cursor, so both show "-" where a score is
		// missing.
		assertArrayEquals(new String[] { "OPEN", "80.1", "-", "91.0" }, shown[1]);
		assertArrayEquals(new String[] { "SC", "-", "-", "85.5" }, shown[2]);
	}

	@Test
	public void rankReachesAClosingRankAtOrAboveItButNoMissingSeat() {
		// A null path creates an in-memory database.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("create table college_info (_id integer, coll_name text, coll_status text)");
		for (String id : new String[] { "1", "2", "3" }) {
			db.execSQL("insert into college_info values (?, ?, 'Government')", new Object[] { id, "College " + id });
		}
		RankFinder finder = new RankFinder();
		finder.insertSYData("500", "500@900", "1", "Male", false);
		finder.insertSYData("500", "499@900", "2", "Male", false);
		finder.insertSYData("500", "-@900", "3", "Male", false);
		finder.insertSYData("500", "900", "1", "Male", true);
		// Only college 1 counts: closing value 500 meets rank 500, 499 is below it, and "-" is a
		// missing seat.
		assertEquals(1, finder.getFYData(db).size());
		assertEquals("College 1", finder.getFYData(db).get(0).collname);
	}
}
