package com.solratix.photo.cut.out.waterreflection.textviews;

import android.view.View;

public interface TextSubmitListener {
    /**
     * Called by TextInputDialog.submit after closing; input is never null.
     */
    public void onSubmit (final View item, final String input);
}
