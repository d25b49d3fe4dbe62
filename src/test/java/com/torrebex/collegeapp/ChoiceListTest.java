/*
 * Drives the real screens under Robolectric: open registers a user of the given year and walks
 * from the launcher through the main screen and the saved list to the editor. The tests then pick
 * spinner entries and press buttons as a user would. State lives in SingletonClass, preferences
 * and the database, so results are checked through widgets, toasts and dialogs.
 */
package com.torrebex.collegeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The choice list builder, opened from the saved list's menu on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceListTest {
	DrawerActivity drawer;

	private ChoiclistListView savedList() {
		// DrawerActivity maps this id to ChoiclistListView, the type that TestApp.next returns
		// here.
		drawer.onOptionsItemSelected(new RoboMenuItem(R.id.choicelist));
		return TestApp.next(drawer);
	}

	private ChoiceList open(String year) {
		MainActivity main = TestApp.start("Asha", year);
		// Clicking button2 is what leads from the launcher to the DrawerActivity fetched next.
		main.findViewById(R.id.button2).performClick();
		drawer = TestApp.next(main);
		ChoiclistListView list = savedList();
		list.onOptionsItemSelected(new RoboMenuItem(R.id.edit));
		return TestApp.next(list);
	}

	private static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		// The listener is also called by hand with the position as id, and TestApp.idle runs
		// before the next selection.
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
		TestApp.idle();
	}

	/** Picks university 1, the college at the given position and a department, and adds it. */
	private static void add(ChoiceList c, int college, int department) {
		// sp position 0 is the first university; college and department are positions in the lists
		// loaded after each pick.
		select(c.sp, 0);
		select(c.sp1, college);
		select(c.sp2, department);
		c.addbtn.performClick();
	}

	private static List<String> entries(ChoiceList c) {
		List<String> names = new ArrayList<String>();
		for (DragListObject d : c.draglist) {
			names.add(d.Cname + "/" + d.Dname);
		}
		return names;
	}

	private static void confirm(boolean g, boolean t) {
		// Ticks the two seat checkboxes of the latest dialog as asked and presses cnclbutton,
		// which here adds the ticked seats.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(R.id.checkBox1)).setChecked(g);
		((CheckBox) dialog.findViewById(R.id.checkBox2)).setChecked(t);
		dialog.findViewById(R.id.cnclbutton).performClick();
	}

	@Test
	public void secondYearAddsDirectlyAndRefusesDuplicate() {
		ChoiceList c = open("Second");
		// A first open shows the How to use help, which is answered with its neutral button.
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("How to use", shadowOf(help).getTitle());
		help.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		add(c, 1, 0);
		// Pressing add again with the same picks is refused with a toast and leaves one row.
		c.addbtn.performClick();
		assertEquals("Option is present in List", ShadowToast.getTextOfLatestToast());
		assertEquals(1, c.lv.getAdapter().getCount());
		c.countbutton.performClick();
		assertEquals("1", ShadowToast.getTextOfLatestToast());
		ShadowAlertDialog.reset();
		// A fresh editor no longer shows the help once the Choicedailog preference is "true".
		ChoiceList again = Robolectric.buildActivity(ChoiceList.class).setup().get();
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(again.getSharedPreferences("ActivationPreference", 0).getString("Choicedailog", "").equals("true"));
	}

	@Test
	public void firstYearChoosesSeatsThroughTheDialog() {
		ChoiceList c = open("First");
		add(c, 1, 0);
		// Ticking both seats adds -G and -T entries, and repeating the pick with only T is refused
		// as already present.
		confirm(true, true);
		c.addbtn.performClick();
		confirm(false, true);
		assertEquals("Option is present in List", ShadowToast.getTextOfLatestToast());
		add(c, 1, 4);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// For department 4 the T checkbox and its label are hidden, and only its -G entry ends up
		// in the list.
		assertEquals(View.GONE, dialog.findViewById(R.id.checkBox2).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.ttext).getVisibility());
		confirm(true, false);
		add(c, 2, 2);
		assertEquals("[Government College of Engineering, Pune/Civil Engineering-G, "
				+ "Government College of Engineering, Pune/Civil Engineering-T, "
				+ "Government College of Engineering, Pune/Mechanical Engineering-G, "
				+ "Institute of Technology, Pune/Chemical Engineering*]", entries(c).toString());
	}

	@Test
	public void reorderRemoveSaveAndEditAgain() {
		ChoiceList c = open("Second");
		add(c, 1, 0);
		add(c, 1, 1);
		add(c, 2, 0);
		// Moving the first row to the end shifts the others up, so the first pick is now third.
		c.lv.moveItem(0, 2);
		assertEquals("Government College of Engineering, Pune/Civil Engineering", entries(c).get(2));
		c.lv.removeItem(0);
		TestApp.idle();
		assertEquals(2, c.draglist.size());
		add(c, 1, 1);
		assertEquals(3, c.draglist.size());
		// The refresh menu item saves the list, as the toast confirms.
		c.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());

		ChoiclistListView saved = savedList();
		ListView rows = (ListView) saved.findViewById(R.id.choicelistview);
		assertEquals(3, rows.getCount());
		assertEquals(View.VISIBLE, saved.findViewById(R.id.adView3).getVisibility());
		saved.onOptionsItemSelected(new RoboMenuItem(R.id.edit));
		ChoiceList edit = TestApp.next(saved);
		// After its spinners are set, the reopened editor holds the saved entries in the same
		// order.
		select(edit.sp, 0);
		select(edit.sp1, 0);
		assertEquals(entries(c), entries(edit));
	}

	@Test
	public void emptyEditedListKeepsItsKeysAcrossCollegeChanges() {
		ChoiceList c = open("Second");
		add(c, 1, 0);
		// Changing the college between adding and removing still lets the removal empty the list.
		select(c.sp1, 2);
		c.lv.removeItem(0);
		TestApp.idle();
		assertEquals(0, c.draglist.size());
	}

	@Test
	public void adHiddenWithoutConnection() {
		open("First");
		// Clearing the active network makes the saved list hide adView3.
		shadowOf((ConnectivityManager) drawer.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(View.GONE, savedList().findViewById(R.id.adView3).getVisibility());
	}

	@Test
	public void choiceDialogFragmentShowsTheChoiceLayoutWithoutTitle() {
		AboutActivity host = Robolectric.setupActivity(AboutActivity.class);
		ChoiceDialogFragment fragment = new ChoiceDialogFragment();
		fragment.show(host.getFragmentManager(), "choice");
		host.getFragmentManager().executePendingTransactions();
		assertTrue(fragment.getDialog().isShowing());
		assertTrue(fragment.getView().findViewById(R.id.checkBox1) != null);
		assertTrue(fragment.getDialog().getWindow().hasFeature(Window.FEATURE_NO_TITLE));
	}
}
