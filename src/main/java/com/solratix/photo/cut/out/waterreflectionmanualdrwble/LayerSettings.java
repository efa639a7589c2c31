/*
 * Holds one image layer and turns raw touch events into a move, an edge or corner resize, or an
 * erase stroke on it. onTouch chooses the behaviour. With no eraser attached, the down event
 * records which handle is under the finger, and move events then shift or rescale the offset and
 * scales kept in LayerState. With editing on, move events go to EraserEffect with a brush size
 * worked out from the current bounds. lastX, lastY, mode and anchorRect carry one gesture across
 * events, and setBitmap must come before any touch because getBounds reads the bitmap size.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

import com.solratix.photo.cut.out.waterreflection.eraser.EraserEffect;

/**
 * One layer: its bitmap, transform state, and the touch handling for moving, resizing or erasing
 * it.
 */
public class LayerSettings implements Parcelable {
    /**
     * Not parcelled; getBounds, handleAt and resizeLayer all scale by or divide by its width and
     * height.
     */
    private Bitmap bitmap;

    /**
     * Holds the offset and scales that getBounds reads and every gesture writes.
     */
    private LayerState layerState = null;
    /**
     * Boxed so a missing start point can be told apart from a real coordinate of zero; both stay
     * null until the first down or move event.
     */
    private Float lastX = null;
    private Float lastY = null;

    /**
     * Set by handleAt on each down event while not editing, and set back to -1 on up; a down while
     * editing leaves it unchanged.
     */
    private int mode = -1;
    /**
     * Non-null only between setEditing(true) and setEditing(false); whether it is null is what
     * switches onTouch between transforming and erasing.
     */
    private EraserEffect editController = null;
    /**
     * Nothing in this class sets it except the parcel constructor, so a layer built with the
     * no-arg constructor parcels a null URI.
     */
    private Uri sourceUri;
    /**
     * Null means the next resize move only captures bounds; it is reset on every up.
     */
    private Rect anchorRect = null;

    /**
     * A new layer starts at offset (0, 0) with scale 1, from LayerState's declared defaults.
     */
    public LayerSettings() {
        layerState = new LayerState();
    }

    /**
     * Only the source URI and layer state go through the parcel. The bitmap, eraser and touch
     * state start empty, so getBounds needs setBitmap first.
     */
    protected LayerSettings(Parcel in) {
        // The read order must match writeToParcel: the URI first, then the state.
        sourceUri = in.readParcelable(Uri.class.getClassLoader());
        layerState = in.readParcelable(LayerState.class.getClassLoader());
    }

    /**
     * The Parcelable framework looks up this public static field by name, so it must keep this
     * name.
     */
    public static final Creator CREATOR = new SettingsCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public LayerState getLayerState() {
        return layerState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sourceUri, flags);
        dest.writeParcelable(layerState, flags);
    }

    /**
     * Scaled layer rectangle; needs a non-null bitmap. For example, x=10, width 200, scaleX 1.5
     * gives right = 310.
     */
    public Rect getBounds() {
        // Left and top are the unscaled offset; the int casts truncate, so a right edge of 310.9
        // becomes 310.
        return new Rect(
                layerState.getX(),
                layerState.getY(),
                (int) (layerState.getX() + bitmap.getWidth() * layerState.getScaleX()),
                (int) (layerState.getY() + bitmap.getHeight() * layerState.getScaleY())
        );
    }

    public EraserEffect getEditController() {
        return editController;
    }

    /**
     * Each call builds a new EraserEffect, whose saved undo state is the bitmap as it is at that
     * moment.
     */
    private void attachController() {
        editController = new EraserEffect();
        // The undo state is saved as soon as editing starts, before any stroke.
        editController.saveUndoState(this);
    }

    /**
     * The null check lets this run even when editing was never started.
     */
    private void detachController() {
        if (editController != null)
            editController.release();
        editController = null;
    }

    /**
     * Always returns true, so the view keeps receiving the rest of the gesture.
     */
    public boolean onTouch(MotionEvent event) {
        // Raw view coordinates are compared directly with getBounds, so the layer offset and the
        // touch points must use the same origin.
        float curX = event.getX();
        float curY = event.getY();
        // getAction is not masked, so a secondary pointer's down or up event matches no case and
        // is ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = curX;
                lastY = curY;
                // While editing, a down only starts a new stroke, and handle detection is skipped.
                if (editController != null) editController.resetStroke();
                else mode = handleAt(curX, curY);
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger ends any resize and drops the anchor, so the next gesture
                // starts as a plain move.
                mode = -1;
                anchorRect = null;
                // The stroke begun at the last down is handed to the controller together with this
                // layer.
                if (editController != null) editController.finishStroke(this);
                break;

            case MotionEvent.ACTION_MOVE:
                // Covers a move that arrives without a preceding down event.
                if (lastX == null || lastY == null) {
                    lastX = curX;
                    lastY = curY;
                }
                if (editController == null) {
                    // Mode -1 drags the whole layer; modes 0 to 7 drag an edge or corner.
                    if (mode == -1)
                        moveLayer(curX, curY);
                    else
                        resizeLayer(curX, curY);
                } else {
                    // The brush size uses the larger side, e.g. 400×300 bounds at 0.05 gives 20
                    // px.
                    editController.eraseAt(this, curX, curY,
                            (int) Math.max(getBounds().width() * layerState.getRadiusEraser(), getBounds().height() * layerState.getRadiusEraser()));
                }
                break;
        }
        return true;
    }

    /**
     * The first call only captures the anchor bounds. Because lastX/lastY are not advanced, the
     * next call's delta includes that first motion.
     */
    private void resizeLayer(float curX, float curY) {
        if (anchorRect == null) {
            // The bounds are captured here, before any scale changes, so the left and top ratios
            // measure from the edges as they were when the drag began.
            anchorRect = getBounds();
        } else {
            Rect bounds = getBounds();
            float moveX = curX - lastX;
            float moveY = curY - lastY;

            // newX and newY are the offset shifted by the move; only the modes that drag the left
            // or top edge store them.
            float newX = layerState.getX() + moveX;
            float newY = layerState.getY() + moveY;

            // Left and top ratios keep the anchor's right and bottom edges fixed. For example,
            // anchor right 300 and new x 80 with bitmap width 200 gives scaleX 1.1.
            float ratioLeft = (anchorRect.right - newX) / bitmap.getWidth();
            float ratioTop = (anchorRect.bottom - newY) / bitmap.getHeight();
            // Right and bottom ratios keep the current left and top edges fixed and extend by the
            // move.
            float ratioRight = (bounds.right + moveX - layerState.getX()) / bitmap.getWidth();
            float ratioBottom = (bounds.bottom + moveY - layerState.getY()) / bitmap.getHeight();
            // Modes run clockwise from top-left: 0 top-left, 1 top, 2 top-right, 3 right, 4
            // bottom-right, 5 bottom, 6 bottom-left, 7 left. No scale is clamped, so dragging past
            // the opposite edge gives zero or negative scale.
            switch (mode) {
                case 0:
                    // Mode 0 moves both the top and the left edge and rescales both axes, so the
                    // anchor's bottom-right corner stays where it was.
                    layerState.setY((int) newY);
                    layerState.setScaleY(ratioTop);
                    layerState.setX((int) newX);
                    layerState.setScaleX(ratioLeft);
                    break;
                case 1:
                    layerState.setY((int) newY);
                    layerState.setScaleY(ratioTop);
                    break;
                case 2:
                    layerState.setScaleX(ratioRight);
                    layerState.setY((int) newY);
                    layerState.setScaleY(ratioTop);
                    break;
                case 3:
                    layerState.setScaleX(ratioRight);
                    break;
                case 4:
                    layerState.setScaleX(ratioRight);
                    layerState.setScaleY(ratioBottom);
                    break;
                case 5:
                    layerState.setScaleY(ratioBottom);
                    break;
                case 6:
                    layerState.setScaleY(ratioBottom);
                    layerState.setX((int) newX);
                    layerState.setScaleX(ratioLeft);
                    break;
                case 7:
                    layerState.setX((int) newX);
                    layerState.setScaleX(ratioLeft);
                    break;
            }
            // These advance only after a real resize step, never on the capture step.
            lastX = curX;
            lastY = curY;
        }
    }

    /**
     * The resize mode of the corner or edge handle under the point, each reaching a tenth of the
     * layer's size from its edge, or -1 (move) away from them.
     */
    private int handleAt(float x, float y) {
        Rect bounds = getBounds();
        // Integer division: a 100 px wide layer gets a 10 px zone, and a layer under 10 px wide
        // gets 0, so only exact edge hits count there.
        boolean left = Math.abs(x - bounds.left) <= bounds.width() / 10;
        boolean right = Math.abs(x - bounds.right) <= bounds.width() / 10;
        // Top and bottom are tested before the sides, so a point in both bands becomes a corner.
        // For example, (98, 98) on bounds 0..100 is in the right and bottom bands and gives 4.
        // When left and right both match on a narrow layer, left wins.
        if (Math.abs(y - bounds.top) <= bounds.height() / 10) return left ? 0 : right ? 2 : 1;
        if (Math.abs(y - bounds.bottom) <= bounds.height() / 10) return left ? 6 : right ? 4 : 5;
        return left ? 7 : right ? 3 : -1;
    }

    private void moveLayer(float curX, float curY) {
        int x = layerState.getX();
        int y = layerState.getY();
        // Each delta is rounded separately, e.g. a move from 10.4 to 11.0 shifts the layer by 1
        // px.
        y += Math.round(curY - lastY);
        x += Math.round(curX - lastX);
        layerState.setX(x);
        layerState.setY(y);
        lastX = curX;
        lastY = curY;
    }

    /**
     * Each true call creates a new controller with a fresh undo baseline.
     */
    public void setEditing(boolean isEdit) {
        if (isEdit) {
            attachController();
        } else {
            detachController();
        }
    }

    /**
     * Does nothing unless editing is active.
     */
    public void restoreOriginal() {
        if (editController != null)
            editController.resetToBackup(this);
    }
}
