/*
 * Click handler for one background thumbnail in Portrait_acts, replacing backgroundView's image
 * with waterrefportait3. Any colour set earlier through the picker stays as the view background
 * behind it.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class SetPortrait3Listener implements View.OnClickListener {
    final Portrait_acts activity;

    SetPortrait3Listener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any failure setting the drawable is swallowed, and nothing tells the user.
        try {
            activity.backgroundView.setImageResource(R.drawable.waterrefportait3);
        } catch (Exception ex) {
        }
    }
}
