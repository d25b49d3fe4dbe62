/*
 * Bound service whose binder hands callers the running DatabaseService instance; onStart sets the
 * start field, and creation and destruction each show a long toast.
 */
package com.torrebex.collegeapp;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

public class DatabaseService extends Service{

	   private final IBinder mBinder = new DatabaseBinder();
	   String start;
	   
	   public class DatabaseBinder extends Binder{
		   /**
		    * Returns the outer service so a bound client can call it directly.
		    */
		   DatabaseService getService()
		   {
			   return DatabaseService.this;
		   }
	   }
	   @Override
	public IBinder onBind(Intent intent) {
		   return mBinder;
	   }
	   @Override
	public void onCreate() {
		   Toast.makeText(this, "Service was Created", Toast.LENGTH_LONG).show();
	   }
	   @Override
	public void onStart(Intent intent, int startId) {
		   start = "start";
	   }
	   @Override
	public void onDestroy() {
		   Toast.makeText(this, "Service Destroyed", Toast.LENGTH_LONG).show();
	   }
}
