/*
 * Stores one layer's offset, scales, rotation, flip, eraser radius and colour values, and writes
 * them to a Parcel in a fixed order that its Parcel constructor reads back. LayerSettings reads
 * and updates the offset and scales during gestures, and reads the radius to size the brush.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Per-layer transform and eraser settings, passed between components as a Parcelable.
 */
public class LayerState implements Parcelable {
    /**
     * 1.0 means the bitmap's own size; resizeLayer may store any float here, including zero or a
     * negative value.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    /**
     * Has a getter but no setter, so outside the defaults it is set only by the parcel
     * constructor.
     */
    private int rotate = 0;
    /**
     * Whole pixels; the gesture code truncates or rounds float positions before storing them.
     */
    private int x, y;
    private boolean flip = false;
    /**
     * Eraser radius as a fraction of the layer size. 0.05 on a 400×300 layer gives a 20 px brush.
     */
    private float radiusEraser = 0.05f;
    /**
     * These have no accessors in this class, so apart from their defaults they change only through
     * the parcel constructor.
     */
    private float hue = 180;
    private float lightness = 100;
    private float saturation = 100;
    /**
     * changed is not written to the parcel, so it is false after unparcelling.
     */
    public boolean changed = false;

    @Override
    public String toString() {
        return "LayerState{" +
                "scaleX=" + scaleX +
                ", scaleY=" + scaleY +
                ", rotate=" + rotate +
                ", x=" + x +
                ", flip=" + flip +
                ", radiusEraser=" + radiusEraser +
                ", hue=" + hue +
                ", lightness=" + lightness +
                ", saturation=" + saturation +
                ", changed=" + changed +
                ", y=" + y +
                '}';
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value.
     */
    protected LayerState(Parcel in) {
        scaleX = in.readFloat();
        scaleY = in.readFloat();
        rotate = in.readInt();
        x = in.readInt();
        // Any non-zero byte reads back as true.
        flip = in.readByte() != 0;
        radiusEraser = in.readFloat();
        hue = in.readFloat();
        lightness = in.readFloat();
        saturation = in.readFloat();
        y = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(scaleX);
        dest.writeFloat(scaleY);
        dest.writeInt(rotate);
        dest.writeInt(x);
        // flip is stored as a single byte, 1 or 0.
        dest.writeByte((byte) (flip ? 1 : 0));
        dest.writeFloat(radiusEraser);
        dest.writeFloat(hue);
        dest.writeFloat(lightness);
        dest.writeFloat(saturation);
        // y is written last, after the colour values rather than next to x, and the constructor
        // reads it back at the same point.
        dest.writeInt(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Raw Creator type; it is found by name as the static CREATOR field.
     */
    public static final Creator CREATOR = new LayerStateCreator();

    public float getRadiusEraser() {
        return radiusEraser;
    }

    public void setRadiusEraser(float radiusEraser) {
        this.radiusEraser = radiusEraser;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float sx) {
        this.scaleX = sx;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float sy) {
        this.scaleY = sy;
    }

    public int getRotate() {
        return rotate;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Leaves every field at its declared default.
     */
    public LayerState() {

    }

    /**
     * Flips the flag and returns the new state as 1 or 0, the form used for the parcel byte.
     */
    public int toggleFlip() {
        flip = !flip;
        return flip ? 1 : 0;
    }
}
