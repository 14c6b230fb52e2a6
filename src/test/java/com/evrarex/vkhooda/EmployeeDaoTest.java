/*
 * A single Robolectric test drives EMPLYOEE_DATA_TABLE_DAO directly on a new copy of the bundled
 * database, getting the database for each call from handler.getDBObject(1). It inserts a row,
 * finds that row by name, and deletes it by the id the lookup returned.
 */
package com.evrarex.vkhooda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrarex.vkhooda.dao.EMPLYOEE_DATA_TABLE_DAO;
import com.evrarex.vkhooda.dbframework.DBHandler;
import com.evrarex.vkhooda.dto.EMPLYOEE_DATA_TABLE_DTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The data-access calls that no screen makes, on the bundled emp_dir table. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeDaoTest {

	@Test
	public void insertFindAndDeleteARow() throws Exception {
		AppStart.newProcess();
		DBHandler handler = DBHandler.getInstance(RuntimeEnvironment.getApplication());
		EMPLYOEE_DATA_TABLE_DAO dao = EMPLYOEE_DATA_TABLE_DAO.getInstance();

		EMPLYOEE_DATA_TABLE_DTO member = new EMPLYOEE_DATA_TABLE_DTO();
		member.setName("Naveen Lal");
		member.setcName("S/O Ved Lal");
		member.setPost("Clerk");
		member.setLocation("Post Office Rohtak");
		member.setAddress1("Rohtak, Haryana");
		member.setAddress2("Sampla");
		member.setContactNo("9876500099");
		assertTrue(dao.insert(member, handler.getDBObject(1)));

		// The lowercase query must still match "Naveen Lal", so the name lookup ignores case, and
		// the new row must come back with id "321".
		List<EMPLYOEE_DATA_TABLE_DTO> found = dao.getItemRecords(handler.getDBObject(1), "naveen lal");
		assertEquals(1, found.size());
		assertEquals("321", found.get(0).getId());
		assertEquals("S/O Ved Lal", found.get(0).getcName());
		assertEquals("9876500099", found.get(0).getContactNo());

		assertTrue(dao.deleteByID(handler.getDBObject(1), found.get(0).getId()));
		// Searching again after the delete must find nothing, which shows that deleteByID removed
		// the row found above.
		assertEquals(0, dao.getItemRecords(handler.getDBObject(1), "Naveen Lal").size());
	}
}
