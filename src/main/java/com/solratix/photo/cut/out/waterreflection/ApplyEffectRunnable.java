/*
 * Renders a chosen reflection effect into the editing screen. It draws the reflection image
 * through BitmapReflector, shows the shared current bitmap, and sizes the reflection view to match
 * that bitmap.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;

class ApplyEffectRunnable implements Runnable {

	final Fether_acts activity;
	private final int effectIndex;

	ApplyEffectRunnable(Fether_acts activity, int effectIndex) {
		this.activity = activity;
		this.effectIndex = effectIndex;
	}

	@SuppressLint("NewApi")
	@Override
	public void run() {
		activity.reflectionImage.setImageBitmap(BitmapReflector.reflect(activity, effectIndex, activity.frameResId, activity.reflectionSize));
		activity.imageView.setImageBitmap(Fether_acts.currentBitmap);
		// Width and height come from the static currentBitmap, so it must be non-null before run.
		// The 0.9 scale then shrinks the view around its pivot, so a 1000×800 bitmap is drawn at
		// 900×720.
		activity.reflectionView.getLayoutParams().width = Fether_acts.currentBitmap.getWidth();
		activity.reflectionView.getLayoutParams().height = Fether_acts.currentBitmap.getHeight();
		activity.reflectionView.setScaleX(0.9f);
		activity.reflectionView.setScaleY(0.9f);
	}

}
