/*
 * Background button of the landscape editor: a click puts drawable waterlanscp9 into the editor's
 * backgroundView, replacing the image it held.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class WaterLanscp9Listener implements View.OnClickListener {

	final LAndscp_maineditor editor;

	WaterLanscp9Listener(LAndscp_maineditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Any exception is swallowed, so a failure leaves the previous background showing.
		try {
			editor.backgroundView.setImageResource(R.drawable.waterlanscp9);
		} catch (Exception e) {
			
		}
	}
}
