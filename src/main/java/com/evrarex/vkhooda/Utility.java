/*
 * Shared constants plus searchingMode, a mutable static that DirectoryContactsList sets to
 * NO_SEARCH before each lookup.
 */
package com.evrarex.vkhooda;

public class Utility {

	public static String BASE_URL="http://directory-host.example/usersignup.php?";
	
	/**
	 * Letter-bar labels with "-" separators between groups; DirectoryContactsList shows only the
	 * first 33 of these 34 entries and uses each index as the view id.
	 */
	public static String[] Alphabets = new String[]{"A","B","C","D","-","E","F","G","H","-","I","J","K","L","-","M","N","O","P","-","Q","R","S","T","-","U","V","W","X","Y","-","Z","-","-"};
	
	public static String EMP_ID="emp_id";
	
	public static String searchingMode = "";
	
	public static String BYNAME = "ByName";
	public static String BYVILLAGE = "ByVillage";
	
	public static String ALL_RECORDS = "ALL_Record";
	public static String VILLAGE_NAME = "Village_Name_Search";
	public static String GOTRA_NAME = "Gotra_Name_Search";
	public static String NO_SEARCH = "noSearch";
}
