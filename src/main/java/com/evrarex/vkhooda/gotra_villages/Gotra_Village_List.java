/*
 * Shows a searchable list of village names or gotra names read from the local database, switched
 * by two tab-like text views. The static Utility.searchingMode is the shared mode flag: the tab
 * clicks set it, fetchEmpRecords passes it to the DAO query, and the adapter reads it to choose
 * which name to print. Every fetch replaces empSearchDataList and dataListSize and then attaches a
 * new SearchListAdapter, which reads both fields. Search text goes through the TextWatcher, so
 * editing or clearing the field runs a new query.
 */
package com.evrarex.vkhooda.gotra_villages;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.evrarex.vkhooda.R;
import com.evrarex.vkhooda.Utility;
import com.evrarex.vkhooda.dao.EMPLYOEE_DATA_TABLE_DAO;
import com.evrarex.vkhooda.dbframework.DBHandler;
import com.evrarex.vkhooda.dto.DTO;
import com.evrarex.vkhooda.dto.EMPLYOEE_DATA_TABLE_DTO;

import java.util.ArrayList;
import java.util.List;

public class Gotra_Village_List extends Activity implements OnClickListener{
	SQLiteDatabase _sqlDb;
	DBHandler dbHandler; 
	ListView searchList;
	EditText searchEditTxt;
	TextView villageNameTxt,gotraNameTxt,searchIconBtn,noRecordTxt;
	DTO _dtoObject;
	String TEXTCOLOR="#333333",TEXTCOLOR_PATTII="#008080";
	List<EMPLYOEE_DATA_TABLE_DTO> empSearchDataList=new ArrayList<EMPLYOEE_DATA_TABLE_DTO>();
	/**
	 * searchingAction tells fetchEmpRecords whether the current list is filtered, which decides
	 * how many rows the adapter reports.
	 */
	boolean searchBtnNameFlag=true,searchBtnVillageFlag=false,searchingAction=false;
	/**
	 * GOTRA_TOTAL and VILLAGE_TOTAL fix the row count of the unfiltered list in gotra and village
	 * mode; dataListSize holds the count the adapter returns.
	 */
	int dataListSize=0,GOTRA_TOTAL=121,VILLAGE_TOTAL=320;

	@Override protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Android only accepts window features before setContentView, so this call must come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//remove title
		setContentView(R.layout.searchemployee);
		// The handler must exist before initializeView, because that method already runs a query
		// through fetchEmpRecords.
		dbHandler = DBHandler.getInstance(Gotra_Village_List.this);
		initializeView();
		AdView adView=(AdView)findViewById(R.id.ad);
		adView.loadAd(new AdRequest());
	}
	/** Get View ID and set up listeners */
	private void initializeView(){
		searchList=(ListView)findViewById(R.id.search_listview_id);
		searchEditTxt=(EditText)findViewById(R.id.search_editTxt_id);
		villageNameTxt=(TextView)findViewById(R.id.search_by_Name_btnid);
		gotraNameTxt=(TextView)findViewById(R.id.search_by_village_btnid);
		searchIconBtn=(TextView)findViewById(R.id.search_icon_btnid);
		noRecordTxt=(TextView)findViewById(R.id.noRecordTxt_id);
		searchEditTxt.setVisibility(View.GONE);
		searchList.setVisibility(View.GONE);
		noRecordTxt.setVisibility(View.VISIBLE);
		noRecordTxt.setText("Please enter to search any contact!");
		villageNameTxt.setOnClickListener(this);
		gotraNameTxt.setOnClickListener(this);
		searchIconBtn.setOnClickListener(this);
		// The screen opens in village mode, and the matching tab colours and labels are set just
		// below.
		Utility.searchingMode=Utility.VILLAGE_NAME;
		fetchEmpRecords(Utility.ALL_RECORDS, Utility.searchingMode);//set to fetch all records
		villageNameTxt.setTextColor(Color.WHITE);
		gotraNameTxt.setTextColor(Color.GRAY);
		villageNameTxt.setText("Village Name");
		gotraNameTxt.setText("Gotra Name");
		searchEditTxt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// search with the text left in the field, or show all records when it is empty
				if(s.length()>0){
					// Marks the results as filtered so the row count comes from the query result.
					// It stays true after the text is cleared, so that later full list is also
					// counted from its result.
					searchingAction=true;
					fetchEmpRecords(s.toString(), Utility.searchingMode);
				}else{
					fetchEmpRecords(Utility.ALL_RECORDS, Utility.searchingMode);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	/** Fetch matching records and show them in the list
	 * @param searchTxt	text to search for
	 * @param searchingMode	village or gotra search */
	private void fetchEmpRecords(String searchTxt,String searchingMode) {
		EMPLYOEE_DATA_TABLE_DAO empDataDao=EMPLYOEE_DATA_TABLE_DAO.getInstance();
		// The database object is fetched again on every query rather than kept between calls.
		_sqlDb=dbHandler.getDBObject(1);
		empSearchDataList=empDataDao.getRecords(_sqlDb, searchTxt, searchingMode);
		Log.e("company list",""+empSearchDataList.size());
		if (empSearchDataList.size()>0){
			// An unfiltered list uses a fixed row count for its mode, for example 320 rows in
			// village mode. A filtered search uses the result size, so typing text that matches 5
			// rows gives 5.
			if(Utility.searchingMode.equalsIgnoreCase(Utility.GOTRA_NAME)&&!searchingAction){
				dataListSize=GOTRA_TOTAL;
			}else if(Utility.searchingMode.equalsIgnoreCase(Utility.VILLAGE_NAME)&&!searchingAction){
				dataListSize=VILLAGE_TOTAL;
			}else{
				dataListSize=empSearchDataList.size();
			}
			searchList.setVisibility(View.VISIBLE);
			noRecordTxt.setVisibility(View.GONE);
			searchList.setAdapter(new SearchListAdapter());
		}else{
			// With zero rows the list is hidden and the message echoes the text that found
			// nothing.
			dataListSize=0;
			searchList.setVisibility(View.GONE);
			noRecordTxt.setVisibility(View.VISIBLE);
			noRecordTxt.setText("There is no record for your search '"+searchTxt+"'");
		}
	}
	@Override
	public void onClick(View v) {
		// Choosing a tab clears searchingAction, so the next unfiltered list uses the fixed total
		// for the new mode.
		if(v==villageNameTxt){
			searchBtnNameFlag=true;
			searchBtnVillageFlag=false;
			searchingAction=false;
			Utility.searchingMode=Utility.VILLAGE_NAME;
			villageNameTxt.setTextColor(Color.WHITE);
			gotraNameTxt.setTextColor(Color.GRAY);
			// If the field held text, clearing it runs the watcher with an empty string, which
			// reloads all records in the newly chosen mode.
			if(gotraNameTxt.getText().toString().equalsIgnoreCase("Gotra Name")){
				searchEditTxt.setText("");
			}
			villageNameTxt.setText("Village Name");
			gotraNameTxt.setText("Gotra Name");
		}
		if(v==gotraNameTxt){
			searchBtnNameFlag=false;
			searchBtnVillageFlag=true;
			searchingAction=false;
			Utility.searchingMode=Utility.GOTRA_NAME;
			villageNameTxt.setTextColor(Color.GRAY);
			gotraNameTxt.setTextColor(Color.WHITE);
			if(villageNameTxt.getText().toString().equalsIgnoreCase("Village Name")){
				searchEditTxt.setText("");
			}
			villageNameTxt.setText("Village Name");
			gotraNameTxt.setText("Gotra Name");
		}
		if(v==searchIconBtn){
			// The icon toggles the search field. Hiding it ends the filter and reloads every
			// record for the current mode.
			if(searchEditTxt.getVisibility()==View.GONE){
				searchEditTxt.setVisibility(View.VISIBLE);
			}else{
				searchingAction=false;
				searchEditTxt.setVisibility(View.GONE);
				fetchEmpRecords(Utility.ALL_RECORDS, Utility.searchingMode);//set to fetch all records
			}
		}
	}
	/**
	  * Search List Adapter
	  */
	class SearchListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// The row count comes from dataListSize, not from the list size, so getView is asked
			// for positions 0 to dataListSize - 1.
			return dataListSize;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows keep their holder in the view tag, so findViewById only runs when a
			// row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.gotra_village_list_row, null);
				holder.contactName = (TextView) convertView.findViewById(R.id.village_gotra_nameID);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.contactName.setTextSize(20);
			// Rows are numbered from one, for example position 0 is shown as "1)  ".
			String srNo=String.valueOf(position+1)+")  ";
			// The mode is read at draw time, so rows follow whichever mode was active when they
			// are drawn.
			if(Utility.searchingMode.equalsIgnoreCase(Utility.GOTRA_NAME)){
				holder.contactName.setText(srNo+empSearchDataList.get(position).getGotraName());
			}else{
				holder.contactName.setText(srNo+empSearchDataList.get(position).getVillageName());	
			}
			holder.contactName.setTextColor(Color.parseColor(TEXTCOLOR));
			return convertView;
		}
	}
	public class ViewHolder {
		TextView contactName;
	}
}
