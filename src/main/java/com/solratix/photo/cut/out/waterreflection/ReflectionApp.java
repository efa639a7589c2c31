/*
 * Process-wide static state and helpers: bitmaps shared between screens, default screen size and
 * frame drawables, a dp-to-pixel conversion and a connectivity check. sourceBitmap is read by the
 * seek listener and the save task, and the save task also sets croppedBitmap. All fields are plain
 * mutable statics, so any screen can read or replace them.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

public class ReflectionApp extends Application {

	public static Bitmap sourceBitmap;
	public static Bitmap cachedBitmap;
	public static String cropFileName = "CropImage.jpg";
	public static Bitmap croppedBitmap;
	
	// Play Store publisher search
	public static String marketPrefix = "market://search?q=pub:";
	public static String marketUrl = marketPrefix + "Example+Studio+Apps";

	public static String encodedValueOne = "AiCv3/w5rKDu/w1o+aIzf6kRC3vfhTWYrPOZwMXm7pMZQoyk2vhl6A==";
	public static String encodedValueTwo = "AiCv3/w5rKDu/w1o+aIzf6kRC3vfhTWYY5wip2VhxP0rqjGsLyh06A==";
	public static String encodedValueThree = "AiCv3/w5rKDu/w1o+aIzf6kRC3vfhTWYUn248Bwx7tMApVhUM2F6PTootGizIrOz";
	
	/**
	 * Default values that hold until some code assigns the real display size.
	 */
	public static int screenWidth = 1080;
	public static int screenHeight = 1920;

	/**
	 * Density comes from the system Resources rather than the passed context, and the cast
	 * truncates: 10 dp at density 2.625 gives 26.25, returned as 26 px.
	 */
	public static int dpToPx(Context context, int dp) {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		return (int) (dp * displayMetrics.density);
	}
	
	/**
	 * Default frame drawables for the portrait and landscape modes; being public statics, other
	 * code can swap them.
	 */
	public static int portraitFrameRes = R.drawable.waterrefportait1;
	public static int landscapeFrameRes = R.drawable.waterlanscp1;
	
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager cm =
	        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

	    // No active network gives null and so false; a connecting network already counts as
	    // available.
	    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	    boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	    return isConnected;
	}

}
