/*
 * On click, shows the waterlanscp2 drawable in the editor's backgroundView; any exception from
 * setImageResource is caught and ignored, so the click fails silently.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class WaterLanscp2Listener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    WaterLanscp2Listener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            this.editor.backgroundView.setImageResource(R.drawable.waterlanscp2);
        } catch (Exception e) {
        }

    }
}
