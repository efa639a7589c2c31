/*
 * Runs on a Timer thread, which is why the redraw is requested with postInvalidate; how often it
 * ticks is set where it is scheduled.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import java.util.TimerTask;

/**
 * Switches the outline of the crop shape between its two colours on each tick.
 */
class BlinkTask extends TimerTask {
	private final Viewcutter view;

	BlinkTask(Viewcutter view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.cropManager.blinkOn = !view.cropManager.blinkOn;
		view.postInvalidate();
	}
}
