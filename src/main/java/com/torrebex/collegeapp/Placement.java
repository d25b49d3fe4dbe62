/*
 * Fills a list with the selected college's placements. onCreateView starts GetPlacementData, whose
 * background step has the handler load them into the shared placments list and whose UI step binds
 * that list to the ListView.
 */
package com.torrebex.collegeapp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * Lists the placements of the college loaded into the detail object, or "N/A".
 */
public class Placement extends Fragment {
	View v;
	ListView lv;
	public DatabaseHandler dbhandler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.placement, container, false);
		lv = (ListView) v.findViewById(R.id.placementlist);
		dbhandler = new DatabaseHandler(SingletonClass.getinstance().getDb());
		new GetPlacementData().execute();
		return v;
	}

	public class GetPlacementData extends AsyncTask<Void, Void, List<String>> {
		@Override
		protected List<String> doInBackground(Void... params) {
			dbhandler.GetPlacement();
			// The handler leaves its result in SingletonClass, so this returns that shared list
			// object itself.
			return SingletonClass.getinstance().placments;
		}

		@Override
		protected void onPostExecute(List<String> result) {
			super.onPostExecute(result);
			// The screen may be gone by the time the load finishes.
			if (getActivity() == null) {
				return;
			}
			// Each placement string becomes one simple_list_item_1 row.
			lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, result));
		}
	}
}
