/*
 * Shows a college's departments with their intake. onCreateView styles the two header labels,
 * builds a DatabaseHandler on SingletonClass's database and starts GetDeptData. The task reads a
 * TreeMap from getDeptData off the UI thread and, if the fragment still has an activity, binds the
 * map through DepartmentListAdapter.
 */
package com.torrebex.collegeapp;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import common_utilities.NameIntakeData;

import java.util.TreeMap;

public class Department extends Fragment {

	View v;
	ListView lv;

	public DatabaseHandler dbhandler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.dept, container, false);
		TextView tv = (TextView) v.findViewById(R.id.bname);
		TextView tv1 = (TextView) v.findViewById(R.id.bintake);
		Typeface custom_font1 = Typeface.createFromAsset(getActivity()
				.getAssets(), "HammersmithOne-Regular.ttf");
		tv.setTypeface(custom_font1);
		tv1.setTypeface(custom_font1);
		dbhandler = new DatabaseHandler(SingletonClass.getinstance().getDb());

		lv = (ListView) v.findViewById(R.id.departmentlayoutlist);

		// The task has to start after dbhandler and lv are assigned, because doInBackground and
		// onPostExecute read them.
		new GetDeptData(v).execute();

		return v;
	}

	public class GetDeptData extends
			AsyncTask<Void, Void, TreeMap<String, NameIntakeData>> {

		View view;

		public GetDeptData(View vv) {
			view = vv;
		}

		@Override
		protected void onPostExecute(TreeMap<String, NameIntakeData> result) {
			super.onPostExecute(result);
			// The screen may be gone by the time the load finishes.
			if (getActivity() == null) {
				return;
			}
			DepartmentListAdapter dpadp = new DepartmentListAdapter(
					getActivity(), result);
			lv.setAdapter(dpadp);
		}

		@Override
		protected TreeMap<String, NameIntakeData> doInBackground(
				Void... arg0) {
			return dbhandler.getDeptData();
		}

	}

}
