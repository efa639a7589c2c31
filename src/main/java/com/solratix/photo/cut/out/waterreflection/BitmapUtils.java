/*
 * Decodes an image file at a reduced size in two passes: first a read of the bounds only, then a
 * sampled decode.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class BitmapUtils {

	/**
	 * Decodes the image file down-sampled by a power of two until its longer side is at most
	 * maxSize; a PNG keeps its transparency. Both callers pass false as the flag, which nothing
	 * reads.
	 */
	static Bitmap decodeScaledBitmap(String path, int maxSize, boolean flag) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int longerSide = Math.max(options.outWidth, options.outHeight);
		options.inSampleSize = 1;
		// Example: a 3000-pixel side with maxSize 1024 doubles the sample to 4, which gives 750.
		while (longerSide / options.inSampleSize > maxSize) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

}
