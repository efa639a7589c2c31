/*
 * Builds the reflection bitmap from the bitmap Fether_acts is showing. The water drawable is
 * rendered at the same size as a tint layer, and then the output is filled row by row with pixels
 * that are mirrored, shifted by the wave, tinted and faded.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * The water reflection an effect shows under the picture on the reflection screen.
 */
final class BitmapReflector {

	/**
	 * Fether_acts.currentBitmap mirrored top to bottom, same size: each row shifted sideways by a
	 * wave of effectIndex * 3 pixels (0 is still water), mixed with the water drawable frameResId
	 * by that drawable's alpha, and fading out over the first reflectionSize percent of the rows.
	 */
	static Bitmap reflect(Fether_acts activity, int effectIndex, int frameResId, int reflectionSize) {
		Bitmap source = Fether_acts.currentBitmap;
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);

		Bitmap water = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Drawable drawable = activity.getResources().getDrawable(frameResId);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(new Canvas(water));
		int[] tint = new int[width * height];
		water.getPixels(tint, 0, width, 0, 0, width, height);

		// Example: height 400 and reflectionSize 50 give 200 fade rows. The max of 1 keeps the
		// fade division from dividing by zero when the percent rounds down to 0.
		int fadeRows = Math.max(1, height * reflectionSize / 100);
		int[] mirrored = new int[width * height];
		for (int y = 0; y < Math.min(fadeRows, height); y++) {
			// The shift follows sin(y/3), so the wave repeats about every 19 rows. effectIndex 2
			// shifts each row by up to 6 pixels either way.
			int shift = (int) Math.round(effectIndex * 3 * Math.sin(y / 3.0));
			int fade = 255 * (fadeRows - y) / fadeRows;
			for (int x = 0; x < width; x++) {
				// Row y reads source row height-1-y, which flips the picture. The clamp repeats
				// the edge pixel when the shift runs past either side.
				int pixel = pixels[(height - 1 - y) * width + Math.max(0, Math.min(width - 1, x + shift))];
				int w = tint[y * width + x];
				int mix = Color.alpha(w);
				// Water alpha 0 keeps the picture's colour and 255 takes the water's. Rows from
				// fadeRows down stay fully transparent.
				mirrored[y * width + x] = Color.argb(Color.alpha(pixel) * fade / 255,
						(Color.red(pixel) * (255 - mix) + Color.red(w) * mix) / 255,
						(Color.green(pixel) * (255 - mix) + Color.green(w) * mix) / 255,
						(Color.blue(pixel) * (255 - mix) + Color.blue(w) * mix) / 255);
			}
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(mirrored, 0, width, 0, 0, width, height);
		return result;
	}

}
