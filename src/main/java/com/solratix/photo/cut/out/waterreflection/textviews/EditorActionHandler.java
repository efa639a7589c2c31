/*
 * Lets the keyboard's Done action submit the dialog, like the confirm view does.
 */
package com.solratix.photo.cut.out.waterreflection.textviews;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener {

    final TextInputDialog owner;

    EditorActionHandler(TextInputDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Other actions return false so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.owner.submit ();
            handled = true;
        }
        return handled;
    }
}
