/*
 * Keeps the dialog's counter in step with the edit text: on each change it writes the remaining
 * count into counterView and colours it by whether the limit is exceeded.
 */
package com.solratix.photo.cut.out.waterreflection.textviews;

import android.text.Editable;
import android.text.TextWatcher;

import com.solratix.photo.cut.out.waterreflection.R;

class CounterTextWatcher implements TextWatcher {

	final TextInputDialog owner;

	CounterTextWatcher(TextInputDialog owner) {
		this.owner = owner;
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The limit is checked against CharacterCounter.count, not against s.length().
		long charCount = CharacterCounter.count(s);

		// remaining characters out of a limit of 33
		long remaining = 33L - charCount;
		// The shown value can go negative, e.g. a count of 35 gives -2; TextInputDialog.submit
		// parses this text back, so it must stay a plain integer.
		owner.counterView.setText(String.valueOf(remaining));

		// A count of exactly 33 leaves 0 and keeps the normal colour.
		if (charCount > 33L) {
			owner.counterView.setTextColor(owner.context.getResources().getColor(R.color.clbinmuerbs));
		} else {
			owner.counterView.setTextColor(owner.context.getResources().getColor(R.color.colbckview));
		}
	}

	public void afterTextChanged(Editable s) {

	}

}
