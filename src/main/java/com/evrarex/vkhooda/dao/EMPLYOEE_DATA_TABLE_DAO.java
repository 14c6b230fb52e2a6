/*
 * Reads and writes rows of the emp_dir table through a SQLiteDatabase that the caller passes in.
 * One shared instance comes from getInstance. Its DTO field is reused as scratch for every row it
 * binds or builds. The query methods map cursor columns by position: _id at 0, then name, co_name,
 * post_name, location_name, location_address, location_address_2 and contact_no at 1 to 7.
 * Failures are caught rather than thrown: insert returns false, the queries return the rows
 * collected so far, and deleteByID returns false.
 */
package com.evrarex.vkhooda.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.evrarex.vkhooda.Utility;
import com.evrarex.vkhooda.dbframework.DBHandler;
import com.evrarex.vkhooda.dto.DTO;
import com.evrarex.vkhooda.dto.EMPLYOEE_DATA_TABLE_DTO;

import java.util.ArrayList;
import java.util.List;

public class EMPLYOEE_DATA_TABLE_DAO {

	/**
	 * Log tag used when a query method catches an exception.
	 */
	private static final String DAO = "EMPLOYEEDATADAO";
	private static EMPLYOEE_DATA_TABLE_DAO empDataTabelDAO;
	/**
	 * Overwritten by each insert and by each row a query builds. Because the instance is shared,
	 * callers must not hold on to this field itself.
	 */
	private EMPLYOEE_DATA_TABLE_DTO empDataTabelDTO = null;

	private EMPLYOEE_DATA_TABLE_DAO() {
	}

	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static EMPLYOEE_DATA_TABLE_DAO getInstance() {
		if (empDataTabelDAO == null)
			empDataTabelDAO = new EMPLYOEE_DATA_TABLE_DAO();
		return empDataTabelDAO;
	}

	/**
	 * Inserts one row and closes dbObject in every case, so the caller needs a fresh handle for
	 * its next call. A DTO of another type fails the cast, and Android's bindString throws on a
	 * null getter value. Both are caught and give false.
	 */
	public boolean insert(DTO dtoObject, SQLiteDatabase dbObject) {

		boolean success = true;
		SQLiteStatement stmt = null;

		try {
			this.empDataTabelDTO = (EMPLYOEE_DATA_TABLE_DTO) dtoObject;
			// Compile a statement
			stmt = dbObject
					.compileStatement("INSERT INTO " + DBHandler.EMPLYOEE_DATA_TABLE
							+ " ("
							+ DBHandler.NAME
							+ "," + DBHandler.CAREOFNAME
							+ "," + DBHandler.POST
							+ "," + DBHandler.LOCATION
							+ "," + DBHandler.ADDRESS1
							+ "," + DBHandler.ADDRESS2
							+ "," + DBHandler.CONTACT_NO
							
                            + ") " + "values (?,?,?,?,?,?,?)"); 
                            
	// values		
			stmt.bindString(1, empDataTabelDTO.getName());
			stmt.bindString(2, empDataTabelDTO.getcName());
			stmt.bindString(3, empDataTabelDTO.getPost());
			stmt.bindString(4, empDataTabelDTO.getLocation());
			stmt.bindString(5, empDataTabelDTO.getAddress1());
			
			stmt.bindString(6, empDataTabelDTO.getAddress2());
			stmt.bindString(7, empDataTabelDTO.getContactNo());

			// executeInsert returns the new row id, or -1 on failure. Autoincrement ids start at
			// 1, so a result of 0 or less means no row was added.
			if (stmt.executeInsert() <= 0)
				success = false;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		} finally {
			Log.i("Bind Statement", "" + stmt);
			if (stmt != null)
				stmt.close();
			// The caller's database is closed here even when the insert failed.
			dbObject.close();
		}
		return success;
	}

	/**
	 * Picks a query by searchMode, compared ignoring case, and matches nameStart as a prefix. For
	 * example, "Ra" becomes the pattern "Ra%", which matches "Ram" and "Rajesh", ignoring ASCII
	 * case as SQLite's LIKE does. A null searchMode throws inside the try, so the result is an
	 * empty list. dbObject is always closed before returning.
	 */
	public List<EMPLYOEE_DATA_TABLE_DTO> getRecords(SQLiteDatabase dbObject, String nameStart, String searchMode) {
		List<EMPLYOEE_DATA_TABLE_DTO> empDataList = new ArrayList<EMPLYOEE_DATA_TABLE_DTO>();
		Cursor cursor = null;

		try {
			// NO_SEARCH and BYNAME run the same prefix query on the name column.
			if (searchMode.equalsIgnoreCase(Utility.NO_SEARCH)) {
				cursor = dbObject.rawQuery("SELECT * FROM " + DBHandler.EMPLYOEE_DATA_TABLE + " where "
						+ DBHandler.NAME + " like ?", new String[] { nameStart + "%" });
			}
			else if (searchMode.equalsIgnoreCase(Utility.BYNAME)) {
				cursor = dbObject.rawQuery("SELECT * FROM " + DBHandler.EMPLYOEE_DATA_TABLE + " where "
						+ DBHandler.NAME + " like ?", new String[] { nameStart + "%" });
			
			} 
			else if (searchMode.equalsIgnoreCase(Utility.BYVILLAGE)) {
				// BYVILLAGE filters on location_address_2, not on village_name.
				cursor = dbObject.rawQuery("SELECT * FROM " + DBHandler.EMPLYOEE_DATA_TABLE + " where "
						+ DBHandler.ADDRESS2 + " like ?", new String[] { nameStart + "%" });
			}
			else if (searchMode.equalsIgnoreCase(Utility.GOTRA_NAME)) {
				// If nameStart equals ALL_RECORDS, ignoring case, the filter is dropped and every
				// row is returned.
				if(nameStart.equalsIgnoreCase(Utility.ALL_RECORDS))
					cursor = dbObject.rawQuery("SELECT * FROM " + DBHandler.EMPLYOEE_DATA_TABLE, null);
				else	
					cursor = dbObject.rawQuery("SELECT * FROM " + DBHandler.EMPLYOEE_DATA_TABLE +
							" where " + DBHandler.GOTRA_NAME+ " like ?", new String[] { nameStart + "%" });
			}
			
			else if (searchMode.equalsIgnoreCase(Utility.VILLAGE_NAME)) {
				if(nameStart.equalsIgnoreCase(Utility.ALL_RECORDS))
					cursor = dbObject.rawQuery("SELECT * FROM " + DBHandler.EMPLYOEE_DATA_TABLE, null);
					
			
				else
					cursor = dbObject.rawQuery("SELECT * FROM " + DBHandler.EMPLYOEE_DATA_TABLE +
						" where " + DBHandler.VILLAGE_NAME+ " like ?", new String[] { nameStart + "%" });
			} 
			
			else {
				// Any searchMode not matched above returns every row unfiltered.
				cursor = dbObject.rawQuery("SELECT * FROM " + DBHandler.EMPLYOEE_DATA_TABLE, null);
			}
			
			// moveToFirst is false for an empty result, which leaves the list empty.
			if (cursor.moveToFirst()) {
				do {

					// The mode is tested again for each row to choose a mapping. These two modes
					// fill only the id and the columns at positions 11 and 12, leaving the other
					// fields unset.
					if (searchMode.equalsIgnoreCase(Utility.GOTRA_NAME)
							|| searchMode.equalsIgnoreCase(Utility.VILLAGE_NAME)) {
						this.empDataTabelDTO = new EMPLYOEE_DATA_TABLE_DTO();
						this.empDataTabelDTO.setId(cursor.getString(0));
						this.empDataTabelDTO.setGotraName(cursor.getString(11));
						this.empDataTabelDTO.setVillageName(cursor.getString(12));
					
						} 
					else {
						this.empDataTabelDTO = new EMPLYOEE_DATA_TABLE_DTO();
						this.empDataTabelDTO.setId(cursor.getString(0));
						this.empDataTabelDTO.setName(cursor.getString(1));
						this.empDataTabelDTO.setcName(cursor.getString(2));
						this.empDataTabelDTO.setPost(cursor.getString(3));
						this.empDataTabelDTO.setLocation(cursor.getString(4));
						this.empDataTabelDTO.setAddress1(cursor.getString(5));
						this.empDataTabelDTO.setAddress2(cursor.getString(6));
						this.empDataTabelDTO.setContactNo(cursor.getString(7));
						
					}

					// A new DTO is made for each row, so list entries are distinct objects even
					// though the field is reused.
					empDataList.add(this.empDataTabelDTO);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			// An error is only logged. Rows already added stay in the returned list.
			Log.i(DAO, e.toString());
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			dbObject.close();
		}
		return empDataList;
	}

	/**
	 * Looks up one row by _id. The id is bound as text, but the integer primary key column gives
	 * the comparison numeric affinity, so "5" matches row 5. Because _id is unique, the list holds
	 * at most one entry.
	 */
	public List<EMPLYOEE_DATA_TABLE_DTO> getEmployeeDetails(SQLiteDatabase dbObject, String empId)  {

		List<EMPLYOEE_DATA_TABLE_DTO> empSearchDataList = new ArrayList<EMPLYOEE_DATA_TABLE_DTO>();
		Cursor cursor = null;

		try {

			String getUserQuery = "SELECT * FROM " + DBHandler.EMPLYOEE_DATA_TABLE + " WHERE " + "_id"
					+ "=?";
			cursor = dbObject.rawQuery(getUserQuery, new String[] { empId });

			if (cursor.moveToFirst()) {
				do {
					this.empDataTabelDTO = new EMPLYOEE_DATA_TABLE_DTO();
					this.empDataTabelDTO.setId(cursor.getString(0));
					this.empDataTabelDTO.setName(cursor.getString(1));
					this.empDataTabelDTO.setcName(cursor.getString(2));
					this.empDataTabelDTO.setPost(cursor.getString(3));
					this.empDataTabelDTO.setLocation(cursor.getString(4));
					this.empDataTabelDTO.setAddress1(cursor.getString(5));
					this.empDataTabelDTO.setAddress2(cursor.getString(6));
					this.empDataTabelDTO.setContactNo(cursor.getString(7));
					
					empSearchDataList.add(this.empDataTabelDTO);

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			Log.i(DAO, e.toString());
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			dbObject.close();
		}
		return empSearchDataList;
	}

	

	/**
	 * Uses pass as the whole LIKE pattern, with no wildcard appended. A plain name therefore
	 * matches only equal names (ASCII case ignored), and callers must add % or _ themselves for
	 * partial matches.
	 */
	public List<EMPLYOEE_DATA_TABLE_DTO> 
	getItemRecords(SQLiteDatabase dbObject, String pass) {
		List<EMPLYOEE_DATA_TABLE_DTO> empSearchDataList = new ArrayList<EMPLYOEE_DATA_TABLE_DTO>();
		Cursor cursor = null;

		try{

			String getUserQuery = "SELECT * FROM " + DBHandler.EMPLYOEE_DATA_TABLE + " WHERE " + DBHandler.NAME
					+ " like ?";
			cursor = dbObject.rawQuery(getUserQuery, new String[] { pass });

			if (cursor.moveToFirst()) {
				do {
					this.empDataTabelDTO = new EMPLYOEE_DATA_TABLE_DTO();
					this.empDataTabelDTO.setId(cursor.getString(0));
					this.empDataTabelDTO.setName(cursor.getString(1));
					this.empDataTabelDTO.setcName(cursor.getString(2));
					this.empDataTabelDTO.setPost(cursor.getString(3));
					this.empDataTabelDTO.setLocation(cursor.getString(4));
					this.empDataTabelDTO.setAddress1(cursor.getString(5));
					this.empDataTabelDTO.setAddress2(cursor.getString(6));
					this.empDataTabelDTO.setContactNo(cursor.getString(7));
					
					
					empSearchDataList.add(this.empDataTabelDTO);

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			Log.i(DAO, e.toString());
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			dbObject.close();
		}
		return empSearchDataList;
	}

	/**
	 * Returns true once the DELETE runs, even if no row had that id. Unlike the other methods, it
	 * leaves dbObject open.
	 */
	public boolean deleteByID(SQLiteDatabase dbObject,String ID)
	{
		boolean check = false;

		try
		{
		// "emp_dir" here is the same table named by DBHandler.EMPLYOEE_DATA_TABLE.
		String deleteQuery = "DELETE FROM emp_dir where " + "_id" + "=?";
		SQLiteStatement stmt = dbObject.compileStatement(deleteQuery);
		// An unbound parameter is NULL and matches no row
		if (ID != null)
			stmt.bindString(1, ID);
		stmt.execute();
		stmt.close();
		check = true;
	} catch (Exception e){

	}
		return check;
	}
}
