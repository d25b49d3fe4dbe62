/*
 * Builds the main screen from the shared database. Taps in the navigation list refill the single
 * content list. The colleges and notices fields record which kind of list is showing, with one of
 * them set once anything is shown, and the content tap handler reads them to open the college
 * detail screen or the full notification. Picking a university writes its 1-based id into
 * SingletonClass before the handler query that reads it.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen: the navigation lists the universities, then Favourites and Notifications;
 * the content lists the picked one's colleges or notifications.
 */
public class DrawerActivity extends Activity {
	DatabaseHandler dbhand;
	ListView content;
	List<String> univ;
	List<ListObject> colleges;
	List<NotifyListObject> notices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer);
		// getinstance returns null until initinstance has run, so SingletonClass must be set up
		// before this screen opens.
		SingletonClass.getinstance().actlist.add(this);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(SingletonClass.getinstance().getPrimaryColor())));
		dbhand = new DatabaseHandler(SingletonClass.getinstance().getDb());
		content = (ListView) findViewById(R.id.content);
		ListView nav = (ListView) findViewById(R.id.navlist);
		univ = dbhand.getUniv();
		// The names are copied so the two fixed entries are not appended to univ, whose size the
		// click handler uses to tell universities from them.
		List<String> items = new ArrayList<String>(univ);
		items.add("Favourites");
		items.add("Notifications");
		nav.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
		nav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position below univ.size() is a university with id position + 1 (tap 0 gives id
				// 1), equal to it is Favourites, and above it is Notifications.
				if (position < univ.size()) {
					SingletonClass.getinstance().univ_id = position + 1;
					showColleges(dbhand.GetListData());
				} else if (position == univ.size()) {
					showColleges(dbhand.getFavdata());
				} else {
					showNotifications();
				}
			}
		});
		content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The content list is empty until a navigation tap, so this only runs once one of
				// the two fields is set.
				if (colleges != null) {
					SingletonClass.getinstance().Code = colleges.get(position).collcode;
					startActivity(new Intent(DrawerActivity.this, FullDetailActivity.class));
				} else {
					startActivity(new Intent(DrawerActivity.this, FullNotification.class)
							.putExtra("Message", notices.get(position).Message));
				}
			}
		});
	}

	void showColleges(List<ListObject> list) {
		colleges = list;
		notices = null;
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (ListObject lobj : list) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("name", lobj.collname);
			row.put("status", lobj.collstatus);
			rows.add(row);
		}
		content.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "name", "status" }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}

	void showNotifications() {
		// Clearing colleges makes the content tap handler fall through to notices.
		colleges = null;
		try {
			notices = dbhand.GetNotifyFileData(this);
		} catch (IOException e) {
			// A failed file read shows an empty list instead of stopping the screen.
			notices = new ArrayList<NotifyListObject>();
		}
		List<String> headings = new ArrayList<String>();
		for (NotifyListObject nobj : notices) {
			headings.add(nobj.heading);
		}
		content.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, headings));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.drawer, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Maps each known menu id to its screen; any other id goes to the default handling.
		Class<?> screen = id == R.id.choicelist ? ChoiclistListView.class
				: id == R.id.generalinfo ? GeneralInfo.class
				: id == R.id.about ? AboutActivity.class
				: id == R.id.disclaimer ? Disclaimer.class : null;
		if (screen == null) {
			return super.onOptionsItemSelected(item);
		}
		startActivity(new Intent(this, screen));
		return true;
	}
}
