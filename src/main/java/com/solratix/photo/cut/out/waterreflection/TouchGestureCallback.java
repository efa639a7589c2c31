package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

/**
 * What TouchGestureDetector reports: a two-finger gesture starting, then each move of it.
 */
abstract class TouchGestureCallback {

	/**
	 * Returning true starts the gesture.
	 */
	public abstract boolean onScaleBegin(View view, TouchGestureDetector detector);

	/**
	 * Returning true makes this move the reference of the next; false keeps the gesture's start.
	 */
	public abstract boolean onScale(View view, TouchGestureDetector detector);

}
