/*
 * Forwards any click on the view it is attached to into the owning dialog's submit.
 */
package com.solratix.photo.cut.out.waterreflection.textviews;

import android.view.View;

class ClickHandler implements View.OnClickListener {

    final TextInputDialog owner;

    ClickHandler(TextInputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick (View v) {
        this.owner.submit ();
    }
}
