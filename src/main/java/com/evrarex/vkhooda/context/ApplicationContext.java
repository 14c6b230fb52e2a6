/*
 * Holds, in a static field, the DBHandler that DBHandler.getInstance registers, and opens
 * databases through it. setDbHandler must have run before any getDBObject call.
 */
package com.evrarex.vkhooda.context;

import android.database.sqlite.SQLiteDatabase;

import com.evrarex.vkhooda.dbframework.DBHandler;

public class ApplicationContext
{ 
    private static DBHandler dbHandler;    
    public static void setDbHandler(DBHandler dbHandler) {
		ApplicationContext.dbHandler = dbHandler;
	}
	public static SQLiteDatabase getDBObject(int isWrtitable)
    {
    	return dbHandler.getDBObject(isWrtitable);
    }
  
}
