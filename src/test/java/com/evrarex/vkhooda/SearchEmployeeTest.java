/*
 * Robolectric tests of SearchEmployee on a new copy of the bundled database. Setting the field's
 * text reruns the search: in name mode it lists contacts whose name starts with the text, and
 * after search_by_village_btnid it matches on the village address instead. Switching mode empties
 * the field and restores the prompt. A row tap opens EmployeeDetails with that row's contact id.
 */
package com.evrarex.vkhooda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evrarex.vkhooda.contactsdetails.EmployeeDetails;
import com.evrarex.vkhooda.searchemployee.SearchEmployee;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Search by name prefix, or by village after the switch. */
@RunWith(RobolectricTestRunner.class)
public class SearchEmployeeTest {

	private SearchEmployee screen;
	private EditText field;
	private TextView noRecord;

	@Before
	public void open() throws Exception {
		AppStart.newProcess();
		screen = Robolectric.buildActivity(SearchEmployee.class).setup().get();
		field = (EditText) screen.findViewById(R.id.search_editTxt_id);
		noRecord = (TextView) screen.findViewById(R.id.noRecordTxt_id);
	}

	private List<String> listed() {
		ListView list = (ListView) screen.findViewById(R.id.search_listview_id);
		List<String> names = new ArrayList<String>();
		// Returns no names while the list is hidden, so a search with no match reads as empty
		// whatever the adapter still holds.
		if (list.getVisibility() != View.VISIBLE)
			return names;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.contactName)).getText().toString());
		}
		return names;
	}

	@Test
	public void typedNamePrefixListsContactsAndARowOpensItsDetails() {
		// "a" listing all three A names shows that the prefix match ignores case; "Ar" then leaves
		// only Arun Dev, whose row carries id "3".
		field.setText("a");
		assertEquals("[Amit Kumar, Anil Singh, Arun Dev]", listed().toString());
		field.setText("Ar");
		assertEquals("[Arun Dev]", listed().toString());

		ListView list = (ListView) screen.findViewById(R.id.search_listview_id);
		list.getAdapter().getView(0, null, list).performClick();
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(EmployeeDetails.class, shadowOf(detail).getIntentClass());
		assertEquals("3", detail.getStringExtra(Utility.EMP_ID));
	}

	@Test
	public void noMatchThenVillageModeMatchesTheSecondAddressAndClearsTheField() {
		// In name mode "Kheri" matches no name, only addresses, so the no-record text quotes it as
		// a search name.
		field.setText("Kheri");
		assertEquals("There is no record for your search name 'Kheri'", noRecord.getText().toString());

		screen.findViewById(R.id.search_by_village_btnid).performClick();
		assertEquals("", field.getText().toString());
		assertEquals("Please enter to search any contact!", noRecord.getText().toString());
		field.setText("Kheri");
		assertEquals("[Amit Kumar, Arun Dev]", listed().toString());

		screen.findViewById(R.id.search_by_Name_btnid).performClick();
		assertEquals("", field.getText().toString());
		field.setText("Kheri");
		// Back in name mode the same text lists nothing, which shows that the mode switch changes
		// the field being searched.
		assertEquals("[]", listed().toString());
	}
}
