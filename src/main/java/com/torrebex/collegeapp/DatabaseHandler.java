/*
 * Wraps an SQLite database of colleges, departments, scores, ranks, notifications and a saved
 * choice list, and turns query rows into list objects for the app's screens. Many methods take
 * their input from the shared SingletonClass instance, such as the university id, the college
 * Code, the year and the detail object. Several also write their results back into that instance
 * instead of returning them, so callers must set those fields first. For example, GetPlacement
 * reads the code of the detail object, and the cut-off and department methods read Code.
 * Department ids that DepartmentIntakeInfo.containsStar flags get a '*' added to their names in
 * the cut-off columns and department lists. Notifications come either from the notifications table
 * filled by insertNotifyData, or from a private text file that refreshFile downloads and
 * GetNotifyFileData filters by year.
 */
package com.torrebex.collegeapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import common_utilities.CutOffTable;
import common_utilities.DepartmentIntakeInfo;
import common_utilities.NameIntakeData;
import common_utilities.RankFinder;
import common_utilities.SyCutOffTable;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Holds no state besides the database handle it is given, and never opens or closes that handle
 * itself.
 */
public class DatabaseHandler {
	/**
	 * Most methods query this handle; the per-department score queries in getSyCutOff and
	 * GetCuttoff go through SingletonClass.getinstance().getDb() instead.
	 */
	SQLiteDatabase database;
	public DatabaseHandler(SQLiteDatabase sqldb)
	 {
		 super();
		 this.database=sqldb;
	 }
	
	/**
	 * Inserts hard-coded department, college and university rows in one transaction
	 * and removes some college entries; returns whether the first insert succeeded.
	 */
	public boolean insertData()
	{
		// temp is overwritten by every insert and only logged, while firstInsert keeps the outcome
		// of the first department insert, which is the value returned.
		boolean temp=false;
		boolean firstInsert=false;
		database.beginTransaction();
		try
		{
		ContentValues cvalues = new ContentValues();
		cvalues.put("coll_id", "3188");
		cvalues.put("dp_id","24510");
		cvalues.put("d_name", "Computer Engineering");
		cvalues.put("intake", "60");
		// SQLiteDatabase.insert returns the new row id, or -1 on failure, so a result above zero
		// means the row was written.
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
			
		}
		else
		{
			temp=false;
		}

		Log.e("Boolean", String.valueOf(temp));
		// Only this first result is kept for the return value; later insert outcomes reach the log
		// alone.
		firstInsert=temp;
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "3188");
		cvalues.put("dp_id","37210");
		cvalues.put("d_name", "Electronics and Telecommunication Engg");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
	        
		}
		else
		{
			temp=false;
	         

		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "3188");
		cvalues.put("dp_id","37610");
		cvalues.put("d_name", "Electronics Engineering");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
	        
		}
		else
		{
			temp=false;
	         

		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "3188");
		cvalues.put("dp_id","24610");
		cvalues.put("d_name", "Information Technology");
		cvalues.put("intake", "90");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
	        
		}
		else
		{
			temp=false;
	         

		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "3188");
		cvalues.put("dp_id","69310");
		cvalues.put("d_name", "Marine Engineering");
		cvalues.put("intake", "40");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
	        
		}
		else
		{
			temp=false;
	         

		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("_id","3035");
		cvalues.put("coll_name","Usha Mittal Institute of Technology SNDT Women's University, Mumbai");
		cvalues.put("coll_univ","11");
		cvalues.put("coll_add","SNDT Women's University, Mumbai Juhu Campus, Santacruz (W), Mumbai");
		cvalues.put("coll_district","Mumbai-Suburban");
		cvalues.put("coll_year","1997");
		cvalues.put("coll_website","www.umit.ac.in");
		cvalues.put("coll_email","umitsndt@rediffmail.com");
		cvalues.put("railway_station","Santacruz(1.5Km.)");
		cvalues.put("bus_stand","S.N.D.T.Stop(0.5Km.)");
		cvalues.put("coll_status","University Managed (Un-Aided)");
		cvalues.put("coll_phone_no","(022) 26605183");
		cvalues.put("coll_fax_no","26605183");
		cvalues.put("coll_hostel_b_g","Nil@20");
		cvalues.put("coll_fees","81000");
		cvalues.put("coll_quota","");
		// Rating is stored as the text "false", the same text form that setRating writes and
		// getFavdata matches.
		cvalues.put("rating","false");
		if(database.insert("college_info", null, cvalues)>0)
		{
			temp=true;        
		}
		else
		{
			temp=false;
		}
		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "3199");
		cvalues.put("dp_id","46110");
		cvalues.put("d_name", "Bio Medical Engineering");
		cvalues.put("intake", "30");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
		}
		else
		{
			temp=false;	         
		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "3199");
		cvalues.put("dp_id","50710");
		cvalues.put("d_name", "Chemical Engineering");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;        
		}
		else
		{
			temp=false;
		}

		Log.e("Boolean", String.valueOf(temp));

		cvalues = new ContentValues();
		cvalues.put("coll_id", "3199");
		cvalues.put("dp_id","24510");
		cvalues.put("d_name", "Computer Engineering");
		cvalues.put("intake", "120");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
		}
		else
		{
			temp=false;	         
		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "3199");
		cvalues.put("dp_id","37210");
		cvalues.put("d_name", "Electronics and Telecommunication Engg");
		cvalues.put("intake", "120");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;        
		}
		else
		{
			temp=false;
		}

		Log.e("Boolean", String.valueOf(temp));

		cvalues = new ContentValues();
		cvalues.put("coll_id", "3199");
		cvalues.put("dp_id","37610");
		cvalues.put("d_name", "Electronics Engineering");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
		}
		else
		{
			temp=false;	         
		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "3199");
		cvalues.put("dp_id","24610");
		cvalues.put("d_name", "Information Technology");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;        
		}
		else
		{
			temp=false;
		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "3199");
		cvalues.put("dp_id","61210");
		cvalues.put("d_name", "Mechanical Engineering");
		cvalues.put("intake", "120");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;        
		}
		else
		{
			temp=false;
		}
		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "3199");
		cvalues.put("dp_id","60610");
		cvalues.put("d_name", "Production Engineering");
		cvalues.put("intake", "30");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
		}
		else
		{
			temp=false;	         
		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "6305");
		cvalues.put("dp_id","19110");
		cvalues.put("d_name", "Civil Engineering");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;        
		}
		else
		{
			temp=false;
		}

		Log.e("Boolean", String.valueOf(temp));

		cvalues = new ContentValues();
		cvalues.put("coll_id", "6305");
		cvalues.put("dp_id","24210");
		cvalues.put("d_name", "Computer Science and Engineering");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
		}
		else
		{
			temp=false;	         
		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "6305");
		cvalues.put("dp_id","37210");
		cvalues.put("d_name", "Electronics and Telecommunication Engg");
		cvalues.put("intake", "120");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;        
		}
		else
		{
			temp=false;
		}

		Log.e("Boolean", String.valueOf(temp));

		cvalues = new ContentValues();
		cvalues.put("coll_id", "6305");
		cvalues.put("dp_id","24610");
		cvalues.put("d_name", "Information Technology");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
		}
		else
		{
			temp=false;	         
		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "6305");
		cvalues.put("dp_id","61210");
		cvalues.put("d_name", "Mechanical Engineering");
		cvalues.put("intake", "120");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;        
		}
		else
		{
			temp=false;
		}

		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("coll_id", "6313");
		cvalues.put("dp_id","19110");
		cvalues.put("d_name", "Civil Engineering");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;        
		}
		else
		{
			temp=false;
		}

		Log.e("Boolean", String.valueOf(temp));

		cvalues = new ContentValues();
		cvalues.put("coll_id", "6313");
		cvalues.put("dp_id","24510");
		cvalues.put("d_name", "Computer Engineering");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
		}
		else
		{
			temp=false;	         
		}
		Log.e("Boolean", String.valueOf(temp));
			
		cvalues = new ContentValues();
		cvalues.put("coll_id", "6313");
		cvalues.put("dp_id","29310");
		cvalues.put("d_name", "Electrical Engineering");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;        
		}
		else
		{
			temp=false;
		}
		Log.e("Boolean", String.valueOf(temp));

		cvalues = new ContentValues();
		cvalues.put("coll_id", "6313");
		cvalues.put("dp_id","37210");
		cvalues.put("d_name", "Electronics and Telecommunication Engg");
		cvalues.put("intake", "120");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
		}
		else
		{
			temp=false;	        
		}
		Log.e("Boolean", String.valueOf(temp));

		cvalues = new ContentValues();
		cvalues.put("coll_id", "6313");
		cvalues.put("dp_id","61210");
		cvalues.put("d_name", "Mechanical Engineering");
		cvalues.put("intake", "60");
		if(database.insert("department_intake_info", null, cvalues)>0)
		{
			temp=true;
		}
		else
		{
			temp=false;	         
		}

		
		Log.e("Boolean", String.valueOf(temp));
		
		cvalues = new ContentValues();
		cvalues.put("univ_name","SNDT Women's University");
		if(database.insert("university_info", null, cvalues)>0)
		{
			temp=true;

		}
		else
		{
			temp=false;

		}
		
		Log.e("Boolean", String.valueOf(temp));

		
		// deleteRecord runs inside this transaction, so its deletions commit or roll back together
		// with the inserts above.
		Log.e("Delete",String.valueOf(this.deleteRecord()));

		// Reached only if no statement threw; without this mark, endTransaction discards every
		// insert and delete made since beginTransaction.
		database.setTransactionSuccessful();
	}
		catch(Exception ex)
		{
			// The endTransaction below rolls the unfinished transaction back.
		}

		database.endTransaction();

		
		return firstInsert;
	}
	/**
	 * Returns every univ_name in table order; an empty table gives an empty list, not null.
	 */
	public List<String> GetUiversity()
	{
		List<String> ls=new ArrayList<String>();
		String r="select univ_name from university_info";
		Cursor cu=database.rawQuery(r, null);
		if(cu.moveToFirst())
		{
			do{
		
			String s=cu.getString(0);
			ls.add(s);
			}while(cu.moveToNext());
			}
		
		return ls;
	}
	

	/**
	 * Lists the colleges of the university whose id is in SingletonClass.getinstance().univ_id,
	 * ordered by college code, with names trimmed of surrounding whitespace.
	 */
	public List<ListObject> GetListData()
	{
		List<ListObject> lobject=new ArrayList<ListObject>();
		String q="select _id,coll_name,coll_status from college_info where coll_univ=? ORDER BY _id ASC";
		Cursor mcursor = database.rawQuery(q, new String[]{String.valueOf(SingletonClass.getinstance().univ_id)});
		if(mcursor.moveToFirst())
		{
			do
			{
				ListObject lobj=new ListObject();
				lobj.collcode=mcursor.getString(0);
				lobj.collname=mcursor.getString(1).trim();
				lobj.collstatus=mcursor.getString(2);
				lobject.add(lobj);
			}while (mcursor.moveToNext());
		}
		return lobject;
	}
	
/**
 * Builds the same row shape as GetListData, but selects colleges across all universities whose
 * rating text is exactly 'true'; setRating is what moves a college into or out of this list.
 */
public List<ListObject> getFavdata()
{
		List<ListObject> lobject=new ArrayList<ListObject>();
		String q="select _id,coll_name,coll_status from college_info where rating='true' ORDER BY _id ASC";
		Cursor mcursor = database.rawQuery(q, null);
		if(mcursor.moveToFirst())
		{
			do
			{
				ListObject lobj=new ListObject();
				lobj.collcode=mcursor.getString(0);
				lobj.collname=mcursor.getString(1).trim();
				lobj.collstatus=mcursor.getString(2);
				lobject.add(lobj);
			}while (mcursor.moveToNext());
		}
		return lobject;
	}
	/*
	 * GetNotifyData function is used to call Notify list data saved in daatabase of the local phone
	 */
	public List<NotifyListObject> GetNotifyData()
    {   
        List<NotifyListObject> nobject=new ArrayList<NotifyListObject>();
        // Columns are read by position, so the order date, category, heading, message in this
        // select must match the getString indexes below.
        String query="Select date,category,heading,message from notifications";
        Cursor cursor =database.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            do {
                NotifyListObject nobj=new NotifyListObject();
                nobj.Date=cursor.getString(0);
                nobj.category=cursor.getString(1);
                nobj.heading = cursor.getString(2);
                nobj.Message=cursor.getString(3);
                nobject.add(nobj);
            } while (cursor.moveToNext());
        }
        return nobject;       
    }
    /*
     * insertNotifyData stores a '#'-separated notification (date#heading#category#message) in the local database
     */
	public void insertNotifyData(String msg)
	{
		// The message must hold at least four '#'-separated fields in the order date, heading,
		// category, message; fewer throws ArrayIndexOutOfBoundsException before anything is
		// inserted, and extra fields are ignored. Example: "d#h#c#m" stores date d, heading h,
		// category c and message m.
		String[] separated = msg.split("#");
		ContentValues cv=new ContentValues();
		cv.put("date", separated[0]);
		cv.put("heading", separated[1]);
		cv.put("category", separated[2]);
		cv.put("message", separated[3]);
		if(database.insert("notifications", null, cv)>0)
		{

		}
		
	}
	/*
	 * getDetailData is to call data for College detailed information
	 */
	
	public void getDetailData()
	{   
	    // The shared dlobj is replaced with a fresh object before the lookup; dlist is built
	    // separately and handed to setDetailList at the end.
	    SingletonClass.getinstance().dlobj=new DetailObject();
	    DetailObject dlist=new DetailObject();
	    Log.e("code","dbhandler"+SingletonClass.getinstance().Code);
		String qry="Select * from college_info where _id=?";
		// The college is chosen by SingletonClass.getinstance().Code, which must be set before
		// this call.
		Cursor cusor=database.rawQuery(qry, new String[]{String.valueOf(SingletonClass.getinstance().Code)});
		if(cusor.moveToFirst()){
			
			// check becomes "1" only when the college row exists; if no row matches, an empty
			// DetailObject is still passed to setDetailList.
			dlist.check="1";
			dlist.code=cusor.getString(cusor.getColumnIndex("_id"));
			dlist.name=cusor.getString(cusor.getColumnIndex("coll_name")).trim();
			dlist.address=cusor.getString(cusor.getColumnIndex("coll_add"));
			dlist.district=cusor.getString(cusor.getColumnIndex("coll_district"));
			dlist.year=cusor.getString(cusor.getColumnIndex("coll_year"));
			dlist.website=cusor.getString(cusor.getColumnIndex("coll_website"));
			dlist.email=cusor.getString(cusor.getColumnIndex("coll_email"));
			String stn=cusor.getString(cusor.getColumnIndex("railway_station"));
			// spliter splits a value such as "Station(1.5Km.)" into the name "Station" and the
			// distance "1.5".
			String [] separated=spliter(stn);
			dlist.rstation=separated[0];
			dlist.rdist=separated[1];
			String stn1=cusor.getString(cusor.getColumnIndex("bus_stand"));
			String[] separated1=spliter(stn1);
			dlist.bstand=separated1[0];
			dlist.bdist=separated1[1];
			String status=cusor.getString(cusor.getColumnIndex("coll_status"));
			dlist.status=status;
			
			dlist.phoneno=cusor.getString(cusor.getColumnIndex("coll_phone_no"));
			dlist.faxno=cusor.getString(cusor.getColumnIndex("coll_fax_no"));
			String hostel=cusor.getString(cusor.getColumnIndex("coll_hostel_b_g"));
			// The hostel text must contain '@': the part before it goes to bhost and the part
			// after it to ghost, and a value without '@' makes separated2[1] throw.
			String [] separated2=hostel.split("@");
			dlist.bhost=separated2[0];
			dlist.ghost=separated2[1];
			String fees=cusor.getString(cusor.getColumnIndex("coll_fees"));
			dlist.feees=fees;
			dlist.quota=cusor.getString(cusor.getColumnIndex("coll_quota"));
			
			
			// When no fee is stored, a projected minimum is chosen from the first word of the
			// status. Example: "Un-Aided Private" has first word "Un-Aided" and gets "24000 (Min.
			// Projected)"; "University Managed (Un-Aided)" starts with "University" and gets
			// "51586 (Min. Projected)".
			if(dlist.feees.trim().length()==0)
			 {
				 String[] separator=status.trim().split(" ");
				 if(separator[0].equalsIgnoreCase("Un-Aided"))
				 {
					 fees="24000 (Min. Projected)";
				 }
				 else
				 {
					 fees="51586 (Min. Projected)";
				 }
				 
				 dlist.feees=fees;
				 
			 }
			
		}
		SingletonClass.getinstance().setDetailList(dlist);
	}
	/*
	 * GetPlacement is to call placement data for particular college
	 */
	public void GetPlacement()
	{
		
		// The college id comes from the shared detail object's code, so that object must already
		// hold the current college's code.
		String id=SingletonClass.getinstance().dlobj.code;
		// The placement list is recreated on every call, so entries from a previous college never
		// carry over.
		SingletonClass.getinstance().placments=new ArrayList<String>();
		  String c="Select * from placement_info where coll_id=?";
		 Cursor cusor= database.rawQuery(c, new String[]{String.valueOf(id)});
		   if(cusor.moveToFirst()){
		 // Only the first matching row is used; its second column holds '@'-separated entries that
		 // each become one list item, so "a@b" gives "a" and "b".
		 String value=cusor.getString(1);
		 String[] separated=value.split("@");
		 
		 for(int i=0;i<separated.length;i++)
		 {
			 SingletonClass.getinstance().placments.add(separated[i]);
		 }
		}
		 else
		 {
			 // A college without placement rows gets a one-item list containing "N/A" rather than
			 // an empty list.
			 SingletonClass.getinstance().placments.add("N/A");
			
		 }
		
	}
	
	/*
	 * getSyCut-off is to call second year cut off detail
	 */
    
	  public void getSyCutOff()
	  {
	      // Cutlist is first reset to an empty twelve-slot array, then replaced through setCutlist
	      // once the table is built.
	      SingletonClass.getinstance().Cutlist = new String[12][];
	  
	      ArrayList<String> column_names = new ArrayList<String> ();
	      String COLL_ID = SingletonClass.getinstance().Code;
	      // Lists only the departments of this college that also have second-year score rows for
	      // the same college; DISTINCT collapses repeated name and id pairs.
	      String query = "select DISTINCT d_name,dp_id from department_intake_info where dp_id IN (select d_id from s_score_info where coll_id=?) AND coll_id =?";
	      Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(COLL_ID), String.valueOf(COLL_ID)});
	      ArrayList<String> dp_ids = new ArrayList<String> ();
	    
	      if(cursor.moveToFirst()){
	          do{
	              String name = cursor.getString(0);
	              String dp_id = cursor.getString(1);
	              
	              // A '*' is added to the display name when DepartmentIntakeInfo.containsStar
	              // flags the department id.
	              if(DepartmentIntakeInfo.containsStar(dp_id))
	              {
	                  name += "*";
	              }                               
	              // column_names and dp_ids grow in the same loop, so index i in both refers to
	              // one department, and the score rows below reach the table in column order.
	              column_names.add(name);
	              dp_ids.add(dp_id);
	          }while(cursor.moveToNext());
	      }
	  
	      SyCutOffTable table = new SyCutOffTable( column_names.size(), column_names);
	  
	      for(int i=0;i<dp_ids.size();i++)
	      {
	          String query1 = "select * from s_score_info where d_id = ? AND coll_id = ?";
	          // Runs one query per department, keyed by both department and college, through the
	          // singleton's database handle rather than this.database.
	          Cursor cursor1 = SingletonClass.getinstance().getDb().rawQuery(query1, new String[]{String.valueOf(dp_ids.get(i)), String.valueOf(COLL_ID)});
	          table.insertDepartmentData(cursor1);
	      }
	      SingletonClass.getinstance().setCutlist(table.getStringArrayList());
	      
	  
	}
	
	   /**
	    * Builds the first-year cut-off table the same way as getSyCutOff, but from f_score_info,
	    * without DISTINCT, and with a column for every department of the college, including
	    * departments that have no score rows.
	    */
	   public void GetCuttoff()
	    {
	        SingletonClass.getinstance().Cutlist = new String[12][];
	        
	        ArrayList<String> column_names = new ArrayList<String> ();
	        String COLL_ID = SingletonClass.getinstance().Code;
	        String query = "select d_name ,dp_id from department_intake_info where coll_id =?";
	        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(COLL_ID)});
	        ArrayList<String> dp_ids = new ArrayList<String> ();
	        
	        if(cursor.moveToFirst()){
	            do{
	                String name = cursor.getString(0);
	                String dp_id = cursor.getString(1);
	                if(DepartmentIntakeInfo.containsStar(dp_id))
	                {
	                    name += "*";
	                }                               
	                column_names.add(name);
	                dp_ids.add(dp_id);
	            }while(cursor.moveToNext());
	        }
	        CutOffTable table = new CutOffTable( column_names.size(), column_names);
	        for(int i=0;i<dp_ids.size();i++)
	        {
	            String query1 = "select * from f_score_info where d_id = ? AND coll_id = ?";
	            Cursor cursor1 = SingletonClass.getinstance().getDb().rawQuery(query1, new String[]{String.valueOf(dp_ids.get(i)), String.valueOf(COLL_ID)});
	            table.insertDepartmentData(cursor1);
	        }
	        SingletonClass.getinstance().setCutlist(table.getStringArrayList());
	        
	    }

	
	  /**
	   * Collects each department's id, name and intake for the current college in name order, and
	   * lets DepartmentIntakeInfo assemble them into the TreeMap it returns.
	   */
	  public TreeMap<String,NameIntakeData> getDeptData()
	  {   
	      
	      DepartmentIntakeInfo mDp = new DepartmentIntakeInfo();
	      String COLL_ID = SingletonClass.getinstance().Code;
	      String query = "select d_name,dp_id, intake from department_intake_info where coll_id =? ORDER BY d_name ASC";
	      Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(COLL_ID)}); 
	      if(cursor.moveToFirst()){
	          do{
	                String dname = cursor.getString(0);
	                String did = cursor.getString(1);
	                String intake = cursor.getString(2);
	                mDp.insertData(did, dname, intake);
	                
	            }while(cursor.moveToNext());
	        }
	      return mDp.getMap();
	      
	  }
	
	/**
	 * Returns the stored rating text for the college; the id must match a row, because getString
	 * on an empty cursor throws.
	 */
	public String getRating(String id)
	{
		
		String qry="select rating from college_info where _id=?";
		Cursor cursor=database.rawQuery(qry, new String[]{String.valueOf(id)});
		cursor.moveToFirst();
		String rate=cursor.getString(0);
		return rate;	
}
	
public int setRating(String id)
{int temp;
	String qry="select rating from college_info where _id=?";
	Cursor cursor=database.rawQuery(qry, new String[]{String.valueOf(id)});
	cursor.moveToFirst();
	// Boolean.parseBoolean gives true only for "true" in any letter case, so null or any other
	// text counts as false and becomes "true" after the toggle.
	boolean rating=Boolean.parseBoolean(cursor.getString(0));
	if(rating)
	{
		rating=false;
	}
	else
	{
		rating=true;
	}
	String rate=String.valueOf(rating);
	
	ContentValues cv=new ContentValues();
	cv.put("rating", rate);
	
	// Returns 1 only when exactly one row was updated and the new rating is "true"; turning a
	// rating off, or an update touching zero or several rows, returns 0. Example: stored "false"
	// becomes "true", one row changes, and the result is 1.
	if((database.update("college_info", cv, "_id =?", new String[]{String.valueOf(id)})==1)&&(rate.equals("true")))
	{
		temp=1;
	}
	else
	{
		temp=0;
	}
	
	
	return temp;

}

	/**
	 * Returns every univ_name in table order, the same result as GetUiversity.
	 */
	public List<String> getUniv()
	{
		List<String> lst=new ArrayList<String>();
		String qury="select univ_name from university_info";
		Cursor mcursor = database.rawQuery(qury, null);
		if(mcursor.moveToFirst())
			 {
			do{
					 
					
					 String name=mcursor.getString(0);
					 lst.add(name);
					
				 }while(mcursor.moveToNext());
		 }
		return lst;

	}

	/**
	 * Lists the code and trimmed name of every college whose university id equals id, ordered
	 * alphabetically by name, as spinner entries.
	 */
	public List<SpinnerData> getColleges(String id)
	{
		
		List<SpinnerData> spn=new ArrayList<SpinnerData>();
		String qury="select _id,coll_name from college_info where coll_univ=? ORDER BY coll_name ASC";
		Cursor mcursor = database.rawQuery(qury, new String[]{String.valueOf(id)});
		if(mcursor.moveToFirst())
			 {
			do{
					
				 SpinnerData sd=new SpinnerData();
				 sd.code=mcursor.getString(0);
				 sd.name=mcursor.getString(1).trim();
					
				
			spn.add(sd);
				 }while(mcursor.moveToNext());
		 }
		return spn;
	}

	/**
	 * With mode "1", code is read as a university id, and each department offered by any of that
	 * university's colleges appears once per distinct id and name pair. Any other mode reads code
	 * as a college id and lists that college's departments.
	 */
	public List<DeptDataObject> getDept(String code,String mode)
	{  String qury;
		List<DeptDataObject> list=new ArrayList<DeptDataObject>();
		if(mode.equals("1"))
		{qury="select DISTINCT dp_id,d_name from department_intake_info where coll_id IN (select _id from college_info where coll_univ =?)";}
		else
		{
		     qury="select dp_id,d_name from department_intake_info where coll_id=?";
		}
		Cursor mcursor = database.rawQuery(qury, new String[]{String.valueOf(code)});
		if(mcursor.moveToFirst())
		 {
			do{
				String dpid=mcursor.getString(0);
				// A flagged id gets '*' added to the name only; the stored code stays unchanged.
				if(DepartmentIntakeInfo.containsStar(dpid))
				{
					DeptDataObject dp=new DeptDataObject();
					dp.name=mcursor.getString(1)+"*";
					dp.code=mcursor.getString(0);
					list.add(dp);
					
					
				}
				else
				{
					
					DeptDataObject dp=new DeptDataObject();
					dp.name=mcursor.getString(1);
					dp.code=mcursor.getString(0);
					list.add(dp);
				    
				}
		 }while(mcursor.moveToNext());
		
		 } 
		 
		
		
		return list;
		
	}
	
	/**
	 * Returns the shift from the first d_id_name_info row for the department, or null when no row
	 * exists.
	 */
	public String checkshift(String dp_id)
	{   String temp=null;
		String qury="select shift from d_id_name_info where dp_id=?";
	
		Cursor mcursor = database.rawQuery(qury, new String[]{String.valueOf(dp_id)});
		if(mcursor.moveToFirst())
		 {
			 temp=mcursor.getString(0);
		 }
		return temp;
		
	}
	
	/**
	 * Replaces the saved choice list with the entries of lb, and returns 1 once every insert has
	 * run without an exception, otherwise 0.
	 */
	public int insertChoiceList(List<DragListObject> lb)
	{
		int check=0;
		String qry="select * from choice_list";
		Cursor cursor=database.rawQuery(qry,null );
		// Removes existing rows, when the table has any, before the inserts begin.
		if(cursor.moveToFirst())
		{database.delete("choice_list", null, null);}
		
		database.beginTransaction();
		try
		{
		for(int i=0;i<lb.size();i++)
		{
			
			ContentValues cv=new ContentValues();
			cv.put("colg_name", lb.get(i).Cname);
			cv.put("colg_dept", lb.get(i).Dname);
			// A failed insert returns -1 without throwing, so it neither stops the loop nor
			// changes the returned 1.
			database.insert("choice_list", null, cv);
			
			
		}
		database.setTransactionSuccessful();
		check=1;
	}
	catch(Exception ex)
	{
		// The endTransaction below rolls the unfinished transaction back.
	}

	database.endTransaction();

		return check;
	}
	
	/**
	 * Lists each department id and name pair once, ordered by name, with flagged ids marked; an id
	 * stored under two different names appears twice, because DISTINCT applies to the pair.
	 */
	public List<SearchDeptObject> getDept()
	{
		List<SearchDeptObject> dpobj = new ArrayList<SearchDeptObject>();
		String qry="select DISTINCT dp_id,d_name from department_intake_info where dp_id IN (select DISTINCT dp_id from department_intake_info) ORDER BY d_name ASC"; 
		Cursor cursor=database.rawQuery(qry, null);
		String str;
		if(cursor.moveToFirst())
		{
		    do
		    {
		        
		        SearchDeptObject sdp=new SearchDeptObject();
		        str = cursor.getString(0);
				
				sdp.id=cursor.getString(0);
		        if(DepartmentIntakeInfo.containsStar(str))
		        {
		            sdp.name = cursor.getString(1)+"*";
		            
		        }
		        else
		        {
		           sdp.name =cursor.getString(1);
		            
		           
		        }
		    dpobj.add(sdp);
		}while(cursor.moveToNext());
		
		
		}
		return dpobj;
		
	}
	


	/**
	 * cat "1" treats id as a department id and lists the colleges that offer it, with collstatus
	 * holding the university name. cat "2" treats id as a college id and returns that college with
	 * its status. cat must be one of these two values.
	 */
	public List<ListObject> getSearchData(String id,String cat)
	{
        String query = null;
		List<ListObject> lobject=new ArrayList<ListObject>();
		if(cat.equals("1"))
		{
			query="Select _id,coll_name,coll_univ from college_info where _id IN (Select coll_id from department_intake_info where dp_id=?)";
		}
		else if(cat.equals("2"))
		{
			query="select _id,coll_name,coll_status from college_info where _id=?";
		}
		Cursor mcursor = database.rawQuery(query, new String[]{String.valueOf(id)});
		if(mcursor.moveToFirst())
		{
			do
			{
				ListObject lobj=new ListObject();
				lobj.collcode=mcursor.getString(0);
				lobj.collname=mcursor.getString(1).trim();
				if(cat.equals("1"))
				{
					// One extra query per college maps its coll_univ id to the university name;
					// the university row must exist, since the result of moveToFirst is not
					// checked.
					String subqury="select univ_name from university_info where _id=?";
					Cursor mcursor1 = database.rawQuery(subqury, new String[]{String.valueOf(mcursor.getString(2))});
					mcursor1.moveToFirst();
					lobj.collstatus=mcursor1.getString(0);
					mcursor1.close();
				}
				
				else
				{
					lobj.collstatus=mcursor.getString(2);
				}
				lobject.add(lobj);
			}while (mcursor.moveToNext());
		}
		else
		{
			// An empty result comes back as null rather than an empty list, so callers must check
			// for null.
			lobject = null;
		}
		mcursor.close();
		return lobject;
	}
	public List<ListObject> getRankColg(String rank,String University,String branch,String Caste,String Gender,String Category)
	{
		RankFinder colleges =  new RankFinder(); 
		Cursor cursor = null;
		String query;
		String pRankData;
		String pColl_id;
		// An empty Category selects second-year ranks from s_rank_info; any other value selects
		// first-year ranks from f_rank_info.
		if(Category.equals(""))
		{
		    // Caste, lower-cased, is placed into the SQL as the column name, so it must name a
		    // rank column of the chosen table; branch and University are bound as parameters.
		    query = "select "+Caste.toLowerCase()+", coll_id from s_rank_info where d_id = ? AND "+
		            " coll_id IN (select _id from college_info where coll_univ = ?)";
		}
		else
		{
		    query = "select "+Caste.toLowerCase()+", coll_id from f_rank_info where d_id = ? AND "+
		    " coll_id IN (select _id from college_info where coll_univ = ?)";
		    
		}
		cursor = database.rawQuery(query, new String[]{String.valueOf(branch), String.valueOf(University)});
        
		if(cursor != null)
		{
			if(cursor.moveToFirst())
			{
				do
				{
					pRankData = cursor.getString(0);
					pColl_id = cursor.getString(1);
					Log.e("Year", SingletonClass.getinstance().getyear());
					// The shared year decides how each row is recorded: "First" uses insertFYData
					// with Category, and any other year uses insertSYData without it. The last
					// argument is true for PHC or DEF in first year, and for PWDC or DEF
					// otherwise, compared ignoring case.
					if(SingletonClass.getinstance().getyear().equals("First"))
					{
					        if(Caste.equalsIgnoreCase("PHC")||Caste.equalsIgnoreCase("DEF"))
					           { 
					               colleges.insertFYData(rank,pRankData,pColl_id,Category,Gender,true);
                               }
					        else
					        {
					            colleges.insertFYData(rank,pRankData,pColl_id,Category,Gender,false);
					        }
					   
					}
					else
					{
					        if(Caste.equalsIgnoreCase("PWDC")||Caste.equalsIgnoreCase("DEF"))
				            { 
				                colleges.insertSYData(rank,pRankData,pColl_id,Gender,true);
				            }
				            else
				            {
				                colleges.insertSYData(rank,pRankData,pColl_id,Gender,false);
				            }   
					    
					}
				
				}while(cursor.moveToNext());
			}
		}
		// Results for both years are read back through getFYData with this database handle.
		return colleges.getFYData(database);
	}
	/*
	 * Reads the saved choice list
	 */
	
	public List<ChoiclistObject> getChoiceData()
	{
		// Returns the saved choice rows in table order, looking columns up by name, so a change in
		// column order does not affect the mapping.
		List<ChoiclistObject> clist=new ArrayList<ChoiclistObject>();
		
		 String qry ="select * from choice_list";

		 Cursor cursor=database.rawQuery(qry,null );
		 if(cursor.moveToFirst())
		 {
			 do
			 {
				 
				ChoiclistObject cbo=new ChoiclistObject();
				cbo.id=cursor.getString(cursor.getColumnIndex("_id"));
				cbo.cname=cursor.getString(cursor.getColumnIndex("colg_name"));
				cbo.dname=cursor.getString(cursor.getColumnIndex("colg_dept"));	
				clist.add(cbo);
				 }while(cursor.moveToNext());
		 }
		 return clist;
		
	}
	public int deleteAllNoitification()
	{
		// Removes every notification row and returns how many were deleted, which is 0 for an
		// empty table.
		int delete=database.delete("notifications", null,null);
		return delete;
		
		
		
	}
	/**
	 * Returns two strings: the text before the last '(', and the text between that '(' and the
	 * last ')', cut at the first 'K'. The text must contain a '(' before a ')'; without them both
	 * points stay 0 and substring(1, 0) throws.
	 */
	public static String[] spliter(String pText)
	{
		String text=pText;
		String[] values=new String[2];
		
		int point1=0,point2=0;
		// Each match overwrites its point, so the last '(' and the last ')' in the text are the
		// ones used.
		for(int a=0; a<text.length(); a++)
		{
			if(text.charAt(a)=='(')
			{
				point1=a;
			}
			if(text.charAt(a)==')')
			{
				point2=a;
			}
		}
		values[0]=text.substring(0, point1);
		values[1]=text.substring(point1+1, point2);
		String temp = "";
		// Copies characters up to the first 'K', so "1.5Km." becomes "1.5"; a value with no 'K' is
		// kept whole.
		for(int i=0; i<values[1].length(); i++)
		{
			if(values[1].charAt(i)=='K')
				break;
			temp+=values[1].charAt(i);
		}
		values[1] = temp;
		return values;
	
	}
	
	/**
	 * Reads the private file that refreshFile downloads. Each line holds five comma-separated
	 * fields, date, category, heading, message and year, so no field may contain a comma. Only
	 * lines whose year equals the shared year or "common", ignoring case, are kept.
	 */
	public List<NotifyListObject> GetNotifyFileData(Context act) throws IOException
	{
	    List<NotifyListObject> nobject=new ArrayList<NotifyListObject>();
	    InputStream fis = null;
	    BufferedReader br = null;
	    try
	    {
	        // A missing file is caught by the FileNotFoundException handler, which yields an empty
	        // list.
	        fis = act.openFileInput(text_file);
	        br = new BufferedReader(new InputStreamReader(fis));
	        String line = br.readLine();
	        String[] data;
	        while(line!=null)
	        {
	            // A line with fewer than five fields throws ArrayIndexOutOfBoundsException, which
	            // ends reading and returns the lines collected so far.
	            data = line.split(",");
	            NotifyListObject nobj = new NotifyListObject();
	            nobj.Date=data[0];
	            nobj.category=data[1];
	            nobj.heading = data[2];
	            nobj.Message=data[3];
	            nobj.year = data[4].trim();
                String year=SingletonClass.getinstance().getyear();
                if(nobj.year.equalsIgnoreCase(year))
	            {
	                nobject.add(nobj);
	            }
	            else if (nobj.year.equalsIgnoreCase("common"))
	            {
	                nobject.add(nobj);
	            }
	            line = br.readLine();
	        }
	        
	    } catch (FileNotFoundException e)
	    {
	       
	    }
	    catch(ArrayIndexOutOfBoundsException ex)
	    {
	    	ex.printStackTrace();
	    }
	    finally{
	        // The streams are closed only when the file was opened; br is created right after fis
	        // in the same block.
	        if (fis != null)
	        {   fis.close();
	         br.close();
	        }
	    }
	    return nobject;
	}
	
	/**
	 * Overwrites the private notifications file with the contents of temp.txt from driveFolder();
	 * any network or file error propagates as an IOException.
	 */
	public void refreshFile(Context act) throws IOException
	{
	    // The file name is appended directly, so the folder value must end with '/'.
	    URL url = new URL(driveFolder() + "temp.txt");
	    // Both streams are closed on the error path too.
	    try (InputStream in =  url.openStream();
	         FileOutputStream out = act.openFileOutput(text_file, Context.MODE_PRIVATE))
	    {
	    // Copies one byte at a time until read returns -1 at the end of the stream.
	    int data = in.read();
	    while(data != -1)
	    {
	        out.write(data);
	        data = in.read();
	    }
	    // sync forces the written bytes to storage before the streams close.
	    out.getFD().sync();
	    }
	}
	/**
	 * The drive folder that holds temp.txt and the college pictures; the system property
	 * collegeapp.drive points it at another server.
	 */
	static String driveFolder()
	{
	    return System.getProperty("collegeapp.drive", "https://googledrive.com/host/FOLDER_ID/");
	}
	    /**
	     * Shared by refreshFile, which writes this file, and GetNotifyFileData, which reads it.
	     */
	    private static final String text_file = "notifications.txt";
        /**
         * Deletes the college_info rows with two fixed ids and returns the count from the first
         * delete only; insertData calls it inside its transaction.
         */
        public int deleteRecord()
        {
          int del=  database.delete("college_info", "_id='2170'", null);
            database.delete("college_info", "_id='3195'", null);
  
		   return del;
		}
        /**
         * Returns every college id; the query has no ORDER BY, so the order is whatever SQLite
         * returns.
         */
        public List<String> getCollCode()
        {
        	List<String> clist=new ArrayList<String>();
        	String query="select _id from college_info";
        	Cursor cursor=database.rawQuery(query, null);
        	if(cursor.moveToFirst())
        	{
        		do{
        		String code=cursor.getString(0);
        		clist.add(code);
        		}
        		while(cursor.moveToNext());
        	}
        	
        	return clist;
        	
        }
}
