package br.com.blackmountain.util.filters;

/**
 * Stand-in for the native image filters of br.com.blackmountain.util.filters, a native library
 * that can't be had here. No native library is loaded, so isAvailable() is false and the eraser
 * (EraserEffect) uses its own Java path instead of alphaFill.
 */
public class NativeFilter {

    public static boolean isAvailable() {
        return false;
    }

    /**
     * Would lower the alpha of the ARGB pixels (row-major, width w) along (x0,y0)-(x1,y1) with a
     * round brush and return how many pixels reached alpha 0. There is no native code to do it.
     */
    public static int alphaFill(int w, int h, int[] pixels, int pixelsLength, int x0, int y0, int x1, int y1,
            int brushSize) {
        throw new UnsupportedOperationException("no native filter library is loaded");
    }
}
