/*
 * Text button handler that hides landScroll on every tap. Only when the activity's isReady flag is
 * set does it signal touchHandler and open Textview_acts with FROM_PORTRAIT set to true.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class TextEditOpenListener implements View.OnClickListener {
    final Portrait_acts activity;

    TextEditOpenListener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.landScroll.setVisibility(View.GONE);
        if (activity.isReady) {
            activity.touchHandler.onTouchDown();
            activity.startActivity(new Intent(activity,Textview_acts.class).putExtra(Textview_acts.FROM_PORTRAIT, true));
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
