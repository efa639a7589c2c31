/*
 * Keeps the crop shape as a Path plus its bounding CropArea: rectangles and circles are always
 * rebuilt from the area by applyCropArea, while a MANUAL path is the finger's trace and the area
 * is taken from it on lift. onTouch decides per event whether the shape takes it. active marks a
 * finished shape, drawing a manual trace in progress and corner a running drag; reset clears all
 * of them with the path.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.solratix.photo.cut.out.waterreflection.eraser.DensityUtils;

/**
 * The crop shape of Viewcutter, in its unscaled drawing space (the centring offset included). A
 * rectangle or a circle fills the crop area; a finger inside it moves it, a finger at a corner
 * resizes it. In MANUAL mode a finger draws a path, closed when the finger lifts.
 */
class CropManager {
	// how far from a corner a finger still takes it, in stroke widths (1 dp each) on screen
	private static final int CORNER_REACH = 24;

	private DrawMode drawMode = DrawMode.RETANGULAR;
	private final CropArea cropArea = new CropArea();
	private final Path path = new Path();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Sets the outline width, the corner reach and the least size a corner drag leaves;
	 * setStrokeWidth keeps the paint in step.
	 */
	private int strokeWidth = 1;

	// a finished shape: the one rectangle or circle, or a closed manual path
	private boolean active = false;
	private boolean drawing = false;
	// the corner being dragged, clockwise from the top left, or -1 to move the whole shape
	private Integer corner = null;
	/**
	 * Last handled position, the reference for moving the whole shape; null after a lift.
	 */
	private PointF touchPoint = null;

	// switched by BlinkTask
	boolean blinkOn = false;

	CropManager() {
		paint.setStyle(Paint.Style.STROKE);
	}

	DrawMode getDrawMode() {
		return drawMode;
	}

	/**
	 * Changing the mode does not rebuild the path; the old shape stays until applyCropArea or a
	 * new trace.
	 */
	void setDrawMode(DrawMode drawMode) {
		this.drawMode = drawMode;
	}

	boolean isActive() {
		return active;
	}

	boolean hasShape() {
		// True while the path holds a segment, an unfinished manual trace included, whereas
		// isActive waits for a finished shape.
		return !path.isEmpty();
	}

	void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
		paint.setStrokeWidth(strokeWidth);
	}

	CropArea getCropArea() {
		return cropArea;
	}

	Rect getBounds() {
		return new Rect(cropArea.left, cropArea.top, cropArea.right, cropArea.bottom);
	}

	/**
	 * The live path, not a copy.
	 */
	Path getPath() {
		return path;
	}

	PointF getTouchPoint() {
		return touchPoint;
	}

	void reset() {
		path.reset();
		active = false;
		drawing = false;
		corner = null;
		touchPoint = null;
	}

	/**
	 * Rebuilds the rectangle or the circle from the crop area.
	 */
	void applyCropArea() {
		// The oval is inscribed in the area, so the circle becomes an ellipse when the area is not
		// square.
		RectF rect = new RectF(cropArea.left, cropArea.top, cropArea.right, cropArea.bottom);
		path.reset();
		if (drawMode == DrawMode.CIRCLE) {
			path.addOval(rect, Path.Direction.CW);
		} else {
			path.addRect(rect, Path.Direction.CW);
		}
		active = true;
	}

	/**
	 * Returns false for a touch that is not on the shape, so the view may pan instead.
	 */
	boolean onTouch(MotionEvent event, float scale) {
		// x and y are compared directly with the crop area, so the event must already be in its
		// unscaled space; scale only converts the corner reach.
		float x = event.getX();
		float y = event.getY();

		// Not masked, but multi-touch actions fall to default either way and are declined.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (drawMode == DrawMode.MANUAL) {
					// A new trace wipes the previous shape, whatever it was.
					reset();
					path.moveTo(x, y);
					drawing = true;
				} else if (active) {
					// Reach is 24 stroke widths on screen over the zoom: stroke 2 at scale 2 gives
					// 24 drawing units, 48 screen pixels.
					corner = cornerAt(x, y, CORNER_REACH * strokeWidth / scale);
					// A corner wins over the body and reaches past the rectangle; a touch outside
					// both is declined, and clearing corner makes its moves declined too.
					if (corner == -1 && !getBounds().contains((int) x, (int) y)) {
						corner = null;
						return false;
					}
				} else {
					// Without a finished rectangle or circle there is nothing to grab.
					return false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (drawing) {
					path.lineTo(x, y);
				} else if (corner != null) {
					dragTo(x, y);
				} else {
					return false;
				}
				break;
			case MotionEvent.ACTION_UP:
				touchPoint = null;
				if (drawing) {
					// Closing the trace is what makes a manual shape active.
					closePath();
				} else if (corner != null) {
					corner = null;
				} else {
					return false;
				}
				return true;
			default:
				return false;
		}

		// Only a taken ACTION_DOWN or ACTION_MOVE gets here; the point becomes the reference of
		// the next whole-shape move.
		touchPoint = new PointF(x, y);
		return true;
	}

	private int cornerAt(float x, float y, float reach) {
		int[][] corners = {{cropArea.left, cropArea.top}, {cropArea.right, cropArea.top},
				{cropArea.right, cropArea.bottom}, {cropArea.left, cropArea.bottom}};
		for (int i = 0; i < corners.length; i++) {
			// A box test, within reach on both axes; corners are tried top-left, top-right,
			// bottom-right, bottom-left, so on a small area the earlier corner wins.
			if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * A dragged corner stops one stroke width short of the opposite edges.
	 */
	private void dragTo(float x, float y) {
		int ix = (int) x;
		int iy = (int) y;
		if (corner == -1) {
			// Both points are truncated first: a finger going from 10.9 to 12.2 moves the shape by
			// 2.
			int dx = ix - (int) touchPoint.x;
			int dy = iy - (int) touchPoint.y;
			cropArea.left += dx;
			cropArea.right += dx;
			cropArea.top += dy;
			cropArea.bottom += dy;
		} else {
			// Corners 0 and 3 own the left edge, 1 and 2 the right; 0 and 1 own the top, 2 and 3
			// the bottom.
			if (corner == 0 || corner == 3) {
				// With right at 300 and stroke 2, a finger at 350 puts left at 298, so the area
				// never turns inside out.
				cropArea.left = Math.min(ix, cropArea.right - strokeWidth);
			} else {
				cropArea.right = Math.max(ix, cropArea.left + strokeWidth);
			}
			if (corner == 0 || corner == 1) {
				cropArea.top = Math.min(iy, cropArea.bottom - strokeWidth);
			} else {
				cropArea.bottom = Math.max(iy, cropArea.top + strokeWidth);
			}
		}
		// Rebuilt on every step so the outline follows the finger.
		applyCropArea();
	}

	/**
	 * The crop area becomes the bounds of the closed path; a path without an area is dropped.
	 */
	private void closePath() {
		drawing = false;
		// Joins the last point back to the first, so a loose end still makes a closed shape.
		path.close();
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		Rect area = new Rect();
		// roundOut floors left and top and ceils right and bottom, so the area holds the whole
		// trace: 10.4 to 20.6 becomes 10 to 21.
		bounds.roundOut(area);
		// A tap, or a stroke along one axis, has no width or height and leaves no shape.
		if (area.width() > 0 && area.height() > 0) {
			cropArea.left = area.left;
			cropArea.top = area.top;
			cropArea.right = area.right;
			cropArea.bottom = area.bottom;
			active = true;
		} else {
			// The touch-down already reset everything, so the previous shape is gone as well and
			// active stays false.
			path.reset();
		}
	}

	/**
	 * The outline switches between black and white as BlinkTask ticks; the rectangle and the circle
	 * show their corner handles.
	 */
	void draw(Canvas canvas, Context context) {
		// One colour per tick for the whole outline; with no BlinkTask running it stays black.
		paint.setColor(blinkOn ? Color.WHITE : Color.BLACK);
		canvas.drawPath(path, paint);

		if (active && drawMode != DrawMode.MANUAL) {
			Paint handle = new Paint(Paint.ANTI_ALIAS_FLAG);
			handle.setColor(Color.WHITE);
			// Drawn at the area's corners, the same points cornerAt tests.
			int radius = DensityUtils.dpToPx(context.getResources(), 6);
			canvas.drawCircle(cropArea.left, cropArea.top, radius, handle);
			canvas.drawCircle(cropArea.right, cropArea.top, radius, handle);
			canvas.drawCircle(cropArea.right, cropArea.bottom, radius, handle);
			canvas.drawCircle(cropArea.left, cropArea.bottom, radius, handle);
		}
	}
}
