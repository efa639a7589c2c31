/*
 * Every MotionEvent goes through onTouchEvent, which always returns true and keeps the focus, span
 * vector and span of two fingers in fields the callback reads through the getters during its
 * calls. Each ACTION_POINTER_DOWN or ACTION_POINTER_UP that leaves two fingers restarts the
 * gesture by asking onScaleBegin, and moves reach onScale only while it is in progress.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger scale, rotate and pan detector. Focus and span are read in the event's coordinates,
 * the view's own, and measured from the gesture's start (or the last move onScale accepted), so
 * a callback that applies each move to the view and returns false stays consistent.
 */
class TouchGestureDetector {

	private final TouchGestureCallback callback;
	private boolean inProgress;
	private float focusX;
	private float focusY;
	private Vector2D spanVector;
	private float span;
	/**
	 * Span at the reference: set when the gesture begins and whenever onScale returns true.
	 */
	private float startSpan;

	TouchGestureDetector(TouchGestureCallback callback) {
		this.callback = callback;
	}

	boolean onTouchEvent(View view, MotionEvent event) {
		int action = event.getActionMasked();
		// A finger going down or up ends the gesture; it starts again from the two fingers still
		// down.
		if (action != MotionEvent.ACTION_MOVE) {
			inProgress = false;
		}
		// On ACTION_POINTER_UP the lifting pointer is still in the event, so it is skipped
		// explicitly; -1 skips none.
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
				|| !readFingers(event, lifted)) {
			// With fewer than two fingers nothing is reported and the gesture stays ended.
			return true;
		}
		if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			startSpan = span;
			// A refusal keeps moves silent until the next finger goes down or up.
			inProgress = callback.onScaleBegin(view, this);
		} else if (action == MotionEvent.ACTION_MOVE && inProgress && callback.onScale(view, this)) {
			// Only an accepted move becomes the reference: from span 200, moves to 220 then 240
			// report 1.1 then 1.2 if onScale returns false, 1.1 then about 1.09 if it returns
			// true.
			startSpan = span;
		}
		return true;
	}

	/**
	 * Reads the first two fingers other than the one lifting; false if there are not two.
	 */
	private boolean readFingers(MotionEvent event, int skip) {
		// Skip 0 reads fingers 1 and 2, skip 1 reads 0 and 2, skip -1 or 2 reads 0 and 1.
		int first = skip == 0 ? 1 : 0;
		int second = first + 1 == skip ? first + 2 : first + 1;
		if (second >= event.getPointerCount()) {
			return false;
		}
		focusX = (event.getX(first) + event.getX(second)) / 2;
		focusY = (event.getY(first) + event.getY(second)) / 2;
		// A new vector each time: Vector2D.angleBetween normalises its arguments in place.
		spanVector = new Vector2D();
		spanVector.set(event.getX(second) - event.getX(first), event.getY(second) - event.getY(first));
		span = spanVector.length();
		return true;
	}

	boolean isInProgress() {
		return inProgress;
	}

	float getFocusX() {
		return focusX;
	}

	float getFocusY() {
		return focusY;
	}

	Vector2D getCurrentSpanVector() {
		return spanVector;
	}

	/**
	 * The span now over the span at the reference move.
	 */
	float getScaleFactor() {
		return span / startSpan;
	}

}
