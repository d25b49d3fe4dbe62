/*
 * Callers pass one rank cell per college through the year's insert method and then call getFYData.
 * Each insert turns category, gender and the caste flag into an index into the '@'-split cell, and
 * records the college when the rank is numerically at or below that closing rank.
 */
package common_utilities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torrebex.collegeapp.ListObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the colleges whose closing rank a given rank reaches (a rank at or below it). A rank
 * cell holds '@'-separated closing ranks; "-" marks no seat:
 * - first year: "homeGeneral@homeLadies@otherGeneral@otherLadies", Category "HU" picking the
 *   home-university pair and any other the other-than-home pair; a flagged caste (PHC, DEF) is
 *   not split by gender: "home@other";
 * - second year: "general@ladies"; a flagged caste (PWDC, DEF) holds one rank.
 * Gender "Female" picks the ladies' rank.
 */
public class RankFinder {
	private final List<String> collIds = new ArrayList<String>();

	public void insertFYData(String rank, String rankData, String collId, String category,
			String gender, boolean flag) {
		int home = category.equalsIgnoreCase("HU") ? 0 : 1;
		// OHU, Female and not flagged give 2 * 1 + 1 = 3, the other-university ladies' rank;
		// flagged with HU gives 0.
		insert(rank, rankData, collId, flag ? home : 2 * home + ladies(gender));
	}

	public void insertSYData(String rank, String rankData, String collId, String gender,
			boolean flag) {
		insert(rank, rankData, collId, flag ? 0 : ladies(gender));
	}

	private static int ladies(String gender) {
		return gender.equalsIgnoreCase("Female") ? 1 : 0;
	}

	private void insert(String rank, String rankData, String collId, int index) {
		// A college already recorded, or one with no cell, is skipped, so each appears once in
		// first-found order.
		if (rankData == null || collIds.contains(collId)) {
			return;
		}
		String[] cells = rankData.split("@");
		// A short cell, '-' or any non-digit entry fails the pattern and adds nothing; rank 2000
		// against "1800@2500" at index 1 passes.
		if (index < cells.length && cells[index].trim().matches("\\d+")
				&& Integer.parseInt(rank.trim()) <= Integer.parseInt(cells[index].trim())) {
			collIds.add(collId);
		}
	}

	/** The reached colleges, in the order they were found, with their names and status. */
	public List<ListObject> getFYData(SQLiteDatabase database) {
		List<ListObject> list = new ArrayList<ListObject>();
		for (String id : collIds) {
			Cursor cursor = database.rawQuery(
					"select _id,coll_name,coll_status from college_info where _id=?",
					new String[] { id });
			// An id with no college_info row is left out of the list.
			if (cursor.moveToFirst()) {
				ListObject lobj = new ListObject();
				lobj.collcode = cursor.getString(0);
				lobj.collname = cursor.getString(1).trim();
				lobj.collstatus = cursor.getString(2);
				list.add(lobj);
			}
			cursor.close();
		}
		return list;
	}
}
