/*
 * Tests the college detail activity under Robolectric. `open` boots the app with a stored
 * registration and walks from main to drawer to detail. `page` then flips the pager and flattens
 * its text, `cutOff` opens the cut-off dialog, and `cell` reads one cell of that dialog's table.
 * Several tests set `SingletonClass.Code` after `open` and then build a fresh detail activity with
 * no intent, so they depend on singleton state that `open` left behind.
 */
package com.torrebex.collegeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The college detail screen, opened from the main screen's college list. */
@RunWith(RobolectricTestRunner.class)
public class FullDetailTest {

	/** Starts the app in the given year and opens the first college of university 1 or 2. */
	private FullDetailActivity open(String year, int university) {
		// `start` stores the registration and makes AsyncTasks run inline, so the database is
		// ready before any screen is clicked.
		MainActivity main = TestApp.start("Asha", year);
		main.findViewById(R.id.button2).performClick();
		DrawerActivity drawer = TestApp.next(main);
		ListView nav = (ListView) drawer.findViewById(R.id.navlist);
		// `university` counts from 1 but navigation rows count from 0, so university 2 clicks row
		// 1.
		nav.performItemClick(null, university - 1, university - 1);
		((ListView) drawer.findViewById(R.id.content)).performItemClick(null, 0, 0);
		return TestApp.next(drawer);
	}

	/**
	 * Collects the text of every TextView depth-first, each followed by a newline, so assertions
	 * can match neighbouring views with "\n".
	 */
	private static String text(View view) {
		StringBuilder all = new StringBuilder();
		if (view instanceof TextView) {
			all.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Without measure and layout a ListView creates no child rows; the 4000-pixel height
			// lets every row fit.
			group.measure(0, 0);
			group.layout(0, 0, 480, 4000);
			for (int i = 0; i < group.getChildCount(); i++) {
				all.append(text(group.getChildAt(i)));
			}
		}
		return all.toString();
	}

	private String page(FullDetailActivity detail, int position) {
		ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
		pager.setCurrentItem(position);
		// Idling lets the newly selected page's fragment attach and its posted work run before its
		// text is read.
		TestApp.idle();
		return text(pager);
	}

	@Test
	public void tabsShowInformationDepartmentsAndPlacement() {
		FullDetailActivity detail = open("First", 1);
		ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals("Cut-Off", pager.getAdapter().getPageTitle(3));
		String shown = page(detail, 0);
		assertTrue(shown, shown.contains("Railway station: Shivajinagar (1.2 Km)"));
		assertTrue(shown.contains("Boys' hostel: 600\nGirls' hostel: 300"));
		assertTrue(shown.contains("60\nMechanical Engineering\n120"));
		assertTrue(shown.contains("Infosys - 45 students"));
	}

	@Test
	public void starredDepartmentIsHighlightedAndPlacementFallsBack() {
		FullDetailActivity detail = open("First", 1);
		// The rebuilt activity below gets no intent, so it takes the college code from the
		// singleton.
		SingletonClass.getinstance().Code = "6271";
		detail = Robolectric.buildActivity(FullDetailActivity.class).setup().get();
		TestApp.idle();
		String shown = page(detail, 1);
		// The trailing star on the department name and the "N/A" placement text are what mark this
		// college's data apart.
		assertTrue(shown, shown.contains("Chemical Engineering*\n60"));
		assertTrue(shown.contains("N/A"));
		ListView depts = (ListView) detail.findViewById(R.id.departmentlayoutlist);
		TextView chemical = (TextView) depts.getChildAt(0).findViewById(R.id.deptname);
		// The starred department's background must be exactly this opaque colour; other rows are
		// not checked.
		assertEquals(0xFFFB4257, ((ColorDrawable) chemical.getBackground()).getColor());
	}

	@Test
	public void leavingBeforeTheTabsLoadDoesNotCrash() {
		open("First", 1);
		List<Runnable> background = new ArrayList<Runnable>();
		// Queues AsyncTask work instead of running it inline, so the tasks finish only after the
		// activity below is destroyed; the test passes if nothing throws.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		Robolectric.buildActivity(FullDetailActivity.class).setup().pause().stop().destroy();
		background.forEach(Runnable::run);
		TestApp.idle();
	}

	/**
	 * Walks the stub table: TableFixHeaders, then its HorizontalScrollView, then the vertical rows
	 * layout. Row 0 and column 0 are the header row and header column, so (0, 2) is the header of
	 * the second department.
	 */
	private TextView cell(DialogFragment dialog, int row, int column) {
		ViewGroup table = (ViewGroup) dialog.getView().findViewById(R.id.table);
		ViewGroup rows = (ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(0);
		return (TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(column);
	}

	private DialogFragment cutOff(FullDetailActivity detail) {
		page(detail, 3);
		View button = detail.findViewById(R.id.showcut);
		assertTrue(button.isEnabled());
		button.performClick();
		TestApp.idle();
		// Returns null when no dialog was shown under that tag, which the listed-college test
		// relies on.
		return (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("fragment_help");
	}

	@Test
	public void cutOffDialogShowsTheYearsTable() {
		FullDetailActivity first = open("First", 1);
		DialogFragment dialog = cutOff(first);
		// The note layout shows for first year and is hidden for second year.
		assertEquals(View.VISIBLE, first.findViewById(R.id.noteLayout).getVisibility());
		assertEquals("Computer Engineering", cell(dialog, 0, 2).getText().toString());
		assertEquals("182", cell(dialog, 1, 2).getText().toString());
		assertEquals("TFWS", cell(dialog, 6, 0).getText().toString());

		FullDetailActivity second = open("Second", 1);
		dialog = cutOff(second);
		assertEquals(View.GONE, second.findViewById(R.id.noteLayout).getVisibility());
		assertEquals("Mechanical Engineering", cell(dialog, 0, 2).getText().toString());
		assertEquals("88.40", cell(dialog, 1, 2).getText().toString());
	}

	@Test
	public void listedCollegeShowsToastInsteadOfTable() {
		open("First", 1);
		SingletonClass.getinstance().Code = "6305";
		FullDetailActivity detail = Robolectric.buildActivity(FullDetailActivity.class).setup().get();
		// College 6305 gets no dialog, so the lookup by tag is null and a toast appears instead.
		assertNull(cutOff(detail));
		assertEquals("This college was not included in Cap Round", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookmarkTogglesRatingAndFavourites() {
		FullDetailActivity detail = open("First", 1);
		RoboMenu menu = new RoboMenu(detail);
		// The menu is created by a direct call on a RoboMenu, and icons are checked through the
		// resource they were created from.
		detail.onCreateOptionsMenu(menu);
		RoboMenuItem item = (RoboMenuItem) menu.findItem(R.id.markstar);
		assertEquals(R.drawable.bookmark, shadowOf(item.getIcon()).getCreatedFromResId());
		detail.onOptionsItemSelected(item);
		assertEquals(R.drawable.fav12, shadowOf(item.getIcon()).getCreatedFromResId());
		// Index 1 is read, so the favourites list already holds an entry at index 0 before this
		// toggle.
		assertEquals("6006", TestApp.handler().getFavdata().get(1).collcode);
		detail.onOptionsItemSelected(item);
		assertEquals(R.drawable.bookmark, shadowOf(item.getIcon()).getCreatedFromResId());
	}

	@Test
	public void pictureIsDownloadedOnceThenShownFromCache() throws Exception {
		// Mounted storage is needed; otherwise the download button starts disabled, as the last
		// test shows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestApp.serveDrive();
		final FullDetailActivity detail = open("First", 1);
		View download = detail.findViewById(R.id.downloadbtn);
		assertEquals(View.VISIBLE, download.getVisibility());
		download.performClick();
		// The download runs on a real background thread, so the test polls the looper until the
		// image arrives, for up to about 5 s.
		TestApp.await(() -> detail.mColl_Pic.getDrawable() != null);
		assertTrue(new File(SingletonClass.getinstance().getFilePath("6006")).exists());
		assertEquals(View.GONE, download.getVisibility());
		// The rebuilt activity finds the cached file, so it hides the button and shows the picture
		// without any network call.
		FullDetailActivity again = Robolectric.buildActivity(FullDetailActivity.class).setup().get();
		assertEquals(View.GONE, again.findViewById(R.id.downloadbtn).getVisibility());
		assertNotNull(again.mColl_Pic.getDrawable());
	}

	@Test
	public void noConnectionOrNoStorageStopsTheDownload() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FullDetailActivity detail = open("First", 1);
		// With no active network the connection check fails, so the click shows an alert instead
		// of downloading.
		shadowOf((ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		detail.findViewById(R.id.downloadbtn).performClick();
		assertEquals("No Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// Storage is checked when the activity is created: the button is disabled and a toast is
		// shown.
		detail = Robolectric.buildActivity(FullDetailActivity.class).setup().get();
		assertFalse(detail.findViewById(R.id.downloadbtn).isEnabled());
		assertEquals("No External Storage Found !", ShadowToast.getTextOfLatestToast());
	}
}
