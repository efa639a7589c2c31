/*
 * Seek-bar listener that acts only when the user releases the thumb, passing the progress value to
 * the activity's applyReflection. A progress of zero restores the unmodified source bitmap
 * instead.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.widget.SeekBar;

class ReflectionSeekListener implements SeekBar.OnSeekBarChangeListener {

	final Fether_acts activity;

	ReflectionSeekListener(Fether_acts activity) {
		this.activity = activity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Zero bypasses applyReflection and resets both currentBitmap and the display to
		// ReflectionApp.sourceBitmap.
		if (seekBar.getProgress() == 0) {
			Fether_acts.currentBitmap = ReflectionApp.sourceBitmap;
			activity.imageView.setImageBitmap(ReflectionApp.sourceBitmap);
		} else {
			// Each release starts from the source bitmap, not the current one, so repeated drags
			// replace the reflection rather than stacking it.
			activity.applyReflection(ReflectionApp.sourceBitmap, seekBar.getProgress());
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

}
