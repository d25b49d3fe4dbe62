/*
 * Fills one text view with a summary of the college whose code is held in SingletonClass.
 * onCreateView sets the font and starts GetDetail, whose background step has the handler load the
 * detail into the shared dlobj and whose UI step formats it.
 */
package com.torrebex.collegeapp;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows every detail of the selected college that getDetailData loads.
 */
public class Information extends Fragment {
	View v;
	TextView tv;
	public DatabaseHandler dbhandler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.information, container, false);
		tv = (TextView) v.findViewById(R.id.info);
		tv.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf"));
		dbhandler = new DatabaseHandler(SingletonClass.getinstance().getDb());
		new GetDetail().execute();
		return v;
	}

	public class GetDetail extends AsyncTask<Void, Void, DetailObject> {
		@Override
		protected DetailObject doInBackground(Void... params) {
			dbhandler.getDetailData();
			// The result comes from shared state, not from the call's return value, so this reads
			// whatever getDetailData left in dlobj.
			return SingletonClass.getinstance().dlobj;
		}

		@Override
		protected void onPostExecute(DetailObject d) {
			super.onPostExecute(d);
			// Distances get a Km suffix in brackets, and any null field prints as the word null
			// through string concatenation.
			tv.setText(d.name + "\n\nCode: " + d.code + "\nAddress: " + d.address
					+ "\nDistrict: " + d.district + "\nEstablished: " + d.year
					+ "\nWebsite: " + d.website + "\nEmail: " + d.email
					+ "\nPhone: " + d.phoneno + "\nFax: " + d.faxno + "\nStatus: " + d.status
					+ "\nFees: " + d.feees + "\nQuota: " + d.quota
					+ "\nRailway station: " + d.rstation + " (" + d.rdist + " Km)"
					+ "\nBus stand: " + d.bstand + " (" + d.bdist + " Km)"
					+ "\nBoys' hostel: " + d.bhost + "\nGirls' hostel: " + d.ghost);
		}
	}
}
