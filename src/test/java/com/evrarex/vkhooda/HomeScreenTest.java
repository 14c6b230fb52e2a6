/*
 * Robolectric tests of DirectoryContactsList on a new copy of the bundled database, started from
 * the launcher intent, which must name it as the launch activity. The screen lists contacts by
 * first letter: it opens on the A names, and letter buttons switch the list, while a letter with
 * no contacts shows the advertise message instead. A second test checks that the three buttons,
 * letter 9 and a row tap each start their screen, and that the row passes its contact's id.
 */
package com.evrarex.vkhooda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrarex.vkhooda.contactsdetails.DirectoryContactsList;
import com.evrarex.vkhooda.contactsdetails.EmployeeDetails;
import com.evrarex.vkhooda.gotra_villages.Gotra_Village_List;
import com.evrarex.vkhooda.newmembers.AddNewContact;
import com.evrarex.vkhooda.searchemployee.SearchEmployee;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The home screen as the launcher starts it, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	private Activity home;

	@Before
	public void launch() throws Exception {
		AppStart.newProcess();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evrarex.vkhooda");
		assertEquals(DirectoryContactsList.class.getName(), launcher.getComponent().getClassName());
		home = Robolectric.buildActivity(DirectoryContactsList.class, launcher).setup().get();
	}

	/** The contact list, which the home screen builds in code below its letter bar. */
	private ListView homeList() {
		// The list must stay the child at index 1 of lilay, so this lookup breaks if the order of
		// views built there changes.
		return (ListView) ((LinearLayout) home.findViewById(R.id.lilay)).getChildAt(1);
	}

	private List<String> listedNames() {
		ListView list = homeList();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.contactName)).getText().toString());
		}
		return names;
	}

	/**
	 * Pops the next started intent, so each check sees only what the preceding click started, and
	 * returns null when nothing was started.
	 */
	private Class<?> started() {
		Intent next = shadowOf(home).getNextStartedActivity();
		return next == null ? null : shadowOf(next).getIntentClass();
	}

	@Test
	public void opensOnTheAContactsAndTheLetterBarListsEachLetter() {
		assertEquals("[Amit Kumar, Anil Singh, Arun Dev]", listedNames().toString());
		TextView noRecord = (TextView) home.findViewById(R.id.noRecordTxt_id);
		assertEquals(View.GONE, noRecord.getVisibility());

		// Letter buttons can be reached both by small integer ids, such as 1, 5 and 9, and by a
		// tag holding the letter, as with "W".
		home.findViewById(1).performClick();
		assertEquals("[Bhim Sen]", listedNames().toString());

		home.getWindow().getDecorView().findViewWithTag("W").performClick();
		assertEquals("[Wazir Singh]", listedNames().toString());

		// Lays the list out with its row, which a letter with no contacts must take away.
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(5).performClick();
		assertEquals(View.VISIBLE, noRecord.getVisibility());
		assertEquals(home.getString(R.string.contactForAdvertise), noRecord.getText().toString());
		assertEquals(0, homeList().getChildCount());
	}

	@Test
	public void buttonsRowsAndLetterNineStartTheirScreens() {
		home.findViewById(R.id.searchContact).performClick();
		assertEquals(SearchEmployee.class, started());
		home.findViewById(R.id.addNewContact).performClick();
		assertEquals(AddNewContact.class, started());
		home.findViewById(R.id.gotra_village_Bntid).performClick();
		assertEquals(Gotra_Village_List.class, started());
		// Id 9 starts Advertise instead of filtering the list.
		home.findViewById(9).performClick();
		assertEquals(Advertise.class, started());

		ListView list = homeList();
		// Row 1 is Anil Singh, the second A name, so its tap must carry id "2" in Utility.EMP_ID.
		list.getAdapter().getView(1, null, list).performClick();
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(EmployeeDetails.class, shadowOf(detail).getIntentClass());
		assertEquals("2", detail.getStringExtra(Utility.EMP_ID));
	}
}
