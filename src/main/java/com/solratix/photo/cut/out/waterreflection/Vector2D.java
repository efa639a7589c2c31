/*
 * A 2D point with in-place normalization and a signed angle between two vectors in degrees.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.graphics.PointF;

public class Vector2D extends PointF {

	/**
	 * Normalizes both arguments in place, subtracts their atan2 angles and converts radians to
	 * degrees (the constant is 180/π). For example, v1 (1,0) and v2 (0,1) give 90 − 0 = 90. The
	 * result is not wrapped, so it can range over (−360, 360).
	 */
	public static float angleBetween(Vector2D v1, Vector2D v2) {
		v1.normalize();
		v2.normalize();
		float angle = (float) (57.2957795130823209 * (Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x)));
		return angle;
	}
	
	/**
	 * Divides each component by the length in place; a zero vector gives 0/0, so both components
	 * become NaN.
	 */
	public void normalize() {
		float norm = (float) Math.sqrt(x * x + y * y);
		x /= norm;
		y /= norm;
	}

}
