/*
 * A plain enum with no state; the tests read the crop view's current shape back as one of these
 * constants.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

/**
 * Shape of the cut: a rectangle, a circle, or a path drawn by hand.
 */
public enum DrawMode {
	RETANGULAR, CIRCLE, MANUAL
}
