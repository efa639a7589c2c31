/*
 * ZOOM_EQUAL also covers pinch events that only start, lift one finger, or move without changing
 * the clamped scale.
 */
package com.solratix.photo.cut.out.waterreflection.zoom;

/**
 * What a touch event did to the zoom: the scale went down or up, or a multi-touch gesture was
 * consumed without changing it. ZoomHandler.onTouch returns null when the event is no zoom gesture.
 */
public enum ZoomResult {
	ZOOM_LESS, ZOOM_MORE, ZOOM_EQUAL
}
