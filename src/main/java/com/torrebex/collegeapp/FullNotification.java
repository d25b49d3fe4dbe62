/*
 * Shows a notification text passed in the "Message" extra in OpenSans under a coloured action bar.
 * getData refreshes the stored notifications file on a background task through DatabaseHandler.
 * Like the other screens, it joins SingletonClass.actlist so all of them close together when the
 * app is backgrounded.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

public class FullNotification extends Activity
{
private DatabaseHandler dbhandler;
Activity fnotifyact;
@Override
protected void onSaveInstanceState(Bundle outState) 
{
super.onSaveInstanceState(outState);
// Every registered activity is finished once the app is no longer in the foreground.
if(!MyLifecycleHandler.isApplicationInForeground())
	{
	for(int i=0;i<SingletonClass.getinstance().actlist.size();i++)
	{
	SingletonClass.getinstance().actlist.get(i).finish();
	}
	
	
	}


}
@Override
protected void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.notificationmessage);
try
{
fnotifyact=this;
SingletonClass.getinstance().actlist.add(fnotifyact);
getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(SingletonClass.getinstance().getPrimaryColor())));
getActionBar().setTitle("NotificationMessage");
TextView tv=(TextView) findViewById(R.id.Message);
Typeface custom_font = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
tv.setTypeface(custom_font);
dbhandler= new DatabaseHandler(SingletonClass.getinstance().getDb());
// A missing extra gives null, which the TextView shows as empty text.
tv.setText(getIntent().getStringExtra("Message"));
}
catch (Exception e)
{
	Log.e("FullNotification", "Setup failed", e);
	finish();
}

}
/**
 * The View argument is unused. Each call starts a new task, so repeated taps run refreshFile more
 * than once.
 */
public void getData(View v)
{
new GetDriveData().execute();
}
/**
 * Refreshes the notifications file off the main thread. An IOException is only printed, and
 * onPostExecute does nothing further.
 */
public class GetDriveData extends AsyncTask< Void, Void, Void>
{
    @Override
    protected Void doInBackground(Void... params) 
    {
        try 
        {
        	// refreshFile runs off the main thread here. On failure the task only prints the stack
        	// trace.
        	dbhandler.refreshFile(FullNotification.this);
		} 
        catch (IOException e) 
        {
		e.printStackTrace();
		}
        return null;
    }

    @Override
    protected void onPostExecute(Void result) 
    {
    super.onPostExecute(result);
    }
}

}
