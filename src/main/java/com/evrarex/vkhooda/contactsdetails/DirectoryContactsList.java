/*
 * Main directory screen: it builds a horizontally scrolling letter bar above a ListView inside
 * limain, then lists the records that EMPLYOEE_DATA_TABLE_DAO.getRecords returns for the chosen
 * letter, starting with "A". Tapping a letter reloads the shared empDataList and replaces the
 * adapter; tapping a row opens EmployeeDetails with that record's id under Utility.EMP_ID. Header
 * buttons open the search, add-contact and gotra/village screens, and a banner ad is loaded at the
 * end of onCreate.
 */
package com.evrarex.vkhooda.contactsdetails;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.BBPey.KPFto132706.Airpush;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.evrarex.vkhooda.Advertise;
import com.evrarex.vkhooda.R;
import com.evrarex.vkhooda.Utility;
import com.evrarex.vkhooda.dao.EMPLYOEE_DATA_TABLE_DAO;
import com.evrarex.vkhooda.dbframework.DBHandler;
import com.evrarex.vkhooda.dto.DTO;
import com.evrarex.vkhooda.dto.EMPLYOEE_DATA_TABLE_DTO;
import com.evrarex.vkhooda.gotra_villages.Gotra_Village_List;
import com.evrarex.vkhooda.newmembers.AddNewContact;
import com.evrarex.vkhooda.searchemployee.SearchEmployee;

import java.util.ArrayList;
import java.util.List;

public class DirectoryContactsList extends Activity implements
		OnClickListener {

	DTO _dtoObject;
	DBHandler dbHandler;
	SQLiteDatabase _sqlDb;
	ListView list;
	/**
	 * Layout weights for limain: WEIGHT1 when records exist, the smaller WEIGHT2 when the result
	 * is empty, so limain takes a smaller share of its parent.
	 */
	float WEIGHT1 = 0.78f;
	float WEIGHT2 = 0.40f;
	String TEXTCOLOR = "#333333";
	String TEXTCOLOR_PATTII = "#008080";
	TextView searchView,addNewContact,gotra_villageBnt,noRecordTxt;
	LinearLayout limain;
	/**
	 * Current result set, read by DirectoryListAdapter for its count and rows, and replaced on
	 * every fetchEmpRecords call.
	 */
	List<EMPLYOEE_DATA_TABLE_DTO> empDataList = new ArrayList<EMPLYOEE_DATA_TABLE_DTO>();
	Airpush airpush;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		dbHandler = DBHandler.getInstance(DirectoryContactsList.this);

		limain = (LinearLayout) findViewById(R.id.lilay);
		searchView = (TextView) findViewById(R.id.searchContact);
		addNewContact = (TextView) findViewById(R.id.addNewContact);
		noRecordTxt = (TextView) findViewById(R.id.noRecordTxt_id);
		gotra_villageBnt = (TextView) findViewById(R.id.gotra_village_Bntid);
		
		searchView.setOnClickListener(this);
		addNewContact.setOnClickListener(this);
		gotra_villageBnt.setOnClickListener(this);
		
		HorizontalScrollView hr = new HorizontalScrollView(this);
		hr.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		hr.setId(1111);
		
		LinearLayout liLayTop = new LinearLayout(this);
		liLayTop.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,50));
		liLayTop.setBackgroundColor(Color.parseColor(TEXTCOLOR_PATTII));
		liLayTop.setId(1112);
		
		
		list = new ListView(this);
		LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 0,WEIGHT1);
		list.setLayoutParams(parameter);
		list.setDividerHeight(2);
		list.setCacheColorHint(Color.TRANSPARENT);
		
		
		// Creates one 30x40 text view for each of Utility.Alphabets[0..32]; each view's id is its
		// index, its tag and text are the label, and this activity handles its clicks. For
		// example, z=5 yields id 5 with label "E".
		for (int z = 0; z < 33; z++) {
			TextView b = new TextView(this);
			b.setLayoutParams(new LayoutParams(30,40));
			b.setGravity(Gravity.CENTER);
			b.setId(z);
			b.setTag(Utility.Alphabets[z]);
			b.setOnClickListener(this);
			b.setText(Utility.Alphabets[z]);
			b.setTextSize(12);
			b.setTextColor(Color.WHITE);
			b.setBackgroundResource(android.R.color.transparent);
			liLayTop.addView(b);
		}
		
		hr.addView(liLayTop);    
		
		LinearLayout.LayoutParams parameterLinerMain = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 0,WEIGHT1);
		limain.setLayoutParams(parameterLinerMain);
		
		limain.addView(hr);
		limain.addView(list);
		
		// Initial load for "A"; it must follow the view setup because fetchEmpRecords uses list,
		// limain and noRecordTxt.
		fetchEmpRecords("A");
		
	    AdView adView = (AdView) this.findViewById(R.id.ad);
	    adView.loadAd(new AdRequest());
		
	}

	/**
	 * Header buttons are matched by reference before any id test, so only the letter views reach
	 * the id and tag branches.
	 */
	@Override
	public void onClick(View Vobj) {
		if (Vobj == searchView) {
			startActivity(new Intent(DirectoryContactsList.this,
					SearchEmployee.class));
		}else if (Vobj == addNewContact){
			
			startActivity(new Intent(DirectoryContactsList.this,
					AddNewContact.class));
			
		}else if (Vobj == gotra_villageBnt){
			
			startActivity(new Intent(DirectoryContactsList.this,
					Gotra_Village_List.class));
			
		}else if (Vobj.getId()==9){
			// the letter bar entry with id 9 opens the advertise screen
			startActivity(new Intent(getApplicationContext(),
					Advertise.class));
			
		}else {
			// Id 9 above is a "-" separator; every other letter view, including the other
			// separators, passes its tag as the start string to fetchEmpRecords.
			Log.e("Tag", "" + Vobj.getTag());
			fetchEmpRecords(Vobj.getTag().toString());
		}
	}

	/**
	 * Reloads empDataList from database handle 1 via getRecords, using the given start string and
	 * the NO_SEARCH mode just written to the shared Utility.searchingMode. It then sets a new
	 * adapter so the ListView redraws from the new list.
	 */
	private void fetchEmpRecords(String nameStartLetter) {
		
		Utility.searchingMode = Utility.NO_SEARCH;
		
		EMPLYOEE_DATA_TABLE_DAO empDataDao = EMPLYOEE_DATA_TABLE_DAO
				.getInstance();
		_sqlDb = dbHandler.getDBObject(1);
		empDataList = empDataDao.getRecords(_sqlDb, nameStartLetter,Utility.searchingMode);
		Log.e("company list", "" + empDataList.size());

		// An empty result shrinks limain to WEIGHT2 and shows the contact-for-advertising text
		// below the emptied list.
		if (empDataList.size() > 0) {
			noRecordTxt.setVisibility(View.GONE);
			
			LinearLayout.LayoutParams parameterLinerMain = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 0,WEIGHT1);
			limain.setLayoutParams(parameterLinerMain);
			
			// A new adapter is set so the list reads the replaced empDataList from scratch.
			list.setAdapter(new DirectoryListAdapter());
		} else {
			
			LinearLayout.LayoutParams parameterLinerMain = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 0,WEIGHT2);
			limain.setLayoutParams(parameterLinerMain);
			
			// The empty adapter still replaces the old one, so rows from the previous letter
			// disappear.
			list.setAdapter(new DirectoryListAdapter());
			noRecordTxt.setVisibility(View.VISIBLE);
			noRecordTxt.setText(R.string.contactForAdvertise);
		}

	}
	
	private void advertiseMent(){
		airpush = new Airpush(this);
		airpush.startSmartWallAd();
		airpush.startDialogAd();
		airpush.startAppWall();
		airpush.startLandingPageAd();
		airpush.startPushNotification(false);
		airpush.startIconAd();
		
	}
	
	/**
	 * Adapter over the outer empDataList: positions index directly into it, and getItem and
	 * getItemId both return the position itself.
	 */
	class DirectoryListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return empDataList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
			// a row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.directorylist_row, null);

				holder.contactName = (TextView) convertView
						.findViewById(R.id.contactName);
				holder.villageName = (TextView) convertView
						.findViewById(R.id.villageName);
				holder.postName = (TextView) convertView
						.findViewById(R.id.postName);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.contactName.setText(empDataList.get(position).getName());
			holder.postName.setText(empDataList.get(position).getPost());
			holder.villageName.setText(empDataList.get(position).getAddress1());
			
			holder.contactName.setTextColor(Color.parseColor(TEXTCOLOR));
			holder.villageName.setTextColor(Color.parseColor(TEXTCOLOR));
			holder.postName.setTextColor(Color.parseColor(TEXTCOLOR));
			
			// The listener is reattached on every bind, so a recycled row opens the record for its
			// current position; the id is read from empDataList at tap time.
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					String emp_id = empDataList.get(position).getId();
					Intent detailIntent = new Intent(DirectoryContactsList.this,EmployeeDetails.class);
					detailIntent.putExtra(Utility.EMP_ID,emp_id);
					startActivity(detailIntent);
				}
			});
			
			
			return convertView;
		}

	}

	/**
	 * Per-row cache of the name, village and post views, stored as the row's tag.
	 */
	public class ViewHolder {
		TextView contactName;
		TextView villageName;
		TextView postName;
	}
}
