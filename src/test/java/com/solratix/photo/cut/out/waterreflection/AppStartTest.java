/*
 * A Robolectric test that resolves the launcher activity through the package manager, runs it
 * through its lifecycle, and checks that the main menu's five buttons are visible and clickable.
 * It then lays out the window at a fixed 720×1280 size and draws it into a bitmap using native
 * graphics mode, so the saved PNG comes from real rendering.
 */
package com.solratix.photo.cut.out.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app as the launcher does and saves what the screen shows to target/screen.png
 * (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void launcherOpensTheMainMenu() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		// Exactly one launcher activity must be declared; zero or several fail here.
		assertEquals(1, found.size());
		Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
				.asSubclass(Activity.class);
		// setup() runs create, start and resume, so the layout is attached before the button
		// lookups.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		assertTrue(activity instanceof Mainslasjs);
		for (int id : new int[]{R.id.pickphoto, R.id.myworks, R.id.rateapp, R.id.moreapps, R.id.webpage}) {
			View button = activity.findViewById(id);
			// isShown also requires every ancestor to be visible, not only the button itself.
			assertTrue(button.isShown() && button.hasOnClickListeners());
		}

		View screen = activity.getWindow().getDecorView();
		// Measuring and laying out by hand gives a fixed size whatever display Robolectric
		// emulates.
		screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 720, 1280);
		Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// mkdirs creates the folder when it is absent and does nothing when it already exists.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument has no effect on the output.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
