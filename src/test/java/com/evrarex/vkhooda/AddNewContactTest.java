/*
 * Robolectric tests of the AddNewContact form against a UserSignupServer started on a local port:
 * each test points Utility.BASE_URL at that server, fills the eight fields, taps submit and reads
 * the toast that results. Because the post runs off the main thread, message polls the toast count
 * and idles the main looper until a new toast appears. The first test checks a successful
 * registration, the cleared form, the values the server recorded, and a refusal when the same
 * phone is posted again. The second test covers a blank name, a stopped server and no active
 * network.
 */
package com.evrarex.vkhooda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.evrarex.vkhooda.newmembers.AddNewContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import signup.UserSignupServer;

/** The signup form, posted to the signup stand-in that Utility.BASE_URL points at. */
@RunWith(RobolectricTestRunner.class)
public class AddNewContactTest {

	private final UserSignupServer server = new UserSignupServer();
	private AddNewContact form;

	@Before
	public void open() throws Exception {
		// Port 0 makes start bind a free port and return it, so runs never collide on a fixed
		// port.
		Utility.BASE_URL = "http://127.0.0.1:" + server.start(0) + "/usersignup.php?";
		form = Robolectric.buildActivity(AddNewContact.class).setup().get();
	}

	private void fill(String name, String phone) {
		int[] ids = { R.id.fname_edit_id, R.id.careOf_edit_id, R.id.postname_edit_id, R.id.postlocation_edit_id,
				R.id.phoneno_edit_id, R.id.email_edit_id, R.id.address_edit_id, R.id.city_edit_id };
		// Values line up by index with ids. Email is left blank because the server does not
		// require it, and the ampersand and comma check that these fields survive form encoding,
		// which the server's parse URL-decodes.
		String[] values = { name, "S/O Ved Lal", "Clerk", "Post Office Rohtak", phone, "", "Sampla & Kiloi",
				"Rohtak, Haryana" };
		for (int i = 0; i < ids.length; i++)
			((EditText) form.findViewById(ids[i])).setText(values[i]);
	}

	/** The message that a tap shows: at once for a check, later on the main looper for a reply. */
	private String message(int shownBefore) throws InterruptedException {
		// Waits up to 500 rounds of 10 ms, about five seconds, for the toast count to pass
		// shownBefore. If no toast appears in that time, it returns whatever toast is latest, and
		// the caller's assertion then fails on that text.
		for (int wait = 0; ShadowToast.shownToastCount() == shownBefore && wait < 500; wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	private String submit() throws InterruptedException {
		int shown = ShadowToast.shownToastCount();
		form.findViewById(R.id.submit_form_btnid).performClick();
		return message(shown);
	}

	@Test
	public void aFullFormRegistersWithItsValuesAndARepeatedPhoneIsRefused() throws Exception {
		fill("Naveen Lal", "9876500099");
		form.findViewById(R.id.submit_form_btnid).performClick();
		assertEquals("the post runs off the main thread", 0, ShadowToast.shownToastCount());
		assertEquals("Your Registration Request Register successfully.", message(0));
		assertEquals("", ((EditText) form.findViewById(R.id.fname_edit_id)).getText().toString());
		assertEquals(1, server.registered().size());
		Map<String, String> member = server.registered().get(0);
		assertEquals("Naveen Lal", member.get("emp_name"));
		assertEquals("9876500099", member.get("empphone"));
		assertEquals("Sampla & Kiloi", member.get("emp_address"));
		assertEquals("Rohtak, Haryana", member.get("emp_city"));

		fill("Naveen Kumar", "9876500099");
		assertEquals("Your Registration Request Failed.Please try later.", submit());
		assertEquals("Naveen Kumar", ((EditText) form.findViewById(R.id.fname_edit_id)).getText().toString());
		assertEquals(1, server.registered().size());
		server.stop();
	}

	@Test
	public void blankNameNoNetworkAndNoServerGiveTheirMessages() throws Exception {
		fill("", "9876500099");
		assertEquals("Please fill in name.", submit());
		assertEquals(0, server.registered().size());

		fill("Naveen Lal", "9876500099");
		server.stop();
		assertEquals("There is some internal error occured with internet connection.Please try later.", submit());

		ConnectivityManager connectivity = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("Please check your internet connection.", submit());
	}
}
