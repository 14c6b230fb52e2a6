/*
 * Robolectric tests of EmployeeDetails, opened the way a list row opens it, with the contact's id
 * in the Utility.EMP_ID extra. They check the fields shown for id 1, the call-or-SMS dialog that a
 * tap on the phone field brings up, and that a contact with no phone number gets no dialog.
 */
package com.evrarex.vkhooda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evrarex.vkhooda.contactsdetails.EmployeeDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A contact's details, opened as a row tap opens them, and its call or SMS. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailsTest {

	@Before
	public void newProcess() throws Exception {
		// Clears DBHandler's static state so that each test reads a new copy of the bundled
		// database rather than one an earlier test in the same JVM changed.
		AppStart.newProcess();
	}

	private EmployeeDetails open(String empId) {
		Intent rowTap = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetails.class);
		rowTap.putExtra(Utility.EMP_ID, empId);
		return Robolectric.buildActivity(EmployeeDetails.class, rowTap).setup().get();
	}

	private static String text(EmployeeDetails screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheContactFoundByItsId() {
		EmployeeDetails screen = open("1");
		assertEquals("Amit Kumar", text(screen, R.id.employee_name));
		assertEquals("S/O Ram Kumar", text(screen, R.id.careOf_edit_id));
		assertEquals("Teacher", text(screen, R.id.postname_edit_id));
		assertEquals("Govt School Rohtak", text(screen, R.id.postlocation_edit_id));
		// The phone field shows both numbers separated by a space, while the dialog offers only
		// the first one.
		assertEquals("9876500001 9876500002", text(screen, R.id.phoneno_edit_id));
		assertEquals("Kheri Sadh", text(screen, R.id.address_edit_id));
		assertEquals("Rohtak, Haryana", text(screen, R.id.city_edit_id));
	}

	@Test
	public void phoneTapOffersCallAndSmsToTheFirstNumber() {
		EmployeeDetails screen = open("1");
		screen.findViewById(R.id.phoneno_edit_id).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("9876500001", shadowOf(dialog).getMessage().toString());

		// The positive button places a call and the negative one opens SMS. Idling the main looper
		// runs the work the click queued before the started intent is read.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:9876500001", call.getDataString());

		screen.findViewById(R.id.phoneno_edit_id).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent sms = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:9876500001", sms.getDataString());
	}

	@Test
	public void anEmptyPhoneFieldOpensNoDialog() {
		EmployeeDetails screen = open("7");
		assertEquals("Dharam Pal", text(screen, R.id.employee_name));
		screen.findViewById(R.id.phoneno_edit_id).performClick();
		// Robolectric resets its shadow state between tests, so a non-null dialog here could only
		// have come from this tap.
		assertNull(ShadowAlertDialog.getLatestDialog());
	}
}
