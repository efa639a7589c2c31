/*
 * Animation listener that removes the activity's hint view once its animation ends.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.view.animation.Animation;

class HideAfterAnimationListener implements Animation.AnimationListener {
	
	final Fether_acts activity;

	HideAfterAnimationListener(Fether_acts activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the hint also stops taking up layout space.
		activity.hintView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

}
