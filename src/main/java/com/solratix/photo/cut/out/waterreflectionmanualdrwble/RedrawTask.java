/*
 * Each run only asks the view to redraw, so the repaint rate depends entirely on how its Timer
 * schedules the task.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import java.util.TimerTask;

/**
 * Runs on the redraw timer's thread, so the view is invalidated through postInvalidate.
 */
class RedrawTask extends TimerTask {
	private final Viewcutter view;

	RedrawTask(Viewcutter view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.postInvalidate();
	}
}
