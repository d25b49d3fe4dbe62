/*
 * Before each test the launcher is started through TestApp, so every test works on a database
 * freshly built from the shipped script. DatabaseHandler is then called directly, and results are
 * checked through return values or through the SingletonClass fields it fills. The helper one
 * reads the first column of the first row, or null when there is no row.
 */
package com.torrebex.collegeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** DatabaseHandler's calls on the shipped data, opened by the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
	DatabaseHandler db;
	SQLiteDatabase sql;

	@Before
	public void start() {
		// No name or year is given, so tests that depend on the year set it on SingletonClass.
		TestApp.start(null, null);
		db = TestApp.handler();
		sql = SingletonClass.getinstance().getDb();
	}

	private String one(String query, String... args) {
		Cursor c = sql.rawQuery(query, args);
		String value = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return value;
	}

	private static List<String> codes(List<ListObject> list) {
		List<String> codes = new ArrayList<String>();
		for (ListObject l : list) {
			codes.add(l.collcode);
		}
		return codes;
	}

	@Test
	public void launcherBuildsTheShippedDatabase() {
		// The launcher's build leaves 1024-byte pages and version 1, with ten universities and
		// eleven colleges.
		assertEquals(1024, sql.getPageSize());
		assertEquals(1, sql.getVersion());
		assertEquals(10, db.getUniv().size());
		assertEquals(db.getUniv(), db.GetUiversity());
		assertEquals(11, db.getCollCode().size());
	}

	@Test(expected = IllegalStateException.class)
	public void failedCopyIsReported() {
		// A source path that does not exist makes createDatabase throw IllegalStateException.
		new DatabaseHelper(RuntimeEnvironment.getApplication(), "other.db", "/no/such/college.db").createDatabase();
	}

	@Test
	public void insertDataPatchesCollegesAndDeletesTwo() {
		// insertData adds department rows to two colleges, moves college 3035 to university 11 and
		// removes colleges 2170 and 3195.
		assertTrue(db.insertData());
		assertEquals("5", one("select count(*) from department_intake_info where coll_id=3188"));
		assertEquals("8", one("select count(*) from department_intake_info where coll_id=3199"));
		assertEquals("11", one("select coll_univ from college_info where _id=3035"));
		assertEquals("SNDT Women's University", one("select univ_name from university_info where _id=11"));
		assertTrue(!db.getCollCode().contains("2170") && !db.getCollCode().contains("3195"));
		assertTrue(db.getCollCode().contains("3035"));
	}

	@Test
	public void collegeListsOfUniversityAndFavourites() {
		// GetListData reads the university from univ_id, so that is set first.
		SingletonClass.getinstance().univ_id = 1;
		List<ListObject> list = db.GetListData();
		assertEquals(Arrays.asList("6006", "6271", "6305", "6313"), codes(list));
		assertEquals("Government College of Engineering, Pune", list.get(0).collname);
		assertEquals("Government", list.get(0).collstatus);
		assertEquals(Arrays.asList("3012"), codes(db.getFavdata()));
		assertEquals("College of Engineering, Pune East", db.getColleges("1").get(0).name);
	}

	@Test
	public void departmentsOfCollegeUniversityAndAll() {
		List<DeptDataObject> of6271 = db.getDept("6271", "2");
		// A starred department keeps its '*' in both name and code.
		assertEquals("Chemical Engineering*", of6271.get(2).name);
		assertEquals("50710*", of6271.get(2).code);
		assertEquals(7, db.getDept("1", "1").size());
		List<SearchDeptObject> all = db.getDept();
		assertEquals("Chemical Engineering*", all.get(0).name);
		assertEquals(9, all.size());
		assertEquals("2", db.checkshift("61220"));
		assertNull(db.checkshift("61210"));
	}

	@Test
	public void searchByDepartmentOrCollege() {
		// With type 1 the key is a department code and collstatus holds the university name. With
		// type 2 it is a college code with the college status, and an unknown code gives null, not
		// an empty list.
		List<ListObject> byDept = db.getSearchData("50710*", "1");
		assertEquals("6271", byDept.get(0).collcode);
		assertEquals("Savitribai Phule Pune University", byDept.get(0).collstatus);
		assertEquals("Government Autonomous", db.getSearchData("3012", "2").get(0).collstatus);
		assertNull(db.getSearchData("9999", "2"));
	}

	@Test
	public void rankFindsCollegesInEitherYear() {
		// The year chooses the cell layout: First uses the four-part cell in which HU and OHU pick
		// the pair, and Second ignores the last argument.
		SingletonClass.getinstance().setyear("First");
		assertEquals(Arrays.asList("6271"), codes(db.getRankColg("2000", "1", "24510", "OPEN", "Male", "HU")));
		assertEquals(Arrays.asList("6006", "6271"), codes(db.getRankColg("800", "1", "24510", "OPEN", "Male", "OHU")));
		// PHC is flagged, so gender does not split it and a female gets the home rank.
		assertEquals(Arrays.asList("6006", "6271"), codes(db.getRankColg("10000", "1", "24510", "PHC", "Female", "HU")));
		SingletonClass.getinstance().setyear("Second");
		assertEquals(Arrays.asList("6271"), codes(db.getRankColg("200", "1", "24510", "OPEN", "Male", "")));
		// In the second year the ladies' rank of 6006 admits a female that the general rank
		// refused to a male with the same rank.
		assertEquals(Arrays.asList("6006", "6271"), codes(db.getRankColg("200", "1", "24510", "OPEN", "Female", "")));
		assertEquals(Arrays.asList("6271"), codes(db.getRankColg("2000", "1", "24510", "PWDC", "Female", "")));
	}

	@Test
	public void detailOfCollegeWithStationHostelAndProjectedFee() {
		// getDetailData and GetPlacement read Code and write dlobj and placments, so Code is set
		// before each call.
		SingletonClass.getinstance().Code = "6006";
		db.getDetailData();
		DetailObject d = SingletonClass.getinstance().dlobj;
		assertEquals("Shivajinagar", d.rstation);
		assertEquals("1.2", d.rdist);
		assertEquals("0.5", d.bdist);
		assertEquals("600", d.bhost);
		assertEquals("300", d.ghost);
		assertEquals("9000", d.feees);
		db.GetPlacement();
		assertEquals(3, SingletonClass.getinstance().placments.size());
		SingletonClass.getinstance().Code = "6271";
		db.getDetailData();
		// The fee of 6271 carries the (Min. Projected) suffix, and its placements come back as the
		// single entry N/A.
		assertEquals("24000 (Min. Projected)", SingletonClass.getinstance().dlobj.feees);
		db.GetPlacement();
		assertEquals(Arrays.asList("N/A"), SingletonClass.getinstance().placments);
	}

	@Test
	public void cutOffTablesOfEachYear() {
		SingletonClass.getinstance().Code = "6006";
		db.GetCuttoff();
		String[][] first = SingletonClass.getinstance().getCutlist();
		// Seven rows mean six categories under the header; Mechanical Engineering has two columns,
		// and the second has no OPEN score, shown as '-'.
		assertEquals(7, first.length);
		assertEquals(Arrays.asList("Category", "Civil Engineering", "Computer Engineering",
				"Electronics and Telecommunication Engg", "Mechanical Engineering", "Mechanical Engineering"),
				Arrays.asList(first[0]));
		assertEquals(Arrays.asList("OPEN", "168", "182", "175", "172", "-"), Arrays.asList(first[1]));
		db.getSyCutOff();
		String[][] second = SingletonClass.getinstance().getCutlist();
		assertEquals(6, second.length);
		assertEquals(Arrays.asList("VJNT", "86.30", "83.00"), Arrays.asList(second[5]));
		assertEquals(5, db.getDeptData().size());
	}

	@Test
	public void ratingToggles() {
		assertEquals("false", db.getRating("6006"));
		// setRating flips the favourite, returning 1 when it sets it and 0 when it clears it.
		assertEquals(1, db.setRating("6006"));
		assertEquals("true", db.getRating("6006"));
		assertEquals(0, db.setRating("6006"));
		assertEquals("false", db.getRating("6006"));
	}

	@Test
	public void choiceListIsReplacedOnSave() {
		List<DragListObject> list = new ArrayList<DragListObject>();
		for (String dept : new String[] { "Civil Engineering-G", "Civil Engineering-T" }) {
			DragListObject d = new DragListObject();
			d.Cname = "Government College of Engineering, Pune";
			d.Dname = dept;
			list.add(d);
		}
		// Each save replaces the stored list, so after saving one entry only that entry is read
		// back.
		assertEquals(1, db.insertChoiceList(list));
		assertEquals(1, db.insertChoiceList(list.subList(1, 2)));
		List<ChoiclistObject> saved = db.getChoiceData();
		assertEquals(1, saved.size());
		assertEquals("Civil Engineering-T", saved.get(0).dname);
	}

	@Test
	public void notificationsTable() {
		// The record is '#'-separated date, heading, category and message, and it lands after the
		// two stored rows.
		db.insertNotifyData("01-07-2026#Round one#CAP#Allotment is out");
		NotifyListObject last = db.GetNotifyData().get(2);
		assertEquals("Round one", last.heading);
		assertEquals("CAP", last.category);
		// deleteAllNoitification returns the number of rows it removed.
		assertEquals(3, db.deleteAllNoitification());
		assertEquals(0, db.GetNotifyData().size());
	}

	@Test
	public void notificationFileFilteredByYearAndRefreshedFromDrive() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Before any refresh there is no file content, so the list is empty.
		assertEquals(0, db.GetNotifyFileData(context).size());
		TestApp.serveDrive();
		db.refreshFile(context);
		SingletonClass.getinstance().setyear("Second");
		List<NotifyListObject> second = db.GetNotifyFileData(context);
		assertEquals(2, second.size());
		assertEquals("Direct second year registration", second.get(0).heading);
		FileOutputStream out = context.openFileOutput("notifications.txt", 0);
		// The file is written directly: from a full line, a short line and another full line, one
		// notification is read back.
		out.write("1,a,kept,m,common\n2,b,short\n3,c,lost,m,common\n".getBytes());
		out.close();
		assertEquals(1, db.GetNotifyFileData(context).size());
	}

	@Test
	public void spliterTakesNameAndDistance() {
		assertEquals(Arrays.asList("Santacruz", "1.5"), Arrays.asList(DatabaseHandler.spliter("Santacruz(1.5Km.)")));
	}
}
