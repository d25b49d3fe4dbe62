/*
 * Shows a college's cutoff screen. onCreateView hides the note layout for year "Second", starts
 * GetCuttoffData and loads a banner ad. The cutoff button starts disabled. GetCuttoffData runs the
 * year's cutoff query in DatabaseHandler off the UI thread and enables the button once it
 * finishes. A tap then either shows a toast for college codes listed as outside the Cap Round, or
 * opens CuttoffDialogFragment, which draws SingletonClass's cutoff list.
 */
package com.torrebex.collegeapp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Cutoff extends Fragment{

	View v;
	public DatabaseHandler dbhandler;
	LinearLayout ll;
	Button btn;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.cuttoff, container, false);
		ll = (LinearLayout) v.findViewById(R.id.noteLayout);
		if(SingletonClass.getinstance().getyear().equals("Second"))
		{
			ll.setVisibility(View.GONE);
		}
		dbhandler = new DatabaseHandler(SingletonClass.getinstance().getDb());
		btn  = (Button) v.findViewById(R.id.showcut);
		// The button stays disabled until GetCuttoffData finishes, so the dialog cannot open
		// before the cutoff query has run.
		btn.setEnabled(false);
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// SingletonClass.Code is compared as a string. The "First" year checks four codes,
				// and every other year uses a sixteen-code list that does not include 3188.
				if(SingletonClass.getinstance().getyear().equals("First"))
				{		
					if(SingletonClass.getinstance().Code.equals("3188") || SingletonClass.getinstance().Code.equals("3199") || SingletonClass.getinstance().Code.equals("6305") || SingletonClass.getinstance().Code.equals("6313") ){
						Toast.makeText(getActivity(), "This college was not included in Cap Round", Toast.LENGTH_SHORT).show();			
					}
					else
					{
				       FragmentManager fm = getActivity().getSupportFragmentManager();
				       CuttoffDialogFragment cuttofffrag = new CuttoffDialogFragment();
				       cuttofffrag.show(fm,"fragment_help");	
					}
			    }
				else
				{	
					if(SingletonClass.getinstance().Code.equals("3199") || SingletonClass.getinstance().Code.equals("6305") || SingletonClass.getinstance().Code.equals("6313")
							|| SingletonClass.getinstance().Code.equals("1276") || SingletonClass.getinstance().Code.equals("2021")
							|| SingletonClass.getinstance().Code.equals("2533") || SingletonClass.getinstance().Code.equals("3183")
							|| SingletonClass.getinstance().Code.equals("3201") || SingletonClass.getinstance().Code.equals("3439")
							|| SingletonClass.getinstance().Code.equals("3465") || SingletonClass.getinstance().Code.equals("3467")
							|| SingletonClass.getinstance().Code.equals("4116") || SingletonClass.getinstance().Code.equals("6763")  
							|| SingletonClass.getinstance().Code.equals("6815") || SingletonClass.getinstance().Code.equals("1005") || SingletonClass.getinstance().Code.equals("5418"))
					{
						Toast.makeText(getActivity(), "This college was not included in Cap Round ", Toast.LENGTH_SHORT).show();					    
					}
					else
					{
					 FragmentManager fm = getActivity().getSupportFragmentManager();
		             CuttoffDialogFragment cuttofffrag =  new CuttoffDialogFragment();		             
				     cuttofffrag.show(fm,"fragment_help");	
					}
				}
			}
		});
		new GetCuttoffData(v).execute();
		AdView adView = (AdView) v.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		return v;
	}
	public class GetCuttoffData extends AsyncTask<Void, Void, Void>{
		View view;
		public GetCuttoffData(View vv) {
			view = vv;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread after the query, which is why the button is
			// enabled here and not in doInBackground.
			btn.setEnabled(true);
		}
		
		@Override
		protected Void doInBackground(Void... arg0) {
			// The year test matches onClick's: "First" runs GetCuttoff, and any other year runs
			// getSyCutOff.
			if(SingletonClass.getinstance().getyear().equals("First"))
			{
		       dbhandler.GetCuttoff();
			 
			}
			else
			{
				dbhandler.getSyCutOff();
			
			}
			return null;
		}
		
	}

}
