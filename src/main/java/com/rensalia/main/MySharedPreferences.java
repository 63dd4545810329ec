/*
 * Thin reader over the app's default shared preferences. getInt returns def when the key is
 * missing and throws ClassCastException when the key holds another type.
 */
package com.rensalia.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MySharedPreferences {

	SharedPreferences mSharedPreferences;

	@SuppressWarnings("deprecation")
	public MySharedPreferences(Context context) {
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getInt(String key, int def) {
		return mSharedPreferences.getInt(key, def);
	}
}
