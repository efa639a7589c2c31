/*
 * Holds all placement of the sticker in one Matrix from bitmap pixels to view pixels; drawing, hit
 * tests and handle positions all go through it, and every gesture only post-concatenates onto it.
 * The first placement waits until both a bitmap and a non-zero size are known, whichever arrives
 * last. Touch handling is a small state machine in mode: ACTION_DOWN picks delete, handle or drag,
 * a second finger turns a drag into a pinch, and any finger lifting ends the gesture. The listener
 * is told of selection and deletion; the view never removes itself.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One bitmap drawn through a matrix over the whole sticker layer: one finger moves it, two fingers
 * or the corner handle scale and rotate it. In edit mode it shows a frame, a delete handle (top
 * left) and a scale/rotate handle (bottom right). A touch that misses it is not taken, so the
 * views below still get it.
 */
public class StickerView extends View {
    /**
     * Gesture modes kept in mode between events; in NONE, moves change nothing until the next
     * ACTION_DOWN.
     */
    private static final int NONE = 0, DRAG = 1, PINCH = 2, HANDLE = 3;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Package-visible; writing it directly skips the redraw that setInEdit triggers.
     */
    boolean inEdit;
    /**
     * True once placeIfSized has set the starting matrix; setImageBitmap clears it, so a new
     * bitmap starts from the default placement and earlier moves are lost.
     */
    private boolean placed;
    private StickerListener listener;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels; the drawn handle circles and the touch reach in near both use it, so they
     * match.
     */
    private final float handleRadius;
    private int mode = NONE;
    /**
     * lastX and lastY serve DRAG; startDistance and startAngle hold the previous step's span and
     * angle for PINCH and HANDLE, and transform updates them after each step.
     */
    private float lastX, lastY, startDistance, startAngle;
    /**
     * Pivot of HANDLE mode, fixed at ACTION_DOWN as the midpoint of the top-left and bottom-right
     * corners, which is the bitmap's centre on screen.
     */
    private final float[] centre = new float[2];

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        // Raw pixels, unlike handleRadius.
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        handlePaint.setColor(Color.BLUE);
    }

    public void setImageResource(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        placeIfSized();
        invalidate();
    }

    public void setOperationListener(StickerListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Also places a bitmap that was set before layout, while the width and height were still
        // 0.
        placeIfSized();
    }

    /** Starts the bitmap centred in the view, fitted into 200 px. */
    private void placeIfSized() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The longer side becomes 200 px, small bitmaps included: an 800x400 bitmap gets scale
        // 0.25 and shows as 200x100, and the translate then puts it at (440, 910) in a 1080x1920
        // view.
        float scale = 200f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    /** The four corners on screen: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(),
                0, bitmap.getHeight()};
        // Mapping through the matrix gives the scaled and rotated corners, so the frame follows
        // rotation.
        matrix.mapPoints(pts);
        return pts;
    }

    private boolean inside(float x, float y) {
        // Maps the touch back into bitmap pixels with the inverse matrix, so the test follows
        // rotation exactly instead of using an axis-aligned box.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()).contains(p[0], p[1]);
    }

    private boolean near(float x, float y, float px, float py) {
        // A touch exactly handleRadius away still counts.
        return Math.hypot(x - px, y - py) <= handleRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            // Each pass draws the edge from one corner to the next; % 8 wraps the last edge from
            // bottom left back to top left.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap the view takes no touches at all, so they reach the views below.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is tested before the scale handle and the body, so where handles overlap
                // on a tiny sticker the touch deletes; handles count only in edit mode, even where
                // they stick out past the bitmap.
                if (inEdit && near(x, y, c[0], c[1])) {
                    if (listener != null) {
                        listener.deleteSticker();
                    }
                    // Consumed without entering a mode, so the rest of this touch does nothing.
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = HANDLE;
                    centre[0] = (c[0] + c[4]) / 2;
                    centre[1] = (c[1] + c[5]) / 2;
                    // Later moves scale and rotate by the change of distance and angle from the
                    // centre to the finger, so the handle follows the finger.
                    startDistance = distance(centre[0], centre[1], x, y);
                    startAngle = angle(centre[0], centre[1], x, y);
                    return true;
                }
                // Declining ACTION_DOWN means no later event of this touch comes here.
                if (!inside(x, y)) {
                    return false;
                }
                if (listener != null) {
                    // Fires on every touch-down inside the body, even when this sticker is already
                    // the selected one.
                    listener.selectSticker(this);
                }
                mode = DRAG;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a drag becomes a pinch, and only at exactly two fingers; a third finger, or
                // a second one during HANDLE, is consumed but ignored.
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = PINCH;
                    startDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
                    // The pivot is the fingers' midpoint, so the sticker scales and turns around
                    // the pinch.
                    transform(distance(x0, y0, x1, y1), angle(x0, y0, x1, y1), (x0 + x1) / 2, (y0 + y1) / 2);
                } else if (mode == HANDLE) {
                    transform(distance(centre[0], centre[1], x, y), angle(centre[0], centre[1], x, y),
                            centre[0], centre[1]);
                }
                // Redraws on every move, even in NONE mode.
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any one finger ends the gesture; the finger still down does not drag
                // again until a new ACTION_DOWN.
                mode = NONE;
                return true;
        }
        return true;
    }

    /** Scales by the distance ratio and rotates by the angle change since the last step. */
    private void transform(float distance, float angle, float px, float py) {
        // Incremental: span 100 then 150 scales by 1.5, angle 10 then 25 turns by 15 degrees.
        // Crossing 180, e.g. 179 to -179, turns by -358, the same as +2. A zero reference span
        // skips scaling but still rotates.
        if (startDistance > 0) {
            matrix.postScale(distance / startDistance, distance / startDistance, px, py);
        }
        matrix.postRotate(angle - startAngle, px, py);
        startDistance = distance;
        startAngle = angle;
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        // Degrees from -180 to 180 in screen coordinates, where y grows downward, so a clockwise
        // turn increases it.
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }
}
