/*
 * Reads a file path from the launching intent's data, decodes that file into the preview image,
 * and hands the activity itself to the share button's listener.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Share screen: shows the saved image its intent data names and shares it.
 */
public class Sharinphts extends Activity {
	/**
	 * Filled in onCreate before the share button gets its listener, so it is set by the time a
	 * click arrives.
	 */
	String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_share);

		// The data is a plain absolute path without a scheme, so getPath() gives it back.
		imagePath = getIntent().getData().getPath();
		((ImageView) findViewById(R.id.shareimage)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
		findViewById(R.id.sharebutton).setOnClickListener(new SharePhotoListener(this));
	}
}
