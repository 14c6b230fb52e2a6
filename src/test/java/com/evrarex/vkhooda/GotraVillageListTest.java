/*
 * Robolectric tests of Gotra_Village_List on a new copy of the bundled database. The screen opens
 * on 320 numbered village names; search_by_village_btnid switches it to 121 gotra names, and
 * search_by_Name_btnid switches it back. The search icon toggles a filter field that narrows the
 * list by name prefix, and hiding that field restores the full list.
 */
package com.evrarex.vkhooda;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evrarex.vkhooda.gotra_villages.Gotra_Village_List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The numbered village and gotra names, and the filter field behind the search icon. */
@RunWith(RobolectricTestRunner.class)
public class GotraVillageListTest {

	private Gotra_Village_List screen;
	private ListView list;

	@Before
	public void open() throws Exception {
		AppStart.newProcess();
		screen = Robolectric.buildActivity(Gotra_Village_List.class).setup().get();
		list = (ListView) screen.findViewById(R.id.search_listview_id);
	}

	private String row(int position) {
		// Builds the row straight from the adapter, so this works without a layout pass. Each
		// label is the 1-based position, a ')' and two spaces, then the name.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.village_gotra_nameID)).getText().toString();
	}

	@Test
	public void listsVillagesThenGotrasAfterTheSwitch() {
		assertEquals(320, list.getAdapter().getCount());
		assertEquals("1)  Village 001", row(0));
		assertEquals("320)  Village 320", row(319));

		screen.findViewById(R.id.search_by_village_btnid).performClick();
		assertEquals(121, list.getAdapter().getCount());
		assertEquals("121)  Gotra 121", row(120));

		screen.findViewById(R.id.search_by_Name_btnid).performClick();
		assertEquals(320, list.getAdapter().getCount());
	}

	@Test
	public void searchIconShowsAPrefixFilterAndASecondTapRestoresTheList() {
		EditText field = (EditText) screen.findViewById(R.id.search_editTxt_id);
		assertEquals(View.GONE, field.getVisibility());
		screen.findViewById(R.id.search_icon_btnid).performClick();
		assertEquals(View.VISIBLE, field.getVisibility());

		field.setText("Village 01");
		// "Village 01" matches 010 through 019, ten names, and numbering restarts at 1 in the
		// filtered list. Deleting the last character leaves "Village 0", which matches 001 through
		// 099, 99 names.
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("1)  Village 010", row(0));
		field.getText().delete(9, 10);
		assertEquals(99, list.getAdapter().getCount());
		field.setText("Village 9");
		// Names stop at 320, so none starts with "Village 9". The list then hides, and the
		// no-record text quotes the query.
		assertEquals(View.GONE, list.getVisibility());
		assertEquals("There is no record for your search 'Village 9'",
				((TextView) screen.findViewById(R.id.noRecordTxt_id)).getText().toString());

		screen.findViewById(R.id.search_icon_btnid).performClick();
		assertEquals(View.GONE, field.getVisibility());
		assertEquals(320, list.getAdapter().getCount());
	}
}
