/*
 * One Robolectric test builds a fresh Advertise activity for each close path, since the first one
 * is already finishing. It checks that both a back_btnid click and an onKeyDown call with
 * KEYCODE_BACK leave the page finishing.
 */
package com.evrarex.vkhooda;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The advertise page closes by its back button and by the back key. */
@RunWith(RobolectricTestRunner.class)
public class AdvertiseTest {

	@Test
	public void backButtonAndBackKeyCloseThePage() {
		Advertise page = Robolectric.buildActivity(Advertise.class).setup().get();
		page.findViewById(R.id.back_btnid).performClick();
		assertTrue(page.isFinishing());

		page = Robolectric.buildActivity(Advertise.class).setup().get();
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}
}
