/*
 * Converts dp to pixels; the cast drops the fraction, so 6 dp at density 2.625 gives 15.75,
 * returned as 15.
 */
package com.solratix.photo.cut.out.waterreflection.eraser;

import android.content.res.Resources;
import android.util.TypedValue;

public class DensityUtils {
    /**
     * Density-independent pixels to pixels with the given resources' display metrics, truncated.
     */
    public static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics());
    }
}
