/*
 * Holds the scale, between 1 and 4, and the offset; pinch events through onTouch, zoomIn and
 * zoomOut in steps of 0.5, and moveX/moveY pans all change them, and each change ends in
 * clampOffset. Clamping needs updateBounds first: until an image rect is known the offset is left
 * as it is.
 */
package com.solratix.photo.cut.out.waterreflection.zoom;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Scale and pan offset of the cut view, which draws translate(offset) then scale(scale). A pinch or
 * the zoom buttons scale around the centre given by setCenter. The offset keeps the image inside
 * the view while it is smaller than the view, and the view covered once it is larger.
 */
public class ZoomHandler {
	private static final float MIN_SCALE = 1f;
	private static final float MAX_SCALE = 4f;
	private static final float STEP = 0.5f;

	private float scale = 1f;
	private final PointF offset = new PointF();
	private final PointF center = new PointF();
	private RectF imageRect;
	private int viewWidth, viewHeight;
	private ZoomControl zoomControl;

	// distance between the two fingers and the scale when the pinch started
	private float startDistance, startScale;
	private boolean pinching = false;

	public float getScale() {
		return scale;
	}

	/**
	 * Bypasses the 1 to 4 range and the offset clamp; the next zoom or clamp works from whatever
	 * value is set.
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 * The live PointF: callers see later changes, and writing to it skips clamping.
	 */
	public PointF getOffset() {
		return offset;
	}

	public void setZoomControl(ZoomControl zoomControl) {
		this.zoomControl = zoomControl;
	}

	/**
	 * In view pixels; pinches also zoom around this point, not around the fingers' midpoint.
	 */
	public void setCenter(int x, int y) {
		center.set(x, y);
	}

	/**
	 * imageRect is the bitmap in image space; the view draws it centred in viewWidth x viewHeight.
	 */
	public void updateBounds(RectF imageRect, int viewWidth, int viewHeight) {
		this.imageRect = imageRect;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		clampOffset();
	}

	public void zoomIn() {
		// From 3.8 the step asks for 4.3, which clamps to 4; at 4 nothing changes.
		zoomTo(scale + STEP);
	}

	public void zoomOut() {
		zoomTo(scale - STEP);
	}

	public void moveX(int dx) {
		offset.x += dx;
		clampOffset();
	}

	public void moveY(int dy) {
		offset.y += dy;
		clampOffset();
	}

	/**
	 * A second finger starts a pinch; from then on every event up to the last finger's lift is a
	 * zoom event. The lift itself and single-finger events return null.
	 */
	public ZoomResult onTouch(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_DOWN:
				pinching = true;
				// Measured between pointer indices 0 and 1, whichever fingers those are.
				startDistance = distance(event);
				// Pinch scale is relative to the gesture's start, not step by step.
				startScale = scale;
				return ZoomResult.ZOOM_EQUAL;
			case MotionEvent.ACTION_MOVE:
				if (!pinching) {
					return null;
				}
				// A zero start distance, both fingers on one point, keeps the scale and avoids
				// dividing by zero.
				if (event.getPointerCount() < 2 || startDistance == 0) {
					return ZoomResult.ZOOM_EQUAL;
				}
				float before = scale;
				// From startScale 2, fingers going from 100 to 150 px apart ask for 3; to 300 px
				// they ask for 6, clamped to 4.
				zoomTo(startScale * distance(event) / startDistance);
				// Equal after clamping, as when pinching further at 4, reports ZOOM_EQUAL.
				if (scale == before) {
					return ZoomResult.ZOOM_EQUAL;
				}
				return scale > before ? ZoomResult.ZOOM_MORE : ZoomResult.ZOOM_LESS;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pinching = false;
				return null;
			default:
				// ACTION_DOWN and ACTION_POINTER_UP land here; lifting one finger keeps the pinch
				// with its first start distance and scale.
				return pinching ? ZoomResult.ZOOM_EQUAL : null;
		}
	}

	private float distance(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * The point under the centre stays in place. Back at the smallest scale the offset is cleared.
	 */
	private void zoomTo(float newScale) {
		newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
		// Keeps the point under the centre fixed before clamping: centre 500, offset 0, scale 1 to
		// 2 gives offset -500, and image point 500 still shows at 500.
		offset.x = center.x - (center.x - offset.x) * newScale / scale;
		offset.y = center.y - (center.y - offset.y) * newScale / scale;
		scale = newScale;
		if (scale == MIN_SCALE) {
			// Back at scale 1 the image is recentred exactly and any pan is dropped.
			offset.set(0, 0);
		}
		clampOffset();
	}

	private void clampOffset() {
		if (imageRect == null) {
			return;
		}
		// the bitmap's left/top edge on screen, the same centring as the view's
		float left = offset.x + scale * ((viewWidth - (int) imageRect.width()) / 2 + imageRect.left);
		float top = offset.y + scale * ((viewHeight - (int) imageRect.height()) / 2 + imageRect.top);
		// Shifts the offset by however far the edge lies outside its allowed range.
		offset.x += clamp(left, viewWidth - scale * imageRect.width()) - left;
		offset.y += clamp(top, viewHeight - scale * imageRect.height()) - top;
	}

	// keeps an edge between 0 and the given free space (negative once the image is larger)
	private static float clamp(float edge, float space) {
		// Space 200 keeps the edge in 0 to 200, inside the view; space -300 keeps it in -300 to 0,
		// so a larger image covers the view.
		return Math.max(Math.min(0, space), Math.min(Math.max(0, space), edge));
	}
}
