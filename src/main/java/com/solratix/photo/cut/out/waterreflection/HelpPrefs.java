package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class HelpPrefs {
	
	/**
	 * Changing this key name makes every install read the default again.
	 */
	private static final String PREF_MANUAL_HELP_SHOWN = "manual_help9";
	

	/**
	 * A missing key and a null activity both count as shown (true), so help appears shown until it
	 * is explicitly set to false.
	 */
	public static boolean isManualHelpShown(Activity activity) {
		if (activity != null) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			return prefs.getBoolean(PREF_MANUAL_HELP_SHOWN, true);
		}
		return true;
	}
	
	public static void setManualHelpShown(Activity activity, boolean shown) {
		if (activity != null) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(PREF_MANUAL_HELP_SHOWN, shown);
			// commit() writes synchronously before returning.
			editor.commit();
		}
	}
}
