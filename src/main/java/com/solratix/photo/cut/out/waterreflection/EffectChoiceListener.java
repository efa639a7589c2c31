/*
 * Posts an ApplyEffectRunnable with this button's fixed effect index to the UI thread of the
 * reflection screen.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

/**
 * One effect button of the reflection screen: shows the reflection in that effect.
 */
class EffectChoiceListener implements View.OnClickListener {

	final Fether_acts activity;
	/**
	 * The fixed index, 0, 1 or 2, set in Fether_acts.
	 */
	private final int effectIndex;

	EffectChoiceListener(Fether_acts activity, int effectIndex) {
		this.activity = activity;
		this.effectIndex = effectIndex;
	}

	@Override
	public void onClick(View v) {
		activity.runOnUiThread(new ApplyEffectRunnable(activity, effectIndex));
	}

}
