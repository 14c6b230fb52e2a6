/*
 * Opens the app's SQLite database, named DATABASE_NAME, through SQLiteOpenHelper. On first use it
 * seeds the database by copying a prebuilt file from the app's assets into the database path.
 * getInstance must run before ApplicationContext.getDBObject, because it registers the handler
 * there. onCreate and onUpgrade create nothing, so the tables exist only if the copied file has
 * them. The public column constants are what the DAO uses to build its SQL.
 */
package com.evrarex.vkhooda.dbframework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evrarex.vkhooda.context.ApplicationContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHandler extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "REDirectory.db";
    /**
     * SQLiteOpenHelper calls onUpgrade when this number exceeds the stored version. Since
     * onUpgrade adds nothing, raising it leaves the schema unchanged.
     */
    private static final int DATABASE_VERSION = 1;

	// Master table....
    public static final String EMPLYOEE_DATA_TABLE = "emp_dir";

    public static final String NAME = "name";
    public static final String POST = "post_name";
    public static final String CAREOFNAME = "co_name";
    public static final String ADDRESS1  = "location_address";
    public static final String ADDRESS2  = "location_address_2";
    public static final String LOCATION = "location_name";
    public static final String CONTACT_NO = "contact_no";
    public static final String VILLAGE_NAME = "village_name";
    public static final String GOTRA_NAME = "gotra_name";

    /**
     * Column order here gives the cursor positions the DAO reads: _id at 0 through contact_no at
     * 7.
     */
    private static final String CREATE_EMPLYOEE_DATA_TABLE = "create table "+ EMPLYOEE_DATA_TABLE +" ("
    +"_id"+" integer primary key autoincrement, "
    +"name"+" text,"
    +"co_name"+" text,"
    +"post_name"+" text, "
    +"location_name"+" text, "
    +"location_address"+" text, "
    +"location_address_2"+" text, "
    
    +"contact_no"+" text"
    +");";                                                                                                                     
  
    
    // Constants for Database Name 
	private static String APP_PACKAGE ="com.evrarex.vkhooda";
    private static String DB_PATH_PREFIX = "/data/data/"; 
	private static String DB_PATH_SUFFIX = "/databases/"; 
	/**
	 * copyDataBase builds its directory from context.getPackageName() rather than from this value.
	 */
	static String DB_PATH = DB_PATH_PREFIX + APP_PACKAGE + 
					   DB_PATH_SUFFIX; 
	/**
	 * Name of the asset file. It is written to disk under DATABASE_NAME, not under this name.
	 */
	static String DB_NAME1 = "REA_FULLDATA.db";
	static SQLiteDatabase checkdb = null;
	private static DBHandler dbHandler;

	/**
	 * The existence check and copy run only while dbHandler is null, on the first call in a
	 * process. Every call still builds a new handler and re-registers it with ApplicationContext.
	 */
	public static DBHandler getInstance(Context context) {

		if (dbHandler == null) {
			// do this check only once, copy local DB if not present already
			if(!checkDatabase(context, DATABASE_NAME)){
		        try {
		        	copyDataBase(context, DB_NAME1);
		        } catch (IOException e) {
		           // After a failed copy, execution continues. SQLiteOpenHelper will then create
		           // an empty database, and onCreate adds no tables to it.
		           Log.e("", "Database " + DB_NAME1 + " does not exists and there is no Original Version in Asset dir");
		        }
		        
			}
		}
		dbHandler = new DBHandler(context);
		ApplicationContext.setDbHandler(dbHandler);
		return dbHandler;
	}
	
	/**
	 * The databaseName argument is ignored; DATABASE_NAME is always checked. OPEN_READWRITE
	 * without the create flag throws on a missing file, which leaves checkdb null and returns
	 * false.
	 */
	private static boolean checkDatabase(Context context, String databaseName){
		try {
			String myPath = getDatabasePath(context, DATABASE_NAME);
			Log.i("DB eos", "Trying to conntect to : " + myPath);
			checkdb = 
			SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
			Log.i("", "Database " + DATABASE_NAME + " found!");
			Log.i("", "Database " + myPath + " found!");
			checkdb.close();
			} catch (SQLiteException e) {
			Log.i("", "Database " + " does not exists!" + e);
		}
		return checkdb != null ? true : false;
	}
	
	
	/**
	 * Reads the DB_NAME1 asset whatever DB_NAME holds; DB_NAME appears only in log messages. The
	 * bytes are streamed in 1024-byte chunks until read returns -1 at end of input.
	 */
	private static void copyDataBase(Context context, String DB_NAME) throws IOException
	{
		Log.e("", "entered in copy database " + DB_NAME);
		InputStream myInput = context.getAssets().open(DB_NAME1);
		String outFileName = getDatabasePath(context, DATABASE_NAME);
		
		//Check if DB_PATH exists
		Log.i("", "Check if create dir : " + DB_PATH_PREFIX +context.getPackageName() + DB_PATH_SUFFIX);
		File f = new File(DB_PATH_PREFIX +context.getPackageName() + DB_PATH_SUFFIX);

		if (!f.exists()) {
			// mkdir creates only the last directory level, and its result is not checked.
			f.mkdir();
		}
		
		//Copy the local DB
		Log.i("", "Trying to copy local DB to : " + outFileName);
		// FileOutputStream replaces any existing file at this path.
		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
		Log.i("", "DB (" + DB_NAME + ") copied!");

	}
		
	private static String getDatabasePath(Context aContext, String databaseName){
     return aContext.getDatabasePath(databaseName).getPath();
    }
	
	 /**
	  * A value of 1 gives a writable database; any other value gives a readable one.
	  */
	 public SQLiteDatabase getDBObject(int isWrtitable)
	 {
	  return isWrtitable == 1 ? getWritableDatabase()
	    : getReadableDatabase();
	 }

	
	Context myContext;
	/**
	 * Private, so handlers are created only through getInstance.
	 */
	private DBHandler(Context context) 
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext=context;
	}
			
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Tables come with the database copied from the assets
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
	
	
	
}
