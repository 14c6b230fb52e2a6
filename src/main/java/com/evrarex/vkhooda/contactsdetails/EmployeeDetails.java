/*
 * Detail screen for one directory record: it reads the id passed under Utility.EMP_ID, loads
 * matching rows through EMPLYOEE_DATA_TABLE_DAO.getEmployeeDetails on database handle 1, and
 * copies the first row into a name label and seven edit fields. onCreate must bind the views in
 * initializeViews before getBundleValues fills them. Tapping the phone field offers to call or
 * text the first number it holds, through an alert dialog whose buttons fire dial or SMS intents.
 */
package com.evrarex.vkhooda.contactsdetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

public class EmployeeDetails extends Activity implements OnClickListener {

	DTO _dtoObject;
	DBHandler dbHandler;
	SQLiteDatabase _sqlDb;
	TextView nameTxtView;
	/**
	 * These fields only display the record; nothing in this class reads them back except phoneEdit
	 * for dialling.
	 */
	EditText postNameEdit,phoneEdit,addressEdit,cityEdit,careOfNameEdit,emailEdit,postLocationEdit;
	List<EMPLYOEE_DATA_TABLE_DTO> empDataList = new ArrayList<EMPLYOEE_DATA_TABLE_DTO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.employeedetails);
		dbHandler = DBHandler.getInstance(EmployeeDetails.this);

		initializeViews();
		
	    AdView adView = (AdView) this.findViewById(R.id.ad);
	    adView.loadAd(new AdRequest());
		
		getBundleValues();
	}

	private void initializeViews() {
		nameTxtView = (TextView)findViewById(R.id.employee_name);
		postNameEdit = (EditText) findViewById(R.id.postname_edit_id);
		postLocationEdit = (EditText) findViewById(R.id.postlocation_edit_id);
		emailEdit = (EditText) findViewById(R.id.email_edit_id);
		phoneEdit = (EditText) findViewById(R.id.phoneno_edit_id);
		addressEdit = (EditText) findViewById(R.id.address_edit_id);
		cityEdit = (EditText) findViewById(R.id.city_edit_id);
		careOfNameEdit = (EditText) findViewById(R.id.careOf_edit_id);
		
		phoneEdit.setFocusable(true);
		phoneEdit.setEnabled(true);
		
		phoneEdit.setOnClickListener(this);
	}

	/**
	 * Expects the starting intent to carry the id under Utility.EMP_ID, as a DirectoryContactsList
	 * row click supplies it. Fetch and display run in this order because setEmployeeDetails reads
	 * empDataList.
	 */
	private void getBundleValues() {
		
		Bundle values = getIntent().getExtras();
		String emp_ID=values.getString(Utility.EMP_ID);
		fetchEmployeeDetails(emp_ID);
		
		setEmployeeDetails();
	}

	private void fetchEmployeeDetails(String emp_ID) {
		
		EMPLYOEE_DATA_TABLE_DAO empDataDao = EMPLYOEE_DATA_TABLE_DAO
				.getInstance();
		_sqlDb = dbHandler.getDBObject(1);
		// Replaces empDataList with the DAO's result for this id; only index 0 is used later.
		empDataList = empDataDao.getEmployeeDetails(_sqlDb, emp_ID);
		Log.e("company list", "" + empDataList.size());

		
	}

	private void setEmployeeDetails() {
		
		// Each field has its own try, so a null value, whose trim() throws, blanks only that
		// field; for example, a record with no care-of name still shows its name and phone.
		// Address2 goes to the address field and Address1 to the city field.
		if(empDataList.size()>0){
			try{nameTxtView.setText(empDataList.get(0).getName().trim());}catch (Exception e) {nameTxtView.setText("");};
			try{careOfNameEdit.setText(empDataList.get(0).getcName().trim());}catch (Exception e) {careOfNameEdit.setText("");};
			try{postNameEdit.setText(empDataList.get(0).getPost().trim());}catch (Exception e) {postNameEdit.setText("");};
			try{postLocationEdit.setText(empDataList.get(0).getLocation().trim());}catch (Exception e) {postLocationEdit.setText("");};
			try{phoneEdit.setText(empDataList.get(0).getContactNo().trim());}catch (Exception e) {phoneEdit.setText("");};
			try{addressEdit.setText(empDataList.get(0).getAddress2().trim());}catch (Exception e) {addressEdit.setText("");};
			try{cityEdit.setText(empDataList.get(0).getAddress1().trim());}catch (Exception e) {cityEdit.setText("");};
			
			}else{
			nameTxtView.setText("");
			careOfNameEdit.setText("");
			postNameEdit.setText("");
			postLocationEdit.setText("");
			phoneEdit.setText("");
			addressEdit.setText("");
			cityEdit.setText("");
		}
		
	}

	@Override
	@SuppressLint("NewApi") public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View Vobj) {
		
		// An empty or all-space phone field only logs; anything else opens the Call/SMS dialog.
		if (Vobj == phoneEdit){
			if (phoneEdit.getText().toString().trim().equalsIgnoreCase("")) {
				Log.i("Phone No Clicked", "No number to call");
			} else {
				
				// only the first space-separated number is offered for call/SMS
				String firstPhoneNo = phoneEdit.getText().toString().trim().split(" ")[0];
				
				// Given "9810012345 9812345678", firstPhoneNo is "9810012345", which becomes the
				// dialog message and the number in both intents.
				try {

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EmployeeDetails.this);

					alertDialogBuilder.setTitle("Do you want to Call Or SMS:");
					alertDialogBuilder
							.setMessage(firstPhoneNo)
							.setCancelable(true)
							.setPositiveButton("Call",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
											try {
												// ACTION_CALL places the call directly rather than
												// opening the dialer; if no handler exists, a toast
												// asks the user to check the number.
												Intent callIntent = new Intent(
														Intent.ACTION_CALL);
												callIntent
														.setData(Uri
																.parse("tel:"
																		+ firstPhoneNo));
												startActivity(callIntent);
											} catch (ActivityNotFoundException activityException) {
												Log.e("helloandroid dialing example",
														"Call failed",
														activityException);
												Toast.makeText(
														getApplicationContext(),
														"This Number is not correct to call.Please check it.",
														1000).show();
											}
										}
									})
							.setNegativeButton(
									"SMS",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.cancel();
											try {
												// The smsto: URI with an empty sms_body opens a
												// messaging app addressed to the number, for the
												// user to write and send.
												Uri uri = Uri
														.parse("smsto:"
																+ firstPhoneNo);
												Intent intent = new Intent(
														Intent.ACTION_SENDTO,
														uri);
												intent.putExtra("sms_body",
														"");
												startActivity(intent);
											} catch (Exception e) {
												Toast.makeText(
														getApplicationContext(),
														"Message did not send.Please check the number.",
														1000).show();
											}
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} catch (Exception e) {
				}
				
				
			}
		}
	}
}
