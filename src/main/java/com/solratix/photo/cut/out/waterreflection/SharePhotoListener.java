/*
 * Share button handler of Sharinphts. It wraps the file at imagePath in an ACTION_SEND intent with
 * fixed subject and body text, and lets the user choose the receiving app through a chooser.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the image of Sharinphts through an ACTION_SEND chooser, as ShareImageTask does.
 */
class SharePhotoListener implements View.OnClickListener {
	final Sharinphts owner;

	SharePhotoListener(Sharinphts owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
		// imagePath must be non-null, because new File(null) throws NullPointerException before
		// the chooser opens.
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(owner.imagePath)));
		owner.startActivity(Intent.createChooser(shareIntent, "Share via"));
	}
}
