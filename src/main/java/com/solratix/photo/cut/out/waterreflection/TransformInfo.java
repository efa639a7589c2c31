/*
 * A plain mutable record for one step; owner ties it to its MultiTouchListener, and the scale
 * limits travel with every step.
 */
package com.solratix.photo.cut.out.waterreflection;

/**
 * One step of a two-finger gesture, as TransformGestureListener hands it to
 * MultiTouchListener.applyTransform.
 */
class TransformInfo {

	final MultiTouchListener owner;
	float deltaX;
	float deltaY;
	float deltaScale;
	float deltaAngle;
	float pivotX;
	float pivotY;
	float minimumScale;
	float maximumScale;

	TransformInfo(MultiTouchListener owner) {
		this.owner = owner;
	}

}
