/*
 * Posted by TextInputDialog.show to bring up the soft keyboard once the dialog is on screen.
 */
package com.solratix.photo.cut.out.waterreflection.textviews;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {

    final TextInputDialog owner;

    ShowKeyboardTask(TextInputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run () {
        InputMethodManager imm = (InputMethodManager) this.owner.editText.getContext ().getSystemService (Context.INPUT_METHOD_SERVICE);
        // This toggles rather than forces the keyboard, so if it is already showing this call
        // hides it.
        imm.toggleSoftInput (0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
