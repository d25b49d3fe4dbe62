/*
 * Shows the saved choice list. onCreate records the activity in SingletonClass.actlist, styles the
 * header and action bar, starts GetChoiceList and loads a banner ad. GetChoiceList reads rows from
 * DatabaseHandler on a background thread into the shared chclist field. Back on the UI thread it
 * mirrors those rows into SingletonClass draglist and compare1 and binds them to the list view.
 * The menu opens ChoiceList in edit mode, and onStart and onResume keep the ad visible only while
 * ConnectionDetector reports a connection.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ChoiclistListView extends Activity{
	DatabaseHandler dbhand1;
	ListView lv;
	Activity clistviewact;
	List<ChoiclistObject> chclist;	
	AdView adView;
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// When the app has left the foreground, every activity recorded in SingletonClass.actlist
		// is finished, this one included, since onCreate adds it there.
		if(!MyLifecycleHandler.isApplicationInForeground())
		{
			for(int i=0;i<SingletonClass.getinstance().actlist.size();i++)
			{
				SingletonClass.getinstance().actlist.get(i).finish();
			}
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choicelist_list);
		// Any exception during setup, such as getActionBar returning null or a missing font asset,
		// finishes the activity instead of leaving a half-built screen.
		try{
			clistviewact = ChoiclistListView.this;
			SingletonClass.getinstance().actlist.add(clistviewact);
			lv = (ListView) findViewById(R.id.choicelistview);
			TextView tv = (TextView) findViewById(R.id.colglist);
			Typeface custom_font1 = Typeface.createFromAsset(getAssets(), "HammersmithOne-Regular.ttf");
			tv.setTypeface(custom_font1);
			dbhand1 = new DatabaseHandler(SingletonClass.getinstance().getDb());
			getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(SingletonClass.getinstance().getPrimaryColor())));		       
			getActionBar().setTitle("ChoiceList");
			
			// The task has to start after dbhand1 is assigned, because doInBackground reads it.
			new GetChoiceList().execute();
			adView = (AdView) findViewById(R.id.adView3);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		catch(Exception e){
			finish();
		}
	}
   @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu5, menu);
		return super.onCreateOptionsMenu(menu);
	}
   
   @Override
	public boolean onOptionsItemSelected(MenuItem item) {
	  // Every menu item, whatever its id, opens ChoiceList with choiceedit set to 1 and then
	  // closes this screen.
	  Intent i = new Intent(ChoiclistListView.this,ChoiceList.class);
	  i.putExtra("choiceedit", 1);
	  startActivity(i);
	  finish();
	  return super.onOptionsItemSelected(item);
	}
  
	
	
	public class GetChoiceList extends AsyncTask<Void, Void, List<ChoiclistObject>>{

		@Override
		protected void onPostExecute(List<ChoiclistObject> result) {
			super.onPostExecute(result);
			// draglist and compare1 are replaced rather than appended to, so each load rebuilds
			// them from chclist alone.
			SingletonClass.getinstance().draglist = new ArrayList<DragListObject>();
			SingletonClass.getinstance().compare1 = new ArrayList<String>();
			for(int i=0;i<chclist.size();i++)
			{
				DragListObject dbobj = new DragListObject();
				dbobj.Cname = chclist.get(i).cname;
				dbobj.Dname = chclist.get(i).dname;
				// compare1 keeps each row's cname and dname joined with no separator, so cname "A"
				// with dname "B" is stored as "AB".
				SingletonClass.getinstance().compare1.add(dbobj.Cname+dbobj.Dname);
				SingletonClass.getinstance().draglist.add(dbobj);			
			}
			ChoicelistAdpater cdp = new ChoicelistAdpater(ChoiclistListView.this, chclist);
	        lv.setAdapter(cdp);	
		}

		@Override
		protected List<ChoiclistObject> doInBackground(Void... params) {
			// The rows go into the chclist field and null is returned, so onPostExecute reads
			// chclist rather than its result argument.
			chclist = dbhand1.getChoiceData();
			return null;
		}
		
	}
	
    @Override
	protected void onResume() {
		super.onResume();
		// Brings the ad's visibility in line with connectivity: a hidden ad is shown once online,
		// and a visible one is hidden when offline.
		if(adView.getVisibility()==View.GONE)
		{
			ConnectionDetector cd = new ConnectionDetector(ChoiclistListView.this);
			if(cd.isConnectingToInternet())
			{
				adView.setVisibility(View.VISIBLE);
			}
		}
		else
		{	
			ConnectionDetector cd = new ConnectionDetector(ChoiclistListView.this);
			if(!cd.isConnectingToInternet())
			{
				adView.setVisibility(View.GONE);
			}
		}
	}
    @Override
    protected void onStart() {
    	super.onStart();
    	// Runs the same visibility check as onResume and relies on onCreate having already set
    	// adView.
    	if(adView.getVisibility()==View.VISIBLE)
		{
			ConnectionDetector cd = new ConnectionDetector(ChoiclistListView.this);
			if(!cd.isConnectingToInternet())
			{
				adView.setVisibility(View.GONE);
			}
		}
		else
		{	
			ConnectionDetector cd = new ConnectionDetector(ChoiclistListView.this);
			if(cd.isConnectingToInternet())
			{
				adView.setVisibility(View.VISIBLE);
			}
		}
    }
}
