/*
 * Shows the detail screen for the college whose code is in SingletonClass.Code, with four tabs
 * (information, departments, placement, cut-off) in a pager. The college picture is taken from a
 * file on external storage when one exists; otherwise a button queues a Volley download that saves
 * the image and then shows it from disk. The menu's bookmark item gets its icon from
 * DatabaseHandler's rating for the code. The activity adds itself to SingletonClass.actlist so
 * that any listed screen can finish all of them when the app leaves the foreground.
 */
package com.torrebex.collegeapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.astuetz.PagerSlidingTabStrip;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FullDetailActivity extends FragmentActivity
{
	/**
	 * Titles are looked up by page position, so their order must match the cases in
	 * TabPagerAdapter.getItem.
	 */
	private static final String[] Tabs = {"Information","Departments","Placement","Cut-Off"};
	public String coll_id;
	public ImageView mColl_Pic;
	public DatabaseHandler dbhand;
	public ImageButton downloadbtn;
	public ProgressBar pb;
	public Handler mhandler = new Handler();
	public TextView tvx;
	Activity Fullact;
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
	super.onSaveInstanceState(outState);
	// This is reached when the system saves state. If MyLifecycleHandler reports the app in the
	// background, every activity in the shared list is finished, this one included. The list
	// entries themselves are left in place.
	if(!MyLifecycleHandler.isApplicationInForeground())
		{
		for(int i=0;i<SingletonClass.getinstance().actlist.size();i++)
		{
		Log.e("Acitivity","close");
		SingletonClass.getinstance().actlist.get(i).finish();
		}
		
		
		}
	
	
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout is set before the try block so the lookups inside it have views to find.
		setContentView(R.layout.activity_scrollview);
		// Any setup failure is logged and closes the screen. For example, getActionBar() can
		// return null, or Color.parseColor can reject the stored colour string.
		try
		{
		Fullact=this;
		SingletonClass.getinstance().actlist.add(Fullact);
		dbhand=new DatabaseHandler(SingletonClass.getinstance().getDb());
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(SingletonClass.getinstance().getPrimaryColor())));
		getActionBar().setTitle("DetailInfo");
		FragmentStatePagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
		// Initiating ViewPager
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// The pager keeps two pages on each side of the current one. With four tabs, on tab 0
		// pages 0 to 2 are kept alive and page 3 is built only when needed.
		pager.setOffscreenPageLimit(2);
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		
		tabs.setDividerColorResource(R.color.PrimaryColor);
		tabs.setIndicatorColorResource(R.color.PrimaryColor);
		tabs.setUnderlineColorResource(R.color.PrimaryColor);
		tabs.setViewPager(pager);
		mColl_Pic=(ImageView) findViewById(R.id.college_pic);
		downloadbtn=(ImageButton) findViewById(R.id.downloadbtn);
		
		pb=(ProgressBar) findViewById(R.id.progress);
		// coll_id is read once here. The download click reads Code again at click time.
		coll_id=SingletonClass.getinstance().Code;
		Log.e("code","full"+coll_id);
		if(SingletonClass.getinstance().externalStorageExists())
		{ 
		// A cached file means no download is needed, so both the button and the spinner are
		// hidden.
		if(SingletonClass.getinstance().ifFileExists(coll_id))
		{  downloadbtn.setVisibility(View.GONE);
		      pb.setVisibility(View.GONE); 
		      Bitmap bitmap= BitmapFactory.decodeFile(SingletonClass.getinstance().getFilePath(coll_id));
		      mColl_Pic.setImageBitmap(bitmap);
		    }
		    else
		    {
		    	downloadbtn.setVisibility(View.VISIBLE); 
		        pb.setVisibility(View.GONE);
		    	downloadbtn.setOnClickListener(new View.OnClickListener()
		    	{
		    	@Override
		    	 public void onClick(View v)
		    	{
		    	ConnectionDetector cn = new ConnectionDetector(FullDetailActivity.this);
		    	// With no connection, nothing is queued and the button stays visible. With a
		    	// connection, the button is swapped for the spinner until a callback restores one
		    	// or the other.
		    	if(cn.isConnectingToInternet())
		    	{
		    	downloadbtn.setVisibility(View.GONE);
		    	pb.setVisibility(View.VISIBLE);
		    	DownloadBitmap(SingletonClass.getinstance().Code);
		    	}
		    	else
		    	{
		    		AlertDialogManager al = new AlertDialogManager();
		    		al.showAlertDialog(FullDetailActivity.this, "No Connection", "Please Connect to internet and Try Again", null);
		    	}  
		    	}	
		    	});
		    }
	      
		}//external storage exists()
		else
		{
			// Without external storage the button keeps its layout visibility but is disabled,
			// since a download would have nowhere to be saved.
			downloadbtn.setEnabled(false);
			Toast.makeText(this, "No External Storage Found !", Toast.LENGTH_SHORT).show();
		}
		
	
	}
    catch (Exception e)
	    {
		 Log.e("FullDetailActivity", "Setup failed", e);
		 finish();
	    }
	}
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Clears the detail list held by SingletonClass when this screen is destroyed.
		SingletonClass.getinstance().setDetailList(null);
	}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
	{
	getMenuInflater().inflate(R.menu.menu, menu);
	try
	{
	// Only the exact string "false" gives the plain bookmark icon; any other value shows the
	// favourite icon. An NPE here, for instance when dbhand was never set because setup failed,
	// finishes the screen.
	if(dbhand.getRating(coll_id).equals("false"))
	{
	   menu.findItem(R.id.markstar).setIcon(R.drawable.bookmark);

	}
	else
	{
      menu.findItem(R.id.markstar).setIcon(R.drawable.fav12);
      
	}
	}
	catch(NullPointerException e)
	{
		finish();
	}
	
	return super.onCreateOptionsMenu(menu);	
	}
    public void DownloadBitmap(final String colid)
    {
    	// The URL is the folder plus the id plus ".png"; for example, id "C12" requests
    	// "<folder>C12.png".
    	final String url=DatabaseHandler.driveFolder();
    	String newurl=url+colid+".png";
    	// Width and height limits of 0 ask Volley not to scale the image, and a null config uses
    	// the default decode.
    	ImageRequest image = new ImageRequest(newurl, new Response.Listener<Bitmap>()
    	{
    	    @Override
    	    public void onResponse(Bitmap bitmap)
    	    {
    	    	Log.d("IMAGE","On Response !");
    	    	// Volley runs this on the main thread. The bitmap is stored first and then decoded
    	    	// back from the stored file, so what appears is what was written for coll_id.
    	    	SingletonClass.getinstance().storeImage(bitmap, colid);
    	    	// The checks skip the UI update when the views or the id are not set.
    	    	if(mColl_Pic!=null && coll_id!=null && downloadbtn!=null && pb!=null)
    	    	{
    	    	downloadbtn.setVisibility(View.GONE);
      	        pb.setVisibility(View.GONE); 
      	        Bitmap bit = BitmapFactory.decodeFile(SingletonClass.getinstance().getFilePath(coll_id));
      	        mColl_Pic.setImageBitmap(bit);
    	         }
    	    }
    	}, 0, 0, null,
    	        new Response.ErrorListener()
    	{
    	        @Override
    	        public void onErrorResponse(VolleyError error)
    	        {
    	        	Log.e("Err","On Error"+error.getMessage());
    	       	// On failure the button returns so the user can try again.
    	       	if(downloadbtn!=null && pb!=null)
    	       	{
    	        downloadbtn.setVisibility(View.VISIBLE);
      	        pb.setVisibility(View.GONE); 
    	       	}
    	        }
    	});
    	SingletonClass.getinstance().getmVolleyQueue().add(image);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
     // The value from setRating picks the icon: 1 shows the favourite icon, any other value shows
     // the bookmark.
     if (dbhand.setRating(coll_id)==1)
     {
    	 item.setIcon(R.drawable.fav12);
     }
     else
     {
      item.setIcon(R.drawable.bookmark);
     }
	return super.onOptionsItemSelected(item);
    }
   /**
    * Writes a lossless PNG (the quality of 100 has no effect for PNG) to
    * <external>/myAppDir/myImages/<id>, creating the folders first. It returns true only after the
    * stream is flushed and closed without an exception.
    */
   public boolean storeBitmap(Bitmap bm,String id)
   {
	  boolean isSaved=false;
	  FileOutputStream fOut = null;
	  if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	  {
		  Toast.makeText(this, "NO EXTERNAL STORAGE FOUND", Toast.LENGTH_LONG).show();
	  }
	  else
	  {
		  String iconsStoragePath = Environment.getExternalStorageDirectory() + "/myAppDir/myImages/";
		  File sdIconStorageDir = new File(iconsStoragePath);
		  sdIconStorageDir.mkdirs();
		  try 
		  {
			  String filePath = iconsStoragePath + id;
			  fOut = new FileOutputStream(filePath);
			  BufferedOutputStream bos = new BufferedOutputStream(fOut);
			  bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
			  bos.flush();
			  bos.close();
			  isSaved=true;
		  } catch (FileNotFoundException e) 
		  {
			  Log.w("TAG", "Error saving image file: " + e.getMessage());
		  } catch (IOException e) 
		  {
			  Log.w("TAG", "Error saving image file: " + e.getMessage());
		  }
		  
	  }
	  return isSaved;
	  
	  
   }
	 public class TabPagerAdapter extends FragmentStatePagerAdapter 
	 {
		
			/**
			 * 4 matches both the Tabs length and the cases 0 to 3 in getItem.
			 */
			private final int PAGES = 4;
		    public TabPagerAdapter(FragmentManager fm) 
			{
				super(fm);
			   }

			@Override
			public Fragment getItem(int position) 
			{
			Fragment fragment;
				// A fresh fragment is made for each request, because the state adapter recreates
				// pages that were dropped outside the offscreen limit.
				switch (position) 
				{
				case 0:
				 fragment = new Information();
				 break;
				case 1:
				 fragment = new Department(); 
				 break;
				case 2: 
				 fragment = new Placement(); 
				 break;
				case 3:
				fragment = new Cutoff();
				break;
				
				// Any position outside 0 to 3 throws.
				default:
				throw new IllegalArgumentException(
				"The item position should be less or equal to:" + PAGES);
				
				                                    }
		               return fragment;
											   
		                                       }

			@Override
			public CharSequence getPageTitle(int position) 
			{
			   // A position past the end of Tabs would throw ArrayIndexOutOfBoundsException.
			   return FullDetailActivity.Tabs[position];
			}

			@Override
			public int getCount()
		     {
				return PAGES;
			  }
			
	   } //adapter class

	 
	 
	public FullDetailActivity getInstance()
	 {
		 return FullDetailActivity.this;
	 }
  }
