/*
 * Android screen that searches employee records as the user types, either by name or by village.
 * Each change to the search field calls fetchEmpRecords, which queries through the DAO using the
 * mode held in Utility.searchingMode, then shows either the result list or a message view. Two
 * toggle labels switch the mode, and switching clears the query only when the other mode was
 * active. The adapter reads the shared empSearchDataList, and tapping a row starts EmployeeDetails
 * with that row's id.
 */
package com.evrarex.vkhooda.searchemployee;

import android.app.Activity;
import android.content.Intent;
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
import com.evrarex.vkhooda.contactsdetails.EmployeeDetails;
import com.evrarex.vkhooda.dao.EMPLYOEE_DATA_TABLE_DAO;
import com.evrarex.vkhooda.dbframework.DBHandler;
import com.evrarex.vkhooda.dto.DTO;
import com.evrarex.vkhooda.dto.EMPLYOEE_DATA_TABLE_DTO;

import java.util.ArrayList;
import java.util.List;

public class SearchEmployee extends Activity implements OnClickListener {
	EditText searchEditTxt;
	ListView searchList;
	TextView searchIconBtn, searchByNameTxt, searchByVillageTxt, noRecordTxt;
	TextView gotra_villageBnt;

	SQLiteDatabase _sqlDb;
	/**
	 * Parsed on every row bind in getView and applied to all three row texts.
	 */
	String TEXTCOLOR = "#333333";
	String TEXTCOLOR_PATTII = "#008080";

	/**
	 * Replaced wholesale on each search; the adapter reads this field at bind time, so it always
	 * shows the latest query's results.
	 */
	List<EMPLYOEE_DATA_TABLE_DTO> empSearchDataList = new ArrayList<EMPLYOEE_DATA_TABLE_DTO>();

	DTO _dtoObject;
	DBHandler dbHandler;

	boolean searchBtnNameFlag = true, searchBtnVillageFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchemployee);
		// Kept for the activity's lifetime; fetchEmpRecords asks it for a database handle on every
		// search.
		dbHandler = DBHandler.getInstance(this);
		initializeView();
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.ad);
		adView.loadAd(new AdRequest());
	}

	/*
	 * Initialize all the views
	 */
	private void initializeView() {
		searchList = (ListView) findViewById(R.id.search_listview_id);
		searchEditTxt = (EditText) findViewById(R.id.search_editTxt_id);
		searchByNameTxt = (TextView) findViewById(R.id.search_by_Name_btnid);
		searchByVillageTxt = (TextView) findViewById(R.id.search_by_village_btnid);
		searchIconBtn = (TextView) findViewById(R.id.search_icon_btnid);
		searchIconBtn.setVisibility(View.GONE);

		noRecordTxt = (TextView) findViewById(R.id.noRecordTxt_id);
		searchList.setVisibility(View.GONE);
		noRecordTxt.setVisibility(View.VISIBLE);
		noRecordTxt.setText("Please enter to search any contact!");

		searchByNameTxt.setOnClickListener(this);
		searchByVillageTxt.setOnClickListener(this);

		// The mode lives in a static on Utility, not in this activity; the text watcher reads it
		// on every keystroke, so a mode chosen in onClick applies from the next change onward.
		Utility.searchingMode = Utility.BYNAME;
		searchByNameTxt.setTextColor(Color.WHITE);
		searchByVillageTxt.setTextColor(Color.GRAY);
		searchByNameTxt.setText("Searching By Name");
		searchByVillageTxt.setText("Search By Village");

		searchEditTxt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty field shows the prompt instead of querying. Clearing the field in
				// onClick lands here too, so a mode switch resets the screen to the prompt.
				if (s.length() > 0) {
					fetchEmpRecords(s.toString(), Utility.searchingMode);

				} else {
					searchList.setVisibility(View.GONE);
					noRecordTxt.setVisibility(View.VISIBLE);
					noRecordTxt
							.setText("Please enter to search any contact!");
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

	private void fetchEmpRecords(String searchTxt, String searchingMode) {
		EMPLYOEE_DATA_TABLE_DAO empDataDao = EMPLYOEE_DATA_TABLE_DAO
				.getInstance();
		// The handle is fetched again for each search and kept in _sqlDb.
		_sqlDb = dbHandler.getDBObject(1);

		empSearchDataList = empDataDao.getRecords(_sqlDb, searchTxt,
				searchingMode);
		Log.e("company list", "" + empSearchDataList.size());
		// A fresh adapter is set on each non-empty result. With no matches the message quotes the
		// query: typing "ab" with nothing found shows "There is no record for your search name
		// 'ab'".
		if (empSearchDataList.size() > 0) {
			searchList.setVisibility(View.VISIBLE);
			noRecordTxt.setVisibility(View.GONE);
			searchList.setAdapter(new SearchListAdapter());
		} else {
			searchList.setVisibility(View.GONE);
			noRecordTxt.setVisibility(View.VISIBLE);
			noRecordTxt.setText("There is no record for your search name '"
					+ searchTxt + "'");
		}
	}

	@Override
	public void onClick(View v) {
		if (v == searchByNameTxt) {
			searchBtnNameFlag = true;
			searchBtnVillageFlag = false;
			Utility.searchingMode = Utility.BYNAME;
			searchByNameTxt.setTextColor(Color.WHITE);
			searchByVillageTxt.setTextColor(Color.GRAY);
			// The label text doubles as state: the village label reading "Searching By Village"
			// means village mode was active. The query is cleared only on a real switch, so
			// tapping the already active name label keeps the typed text.
			if (searchByVillageTxt.getText().toString()
					.equalsIgnoreCase("Searching By Village")) {
				searchEditTxt.setText("");
			}
			searchByNameTxt.setText("Searching By Name");
			searchByVillageTxt.setText("Search By Village");
		}
		if (v == searchByVillageTxt) {
			searchBtnNameFlag = false;
			searchBtnVillageFlag = true;
			Utility.searchingMode = Utility.BYVILLAGE;
			searchByNameTxt.setTextColor(Color.GRAY);
			searchByVillageTxt.setTextColor(Color.WHITE);
			// Mirror of the name branch: the query is cleared only when name mode was active
			// before this tap.
			if (searchByNameTxt.getText().toString()
					.equalsIgnoreCase("Searching By Name")) {
				searchEditTxt.setText("");
			}
			searchByNameTxt.setText("Search By Name");
			searchByVillageTxt.setText("Searching By Village");
		}

	}

	/**
	 * Holds a row's three TextViews in the row's tag, so recycled rows skip findViewById.
	 */
	public class ViewHolder {
		TextView contactName, postName, villageName;

	}

	class SearchListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return empSearchDataList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the record; the row click handler reads empSearchDataList
			// directly instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			// A null convertView means no row to recycle, so one is inflated and its holder
			// stored. Otherwise the holder is taken back from the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.directorylist_row, null);
				holder.contactName = (TextView) convertView
						.findViewById(R.id.contactName);
				holder.postName = (TextView) convertView
						.findViewById(R.id.postName);
				holder.villageName = (TextView) convertView
						.findViewById(R.id.villageName);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.contactName.setText(empSearchDataList.get(position)
					.getName());
			holder.postName.setText(empSearchDataList.get(position).getPost());
			holder.villageName.setText(empSearchDataList.get(position)
					.getAddress1());

			holder.contactName.setTextColor(Color.parseColor(TEXTCOLOR));
			holder.villageName.setTextColor(Color.parseColor(TEXTCOLOR));
			holder.postName.setTextColor(Color.parseColor(TEXTCOLOR));

			// The listener is set again on every bind, so a recycled row opens the record at its
			// current position rather than the one it first showed.
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Open the details screen for the tapped employee
					String emp_id = empSearchDataList.get(position).getId();
					Intent detailIntent = new Intent(SearchEmployee.this,
							EmployeeDetails.class);
					// The employee id travels to EmployeeDetails under the Utility.EMP_ID key.
					detailIntent.putExtra(Utility.EMP_ID, emp_id);
					startActivity(detailIntent);
				}
			});
			return convertView;
		}
	}
}
