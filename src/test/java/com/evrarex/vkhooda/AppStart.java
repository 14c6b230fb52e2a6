package com.evrarex.vkhooda;

import com.evrarex.vkhooda.dbframework.DBHandler;

import java.lang.reflect.Field;

/**
 * A phone starts each run of the app in a new process; Robolectric keeps static fields from one
 * test to the next. This clears DBHandler's, so that each test's app copies its bundled database
 * as a new install does.
 */
public final class AppStart {

	private AppStart() {
	}

	public static void newProcess() throws Exception {
		for (String name : new String[] { "dbHandler", "checkdb" }) {
			Field field = DBHandler.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
	}
}
