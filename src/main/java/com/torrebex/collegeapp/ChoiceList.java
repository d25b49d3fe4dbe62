/*
 * Builds an ordered list of college-and-department options through three cascading spinners:
 * picking a university loads its colleges, picking a college loads its departments, and the add
 * button appends the selected pair to draglist. Each entry's key, the college name joined to the
 * department name, sits at the same index in compare, which is how duplicates are rejected. The
 * drop and remove listeners change both lists together to keep them paired. University and college
 * lists load in AsyncTasks through DatabaseHandler, departments load on the main thread, and the
 * refresh menu item saves draglist with insertChoiceList.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.DragSortListView.DragScrollProfile;
import com.mobeta.android.dslv.DragSortListView.DropListener;
import com.mobeta.android.dslv.DragSortListView.RemoveListener;

import common_utilities.DepartmentIntakeInfo;

import java.util.ArrayList;
import java.util.List;

public class ChoiceList extends Activity {
	List<DeptDataObject> dplist;
	/**
	 * Holds one key per draglist entry, cname + dname, at the same index as that entry. In edit
	 * mode it is replaced by the singleton's compare1 list.
	 */
	public List<String> compare;
	MultiSelectionSpinner spinner;
	DatabaseHandler dbhand;
	/**
	 * appndG and appndT are "G" and "T" while the matching dialog checkbox is checked and null
	 * otherwise. dname and cname hold the department and college currently picked in the spinners.
	 */
	String appndG, appndT, dname, cname;
	DragListAdapter dadapter;
	public LinearLayout ll, ll1;
	SharedPreferences mData;
	/**
	 * Added to the singleton's actlist so that onSaveInstanceState can finish it along with every
	 * other tracked activity.
	 */
	Activity choicelistact;
	Spinner sp, sp1, sp2;// spinner0 is for universities,spinner 1 is for
							// colleges, spinner 2 is for depts

	private DropListener onDrop = new DropListener() {

		// Moves the entry at from to position to, and its key in compare with it, and rebuilds the
		// adapter from the reordered list.
		@Override
		public void drop(int from, int to) {

			DragListObject dp = draglist.get(from);

			draglist.remove(from);

			draglist.add(to, dp);
			compare.add(to, compare.remove(from));

			dadapter = new DragListAdapter(ChoiceList.this, draglist);
			lv.setAdapter(dadapter);

		}
	};
	
	/**
	 * Removes index which from both draglist and compare so the two lists stay paired, then
	 * rebuilds the adapter and logs every remaining college name.
	 */
	private RemoveListener onRemove = new RemoveListener() {
		@Override
		public void remove(int which) {

			draglist.remove(which);
			compare.remove(which);
			dadapter = new DragListAdapter(ChoiceList.this, draglist);
			lv.setAdapter(dadapter);
			for (int i = 0; i < dadapter.getCount(); i++) {
				Log.e("Name:", draglist.get(i).Cname);
			}
		}
	};

	/**
	 * When w is above 0.8 the speed is the item count divided by 0.001, so 20 items give 20000 and
	 * the drag scroll crosses the whole list at once. Otherwise the speed grows linearly, so w =
	 * 0.5 gives 5.
	 */
	private DragScrollProfile ssProfile = new DragScrollProfile() {
		@Override
		public float getSpeed(float w, long t) {
			if (w > 0.8f) {
				// Traverse all views in a millisecond
				return dadapter.getCount() / 0.001f;
			} else {
				return 10.0f * w;
			}
		}
	};

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Once the app is no longer in the foreground, finishes every activity in the singleton's
		// actlist. This activity is one of them because onCreate adds it.
		if (!MyLifecycleHandler.isApplicationInForeground()) {
			// here clear data which need to be clear
			Log.e("Lifecycle", "App BAckground");
			for (int i = 0; i < SingletonClass.getinstance().actlist.size(); i++) {
				SingletonClass.getinstance().actlist.get(i).finish();

			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choicelist_layout);
		choicelistact = this;
		SingletonClass.getinstance().actlist.add(choicelistact);
		// Any exception while wiring views, listeners or data finishes the activity.
		try {
			lv = (DragSortListView) this.findViewById(R.id.choiclist);
			ll = (LinearLayout) findViewById(R.id.downslide);
			ll1 = (LinearLayout) findViewById(R.id.upslide);
			sp = (Spinner) findViewById(R.id.spinner0);
			sp1 = (Spinner) findViewById(R.id.spinner1);
			sp2 = (Spinner) findViewById(R.id.spinner2);
			addbtn = (Button) findViewById(R.id.addbutton);
			countbutton = (Button) findViewById(R.id.countbutton);

			// The lists start empty and in step, so draglist index i pairs with compare index i.
			draglist = new ArrayList<DragListObject>();
			dplist = new ArrayList<DeptDataObject>();
			compare = new ArrayList<String>();

			getActionBar().setBackgroundDrawable(
					new ColorDrawable(Color.parseColor(SingletonClass
							.getinstance().getPrimaryColor())));
			getActionBar().setTitle("Create ChoiceList");
			dbhand = new DatabaseHandler(SingletonClass.getinstance().getDb());
			mData = getSharedPreferences("ActivationPreference", MODE_PRIVATE);

			lv.setDropListener(onDrop);
			lv.setRemoveListener(onRemove);

			lv.setDragScrollProfile(ssProfile);
			
			// Universities load only when the database reports a page size of 1024. Any other
			// value shows the reinstall toast and finishes the activity.
			if (SingletonClass.getinstance().getDb().getPageSize() == 1024) {
				new GetUniv().execute();
			} else {
				Toast.makeText(this,
						"App not installed properly.Please Reinstall it again",
						Toast.LENGTH_SHORT).show();
				finish();
			}

			// The usage dialog appears on every start until "Dont Show Again" stores "true" under
			// "Choicedailog" in ActivationPreference.
			if (!(mData.getString("Choicedailog", "false").equals("true"))) {

				AlertDialog.Builder adialog = new AlertDialog.Builder(this);
				adialog.setTitle("How to use");
				adialog.setMessage("• Select University \n• Select College \n• Select Department"
						+ "\n• Click on add button to add option in list"
						+ "\n• Arrange List by Holding on image and Drag"
						+ "\n• Swipe right to remove any option");
				adialog.setNeutralButton("Dont Show Again",
						new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mData.edit()
										.putString("Choicedailog", "true")
										.commit();
								dialog.dismiss();

							}
						});
				AlertDialog alert = adialog.create();
				alert.show();

			}

			lv.setOnScrollListener(new OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {

				}

			});
			// Toasts the number of entries currently in draglist.
			countbutton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Toast.makeText(ChoiceList.this,
							Integer.toString(draglist.size()),
							Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mInflater = getMenuInflater();
		mInflater.inflate(R.menu.menu2, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int id = item.getItemId();
		// Refresh saves draglist. A return value of 1 shows "Data Saved" and any other value shows
		// "Error Saving". An empty list is never passed to insertChoiceList.
		if (id == R.id.refresh) {
			if (draglist.size() > 0) {
				int temp = dbhand.insertChoiceList(draglist);
				if (temp == 1) {
					Toast.makeText(this, "Data Saved", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(this, "Error Saving", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(this, "Enter Atleast one college",
						Toast.LENGTH_SHORT).show();
			}
		}

		else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Loads university names off the main thread and creates dbhand if it is still null.
	 * onPostExecute shows the names in sp and loads colleges for whichever university is selected.
	 */
	public class GetUniv extends AsyncTask<Void, Void, List<String>> {
		@Override
		protected List<String> doInBackground(Void... params) {

			List<String> univ1;
			if (dbhand == null) {

				dbhand = new DatabaseHandler(SingletonClass.getinstance()
						.getDb());
				univ1 = dbhand.getUniv();
			} else {
				univ1 = dbhand.getUniv();
			}
			return univ1;

		}

		@Override
		protected void onPostExecute(final List<String> result) {
			super.onPostExecute(result);
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
					ChoiceList.this, android.R.layout.simple_spinner_dropdown_item,
					result);
			adapter1.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
			sp.setAdapter(adapter1);
			sp.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int position, long arg3) {

					// Passes the one-based spinner position as the id, so the first university
					// requests colleges with "1".
					new GetColleges(Integer.toString(position + 1)).execute();
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

		}
	}

	List<String> dlist = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private String[] array;
	private ArrayList<String> list;
	private ArrayList<ActivityInfo> mActivities = null;
	public DragSortListView lv;
	List<Integer> lint;
	List<String> sint;
	Button addbtn, countbutton;
	List<DragListObject> draglist;

	/**
	 * Fetches SpinnerData for the given id in the background. onPostExecute shows only the names
	 * in sp1 but keeps result, so a selection can read the code and name at the same position.
	 */
	public class GetColleges extends AsyncTask<Void, Void, List<SpinnerData>> {
		String id;

		public GetColleges(String id) {
			this.id = id;

		}

		@Override
		protected List<SpinnerData> doInBackground(Void... params) {

			return dbhand.getColleges(id);
		}

		@Override
		protected void onPostExecute(final List<SpinnerData> result) {
			super.onPostExecute(result);
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < result.size(); i++) {
				list.add(result.get(i).name);
			}

			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
					ChoiceList.this, android.R.layout.simple_spinner_dropdown_item,
					list);
			adapter1.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
			sp1.setAdapter(adapter1);

			sp1.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					// A new dlist is built for each college so that sp2's adapter and the
					// department listener read the current college's names. dplist holds the same
					// departments, in the same order, with their codes for showDialogbox.
					dlist = new ArrayList<String>();
					dplist = dbhand.getDept(result.get(position).code, "2");
					for (int i = 0; i < dplist.size(); i++) {
						dlist.add(dplist.get(i).name);

					}
					cname = result.get(position).name;
					ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
							ChoiceList.this,
							android.R.layout.simple_spinner_dropdown_item, dlist);
					adapter1.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
					sp2.setAdapter(adapter1);
					sp2.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0,
								View arg1, final int position, long arg3) {

							// Each department selection replaces addbtn's click listener, so a
							// click adds the department that is currently selected. Until a
							// department has been selected, addbtn has no listener.
							dname = dlist.get(position);
							addbtn.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {

									// An empty list empties the duplicate-key list in place, so a
									// shared list stays the one that edit mode hands in.
									if (draglist.size() == 0) {
										compare.clear();
									}
									// The containsStar check applies only when the year is
									// "First". For any other year the department is added
									// directly.
									if (SingletonClass.getinstance().getyear()
											.equals("First")) {

										// A department that passes containsStar is added as it is.
										// Any other department goes through showDialogbox to
										// choose G and T variants.
										if (DepartmentIntakeInfo
												.containsStar(dname)) {

											DragListObject dbo = new DragListObject();

											dbo.Cname = cname;
											dbo.Dname = dname;

											// For example, cname "X" and dname "Y" give the key
											// "XY". If the key is already in compare, a toast is
											// shown. Otherwise the entry and its key are appended
											// together and the adapter is rebuilt.
											String value = cname + dname;
											if (compare.contains(value)) {
												showToast("Option is present in List");
											} else {
												draglist.add(dbo);
												compare.add(value);

												dadapter = new DragListAdapter(
														ChoiceList.this,
														draglist);
												lv.setAdapter(dadapter);
											}

										} else {
											showDialogbox(position);

										}

									} else {

										DragListObject dbo = new DragListObject();

										dbo.Cname = cname;
										dbo.Dname = dname;

										String value = cname + dname;

										if (compare.contains(value)) {
											showToast("Option is present in List");
										} else {
											draglist.add(dbo);
											compare.add(value);
											dadapter = new DragListAdapter(
													ChoiceList.this, draglist);
											lv.setAdapter(dadapter);
										}

									}

								}
							});

						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});
					// In edit mode, every college selection swaps draglist and compare for the
					// singleton's lists and shows them. Entries added afterwards therefore go into
					// those shared lists.
					if (getIntent().getIntExtra("choiceedit", 0) == 1) {
						draglist = SingletonClass.getinstance().draglist;
						compare = SingletonClass.getinstance().compare1;
						dadapter = new DragListAdapter(ChoiceList.this,
								draglist);
						lv.setAdapter(dadapter);
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}

	}

	/**
	 * position is the department spinner's and indexes dplist. Each checked box adds one entry whose
	 * department name ends in "-G" or "-T".
	 */
	private void showDialogbox(int position) {
		// Cleared so that checkbox states from an earlier dialog do not carry into this one.
		appndG = null;
		appndT = null;

		final Dialog dlg = new Dialog(this);
		dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dlg.setContentView(R.layout.choicedialog);
		dlg.setCanceledOnTouchOutside(false);
		TextView tv = (TextView) dlg.findViewById(R.id.ttext);
		CheckBox cb = (CheckBox) dlg.findViewById(R.id.checkBox1);
		CheckBox cb1 = (CheckBox) dlg.findViewById(R.id.checkBox2);
		LinearLayout btn = (LinearLayout) dlg.findViewById(R.id.cnclbutton);

		// -----------------Hiding Tfws checkbox if that dept shift is 2------

		String dpid = DepartmentIntakeInfo.removeStar(dplist.get(position).code);

		// dplist's code has its star removed before the shift lookup. A non-null result hides the
		// label and the second checkbox, so only appndG can become non-null.
		String temp = dbhand.checkshift(dpid);

		if (temp != null) {
			tv.setVisibility(View.GONE);
			cb1.setVisibility(View.GONE);
			Toast.makeText(getBaseContext(), "Second Shit Doesn't contain TFWS",
					Toast.LENGTH_LONG).show();
		}

		// --------------------------------------------------------------------

		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// If neither box is checked, a toast is shown and the dialog stays open.
				if (appndG == null && appndT == null) {
					Toast.makeText(getBaseContext(), "Check atleast One",
							Toast.LENGTH_SHORT).show();
				} else {
					// With both boxes checked, G is added before T, and each variant is checked
					// against compare on its own. For cname "X" and dname "Y" the keys are "XY-G"
					// and "XY-T", so one can be added while the other is reported as present.
					if (appndG != null) {

						DragListObject dbo = new DragListObject();

						dbo.Cname = cname;
						dbo.Dname = dname + "-" + appndG;
						String value = cname + dbo.Dname;

						if (compare.contains(value)) {
							showToast("Option is present in List");
						} else {
							compare.add(value);
							draglist.add(dbo);
						}

						if (appndT != null) {
							DragListObject dbo1 = new DragListObject();

							dbo1.Cname = cname;
							dbo1.Dname = dname + "-" + appndT;
							String value1 = cname + dbo1.Dname;

							if (compare.contains(value1)) {
								showToast("Option is present in List");
							} else {
								compare.add(value1);
								draglist.add(dbo1);
							}
						}

					} else if (appndT != null) {
						DragListObject dbo1 = new DragListObject();

						dbo1.Cname = cname;
						dbo1.Dname = dname + "-" + appndT;
						String value1 = cname + dbo1.Dname;

						if (compare.contains(value1)) {
							showToast("Option is present in List");
						} else {
							compare.add(value1);
							draglist.add(dbo1);
						}

						if (appndG != null) {

							DragListObject dbo = new DragListObject();

							dbo.Cname = cname;
							dbo.Dname = dname + "-" + appndG;
							String value = cname + dbo.Dname;
							if (compare.contains(value)) {
								showToast("Option is present in List");
							} else {
								compare.add(value);
								draglist.add(dbo);
							}

						}
					}
					// Rebuilt and dismissed whenever at least one box was checked, even if every
					// variant was a duplicate.
					dadapter = new DragListAdapter(ChoiceList.this, draglist);
					lv.setAdapter(dadapter);
					dlg.dismiss();
				}

			}
		});
		// These two listeners are the only places in this method that set appndG and appndT.
		cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					appndG = "G";

				} else {
					appndG = null;

				}

			}
		});
		cb1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					appndT = "T";

				} else {

					appndT = null;
				}
			}
		});
		dlg.show();

	}

	/**
	 * Shows a short toast on the base context and is used for duplicate-option messages.
	 */
	public void showToast(String text) {
		Toast.makeText(getBaseContext(), text, Toast.LENGTH_SHORT).show();
	}
}
