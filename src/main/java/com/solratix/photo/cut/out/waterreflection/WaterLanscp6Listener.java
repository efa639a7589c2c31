/*
 * On click, shows the waterlanscp6 drawable in the editor's backgroundView; any exception from
 * setImageResource is caught and ignored, so the click fails silently.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class WaterLanscp6Listener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    WaterLanscp6Listener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            this.editor.backgroundView.setImageResource(R.drawable.waterlanscp6);
        } catch (Exception e) {
        }

    }
}
