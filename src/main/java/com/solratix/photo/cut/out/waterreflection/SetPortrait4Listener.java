/*
 * Click handler for one background thumbnail in Portrait_acts, putting waterrefportait4 into
 * backgroundView. setImageResource loads and decodes the drawable on the UI thread.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class SetPortrait4Listener implements View.OnClickListener {
    final Portrait_acts activity;

    SetPortrait4Listener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            // Any failure setting the drawable is swallowed, and nothing tells the user.
            activity.backgroundView.setImageResource(R.drawable.waterrefportait4);
        } catch (Exception ex) {
        }
    }
}
