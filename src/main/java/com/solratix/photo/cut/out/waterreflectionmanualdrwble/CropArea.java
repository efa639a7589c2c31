/*
 * Read directly and set through setters; no order is enforced here, though CropManager keeps right
 * past left and bottom past top when a corner is dragged.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

/**
 * The rectangle that holds the crop shape, in the cut view's unscaled drawing space, and its
 * rotation in degrees.
 */
class CropArea {
	int left, top, right, bottom;
	private int angle = 0;

	void setLeft(int left) {
		this.left = left;
	}

	void setTop(int top) {
		this.top = top;
	}

	void setRight(int right) {
		this.right = right;
	}

	void setBottom(int bottom) {
		this.bottom = bottom;
	}

	int getAngle() {
		return angle;
	}
}
