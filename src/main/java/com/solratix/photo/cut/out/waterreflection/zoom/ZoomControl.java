/*
 * Each callback carries the new value of one boolean state, for example whether undo is now
 * possible.
 */
package com.solratix.photo.cut.out.waterreflection.zoom;

/**
 * State callbacks of the cut view's zoom, implemented by the activity that hosts the view.
 */
public interface ZoomControl {
	void onTouchModeChanged(boolean t);

	void onPathClosedChanged(boolean t);

	void onUndoStateChanged(boolean t);

	void onRedoStateChanged(boolean t);

	void onUnlockStateChanged(boolean t);

	void onOverlayChanged(boolean t);

	void onHighQualityChanged(boolean t);
}
