/*
 * Rotates an integer point about a centre by an angle in radians and truncates the result toward
 * zero. For example, with centre (0,0) and angle π/2, the point (1,0) becomes (0,-1).
 */
package com.solratix.photo.cut.out.waterreflection.eraser;

import android.graphics.Point;

public class PointUtils {
    public static Point rotatePoint(Point center, Point point, double angle) {
        double px = point.x;
        double py = point.y;
        double ox = center.x;
        double oy = center.y;

        double cosang = Math.cos(angle);
        double sinang = Math.sin(angle);
        double xprime = cosang * (px - ox) + sinang * (py - oy) + ox;
        double yprime = (py - oy) * cosang - sinang * (px - ox) + oy;

        Point ret = new Point((int) xprime, (int) yprime);

        return ret;
    }
}
