/*
 * Tests the launcher's routing to registration or drawer, the drawer's lists and menu items, and
 * the notification refresh. It also covers the lifecycle handler's finishing of activities when
 * the app leaves the foreground, and the connection, service and broadcast helpers. Each test
 * boots through `TestApp` and follows started intents with `TestApp.next`.
 */
package com.torrebex.collegeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The launcher, registration, main screen, static screens and the background sweep. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Lays the list out so it creates its rows, then reads the simple-item text view of one row.
	 */
	private static String row(ListView list, int position) {
		list.measure(0, 0);
		list.layout(0, 0, 480, 4000);
		return ((TextView) list.getChildAt(position).findViewById(android.R.id.text1)).getText().toString();
	}

	@Test
	public void launcherOpensRegisterWithoutNameThenRegistersAndOpensDrawer() {
		// With no stored name, `button2` finishes the launcher and starts registration.
		MainActivity main = TestApp.start(null, null);
		main.findViewById(R.id.button2).performClick();
		assertTrue(main.isFinishing());
		RegisterActivity register = TestApp.next(main);
		// An empty name only raises the "Register" alert and starts nothing.
		register.findViewById(R.id.register).performClick();
		assertEquals("Register", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertNull(shadowOf(register).getNextStartedActivity());
		((EditText) register.findViewById(R.id.name)).setText("Asha");
		((RadioButton) register.findViewById(R.id.second)).setChecked(true);
		register.findViewById(R.id.register).performClick();
		SharedPreferences prefs = register.getSharedPreferences("ActivationPreference", 0);
		assertEquals("Asha", prefs.getString("name", null));
		assertEquals("Second", prefs.getString("year", null));
		// Registering also sets the year in the singleton, not only in preferences.
		assertEquals("Second", SingletonClass.getinstance().getyear());
		assertTrue(TestApp.next(register) instanceof DrawerActivity);
	}

	@Test
	public void drawerListsCollegesFavouritesAndNotificationsAndOpensThem() throws Exception {
		MainActivity main = TestApp.start("Asha", "First");
		assertEquals("First", SingletonClass.getinstance().getyear());
		main.findViewById(R.id.button2).performClick();
		DrawerActivity drawer = TestApp.next(main);
		ListView nav = (ListView) drawer.findViewById(R.id.navlist);
		ListView content = (ListView) drawer.findViewById(R.id.content);
		assertEquals(12, nav.getCount());
		nav.performItemClick(null, 1, 1);
		// Clicking navigation position 1 sets `univ_id` to position plus one.
		assertEquals(2, SingletonClass.getinstance().univ_id);
		assertEquals(4, content.getCount());
		assertEquals("Government Engineering College, Mumbai", row(content, 0));
		// Row 10 lists a single college, code 3012, which opens the detail screen.
		nav.performItemClick(null, 10, 10);
		assertEquals(1, content.getCount());
		content.performItemClick(null, 0, 0);
		assertTrue(TestApp.next(drawer) instanceof FullDetailActivity);
		assertEquals("3012", SingletonClass.getinstance().Code);

		TestApp.serveDrive();
		// The notifications file is fetched from the local server before row 11 is clicked, so
		// that list has its two entries.
		TestApp.handler().refreshFile(drawer);
		nav.performItemClick(null, 11, 11);
		assertEquals(2, content.getCount());
		assertEquals("First year registration", row(content, 0));
		content.performItemClick(null, 0, 0);
		FullNotification notification = TestApp.next(drawer);
		assertEquals("Registration for first year CAP is open till 20 June.",
				((TextView) notification.findViewById(R.id.Message)).getText().toString());

		// Menu ids and expected screen classes are parallel arrays, so their order must match.
		int[] items = { R.id.choicelist, R.id.generalinfo, R.id.about, R.id.disclaimer };
		Class<?>[] screens = { ChoiclistListView.class, GeneralInfo.class, AboutActivity.class, Disclaimer.class };
		for (int i = 0; i < items.length; i++) {
			drawer.onOptionsItemSelected(new RoboMenuItem(items[i]));
			Activity screen = TestApp.next(drawer);
			assertSame(screens[i], screen.getClass());
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void refreshButtonFetchesTheNotificationsFile() throws Exception {
		TestApp.start("Asha", "Second");
		TestApp.serveDrive();
		Context app = RuntimeEnvironment.getApplication();
		FullNotification notification = Robolectric.buildActivity(FullNotification.class,
				new Intent(app, FullNotification.class).putExtra("Message", "Hello")).setup().get();
		notification.findViewById(R.id.refreshbutton).performClick();
		// The fetch runs off the main thread, so the test polls until the file exists.
		TestApp.await(() -> app.getFileStreamPath("notifications.txt").exists());
		assertEquals(2, TestApp.handler().GetNotifyFileData(app).size());
	}

	@Test
	public void homeFinishesRegisteredActivitiesButOpeningAnotherDoesNot() throws Exception {
		TestApp.start(null, null);
		// The resumed and paused counters are private statics shared across tests, so they are
		// zeroed by reflection before counting.
		for (String counter : new String[] { "resumed", "paused" }) {
			Field f = MyLifecycleHandler.class.getDeclaredField(counter);
			f.setAccessible(true);
			f.setInt(null, 0);
		}
		ActivityController<FullNotification> first = Robolectric.buildActivity(FullNotification.class).setup();
		// `first` is paused before `second` starts, so while `second` is resumed, stopping `first`
		// does not finish it.
		first.pause();
		ActivityController<ChoiclistListView> second = Robolectric.buildActivity(ChoiclistListView.class).setup();
		first.stop().saveInstanceState(new Bundle());
		assertFalse(first.get().isFinishing());
		// Once `second` is also paused and stopped, no activity is resumed; the handler reports
		// background and both activities are finished.
		second.pause().stop().saveInstanceState(new Bundle());
		assertFalse(MyLifecycleHandler.isApplicationInForeground());
		assertTrue(first.get().isFinishing());
		assertTrue(second.get().isFinishing());
	}

	@Test
	public void connectionServiceAndBroadcast() {
		Context app = RuntimeEnvironment.getApplication();
		// Robolectric reports an active network by default, so the check is true until the network
		// info is cleared.
		assertTrue(new ConnectionDetector(app).isConnectingToInternet());
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(new ConnectionDetector(app).isConnectingToInternet());

		DatabaseService service = Robolectric.buildService(DatabaseService.class).create().get();
		assertSame(service, ((DatabaseService.DatabaseBinder) service.onBind(new Intent())).getService());

		// A one-element array lets the anonymous receiver hand its result back.
		final String[] got = new String[1];
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				got[0] = intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE);
			}
		}, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
		CommonUtilities.displayMessage(app, "Seat allotted");
		// The broadcast is delivered through the main looper, so it arrives only after idling.
		TestApp.idle();
		assertEquals("Seat allotted", got[0]);
	}
}
