/*
 * Shows the user's saved images as a grid. onCreate starts loading an interstitial ad, lists every
 * file in the save folder on external storage and adds each absolute path to an ImageGridAdapter
 * that is given this activity. onItemOpened shows the interstitial only after it has loaded, so a
 * failed or unfinished load is skipped.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * My works: a grid of the images the editors saved; a tap opens Sharinphts with that image.
 */
public class My_woks extends Activity {
	/**
	 * Created in onCreate. It stays null only if the InterstitialAd constructor threw, which is
	 * why onItemOpened checks it.
	 */
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_works);

		// Ad setup failures are swallowed so the grid still opens without an interstitial.
		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
			interstitialAd.setAdListener(new GalleryAdListener(this));
			interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
		} catch (Exception ignored) {
		}

		ImageGridAdapter adapter = new ImageGridAdapter(this, this);
		// The folder Portrait_acts.saveImage and LAndscp_maineditor.saveEditedImage write to;
		// listFiles() is null while nothing has been saved.
		File[] works = new File(Environment.getExternalStorageDirectory().toString()
				+ getString(R.string.save_address)).listFiles();
		if (works != null) {
			for (File work : works) {
				// Paths are added in the order listFiles returns them, and File does not promise
				// any particular order.
				adapter.addPath(work.getAbsolutePath());
			}
		}
		((GridView) findViewById(R.id.worksgrid)).setAdapter(adapter);
	}

	// Called after Sharinphts has been started, as the editors show theirs after a save.
	void onItemOpened() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}
