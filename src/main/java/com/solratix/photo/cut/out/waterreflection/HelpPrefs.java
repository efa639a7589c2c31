package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class HelpPrefs {
	
	/**
	 * Changing this key name makes every install read the default again.
	 */
	private static final String PREF_SHOW_MANUAL_HELP = "manual_help9";
	

	/**
	 * A missing key and a null activity both count as true, so the help shows until it is
	 * explicitly set to false.
	 */
	public static boolean shouldShowManualHelp(Activity activity) {
		if (activity != null) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			return prefs.getBoolean(PREF_SHOW_MANUAL_HELP, true);
		}
		return true;
	}
	
	public static void setShowManualHelp(Activity activity, boolean show) {
		if (activity != null) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(PREF_SHOW_MANUAL_HELP, show);
			// commit() writes synchronously before returning.
			editor.commit();
		}
	}
}
