/*
 * Two small integer geometry helpers: a remainder that is never negative for a positive divisor,
 * and the Euclidean distance between two points.
 */
package com.solratix.photo.cut.out.waterreflection.eraser;

public class MathUtils {
    public static int positiveMod(int dividend, int divisor) {
        int mod = dividend % divisor;

        // Java's % keeps the sign of the dividend. For example, -7 % 3 is -1, and adding 3 gives
        // 2.
        if (mod < 0) {
            mod += divisor;
        }

        return mod;
    }

    public static double distance(int x1, int y1, int x2, int y2) {
        double result;
        result = Math.pow((double) (x1 - x2), 2.0D) + Math.pow((double) (y1 - y2), 2.0D);
        result = Math.abs(Math.sqrt(result));
        return result;
    }
}
