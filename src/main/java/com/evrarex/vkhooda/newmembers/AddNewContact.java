package com.evrarex.vkhooda.newmembers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Form that sends a new contact's details to Utility.BASE_URL as a form-encoded POST.
 */
public class AddNewContact extends Activity implements OnClickListener {
	EditText nameEdit, co_nameEdit, postname_edit,
			postLocationEdit, emailEdit, phoneEdit, addressEdit, cityEdit;
	URL url = null;
	/**
	 * Each constant is a form key with its separator. NAME has no leading '&' because it is the
	 * first key of the POST body.
	 */
	String NAME = "emp_name=", CAREOF = "&careof=", POSTNAME = "&postname=",
			POSTLOACTION = "&postlocation=", PHONENO = "&empphone=",
			EMAIL_ADD = "&emailid=", ADDRESS = "&emp_address=",
			CITY = "&emp_city=", DEVICEMODEL = "&devicemodel=",
			USERNUMBER = "&senderno=";
	TextView signup_btn;
	String TAG = "Sample Studio";
	String userMobileNo="", deviceModelNo = "";
	/**
	 * Both texts end in "\n" because the response reader appends "\n" after every line, so a
	 * one-line "REGISTER SUCCESSFULLY" or "REGISTER FAILED" reply equals its string.
	 */
	String REGISTER_SUCCESSFULL = "REGISTER SUCCESSFULLY\n",
			REGISTER_FAILED = "REGISTER FAILED\n";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// remove title
		setContentView(R.layout.addnewcontact);
		intializeViews();
		AdView adView = (AdView) findViewById(R.id.ad);
		adView.loadAd(new AdRequest());
		// Runs after the views are set up; its model and SIM number fill the last two parameters
		// of every submission.
		getDeviceModel_SIMNO();
	}

	private void intializeViews() {
		nameEdit = (EditText) findViewById(R.id.fname_edit_id);
		co_nameEdit = (EditText) findViewById(R.id.careOf_edit_id);
		postname_edit = (EditText) findViewById(R.id.postname_edit_id);
		postLocationEdit = (EditText) findViewById(R.id.postlocation_edit_id);
		emailEdit = (EditText) findViewById(R.id.email_edit_id);
		phoneEdit = (EditText) findViewById(R.id.phoneno_edit_id);
		addressEdit = (EditText) findViewById(R.id.address_edit_id);
		cityEdit = (EditText) findViewById(R.id.city_edit_id);
		signup_btn = (TextView) findViewById(R.id.submit_form_btnid);
		signup_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_form_btnid:
			// Array positions are fixed: 0 name, 1 care-of, 2 post name, 3 post location, 4 phone,
			// 5 email, 6 address, 7 city. addNewContact reads fields by these indexes.
			String valuesData[] = getEditValues();
			saveUserinfo(valuesData);
			break;
		}
	}

	private void saveUserinfo(String[] valuesData) {
		Log.e(TAG, valuesData[0] + valuesData[1]);
		// Connectivity is checked before validation, so with no network the user gets the network
		// message even if fields are blank.
		boolean netflag = checkInternetConnection();
		if (netflag) {
			addNewContact(valuesData);
		} else
			Toast.makeText(this, "Please check your internet connection.", 100).show();
	}

	/**
	 * check the internet connection is available or not
	 * 
	 * @return network status
	 */
	private boolean checkInternetConnection() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so that is tested first.
		return (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected());
	}

	/**
	 * getting all the values from form views
	 * 
	 * @return array of all values
	 */
	private String[] getEditValues() {
		String[] values = { nameEdit.getText().toString().trim(),
				co_nameEdit.getText().toString().trim(),
				postname_edit.getText().toString().trim(),
				postLocationEdit.getText().toString().trim(),
				phoneEdit.getText().toString().trim(),
				emailEdit.getText().toString().trim(),
				addressEdit.getText().toString().trim(),
				cityEdit.getText().toString().trim() };
		return values;
	}

	/**
	 * set value EMPTY in form views
	 * 
	 * @return new empty array for the values
	 */
	private String[] setEditValuesEmpty() {
		String[] values = new String[8];
		nameEdit.setText("");
		co_nameEdit.setText("");
		postname_edit.setText("");
		postLocationEdit.setText("");
		phoneEdit.setText("");
		emailEdit.setText("");
		addressEdit.setText("");
		cityEdit.setText("");
		return values;
	}
	
	/**
	 * getting device model no. and SIM phone number
	 */
	private void getDeviceModel_SIMNO() {
		TelephonyManager tm=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		userMobileNo=tm.getLine1Number();
		// the SIM may not report its number
		if (userMobileNo == null)
			userMobileNo = "";
		deviceModelNo = Build.MANUFACTURER + " Model " + Build.PRODUCT;
		Log.e(TAG,userMobileNo+"   "+deviceModelNo);
	}

	/**
	 * send the data to the server
	 * 
	 * @param valuesData
	 *            information about user
	 */
	private void addNewContact(String[] valuesData) {
		// Email (index 5) is the only optional field. Checks run in field order and stop at the
		// first blank one, so only one message shows.
		if (valuesData[0].equalsIgnoreCase(""))
			Toast.makeText(getApplicationContext(), "Please fill in name.", 100).show();
		else if (valuesData[1].equalsIgnoreCase("")) 
			Toast.makeText(getApplicationContext(), "Please fill in F/H name.", 40).show();
		else if (valuesData[2].equalsIgnoreCase("")) 
			Toast.makeText(getApplicationContext(), "Please fill in post name.", 40).show();
		else if (valuesData[3].equalsIgnoreCase("")) 
			Toast.makeText(getApplicationContext(), "Please fill in post location.", 40).show();
		else if (valuesData[4].equalsIgnoreCase("")) 
			Toast.makeText(getApplicationContext(), "Please fill in phone no.", 40).show();
		else if (valuesData[6].equalsIgnoreCase("")) 
			Toast.makeText(getApplicationContext(), "Please fill in address.", 40).show();
		else if (valuesData[7].equalsIgnoreCase("")) 
			Toast.makeText(getApplicationContext(), "Please fill in city,state.", 40).show();
		else {
			// Every value is URL-encoded, so a space becomes '+' and '&' becomes %26 and user text
			// cannot split the key=value pairs. The pairs are the POST body sent to Utility.BASE_URL.
			final String POST_DATA = NAME
					+ URLEncoder.encode(valuesData[0]) + CAREOF
					+ URLEncoder.encode(valuesData[1]) + POSTNAME
					+ URLEncoder.encode(valuesData[2]) + POSTLOACTION
					+ URLEncoder.encode(valuesData[3]) + PHONENO
					+ URLEncoder.encode(valuesData[4]) + EMAIL_ADD
					+ URLEncoder.encode(valuesData[5]) + ADDRESS
					+ URLEncoder.encode(valuesData[6]) + CITY
					+ URLEncoder.encode(valuesData[7]) + DEVICEMODEL
					+ URLEncoder.encode(deviceModelNo) + USERNUMBER
					+ URLEncoder.encode(userMobileNo);
			// The platform refuses network I/O on the main thread, so the request runs on its own
			// thread and the reply's message is shown back on the main thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					HttpURLConnection connection = null;
					try {
						url = new URL(Utility.BASE_URL);
						Log.e("", "" + url);
						connection = (HttpURLConnection) url
								.openConnection();
						// Output and method must be set before getOutputStream opens the connection.
						connection.setDoOutput(true);
						connection.setRequestProperty("Content-Type",
								"application/x-www-form-urlencoded");
						connection.setRequestMethod("POST");
						// Send the POST data
						OutputStreamWriter request = new OutputStreamWriter(
								connection.getOutputStream());
						request.write(POST_DATA);
						request.flush();
						request.close();
						// Get the response
						InputStreamReader isr = new InputStreamReader(
								connection.getInputStream());
						BufferedReader reader = new BufferedReader(isr);
						StringBuilder sb = new StringBuilder();
						String line = null;
						// readLine drops line ends and each line gets "\n" back, so a non-empty response
						// always ends with "\n".
						while ((line = reader.readLine()) != null)
							sb.append(line + "\n");
						final String response = sb.toString();// get the Response string from
														// connection
						Log.e("Response=", "" + response);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (response.equalsIgnoreCase(REGISTER_SUCCESSFULL)) {
									Toast.makeText(AddNewContact.this,"Your Registration Request Register successfully.", 30).show();
									// The form is cleared only on success; on the other outcomes the entries stay
									// for a retry.
									setEditValuesEmpty();
								} else if (response.equalsIgnoreCase(REGISTER_FAILED)) {
									Toast.makeText(AddNewContact.this,"Your Registration Request Failed.Please try later.", 30).show();
								} else {
									Toast.makeText(AddNewContact.this,"There is some internal error occured with internet.Please try later.", 30).show();
								}
							}
						});
						// finished with connection
						isr.close();
						reader.close();
					} catch (IOException e) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(AddNewContact.this,"There is some internal error occured with internet connection.Please try later.",	30).show();
							}
						});
					} finally {
						// Releases the socket on the error path too.
						if (connection != null)
							connection.disconnect();
					}
				}
			}).start();
		}
	}

}
