/*
 * On click, shows the waterlanscp28 drawable in the editor's backgroundView; any exception from
 * setImageResource is caught and ignored, so the click fails silently.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class WaterLanscp28Listener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    WaterLanscp28Listener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            this.editor.backgroundView.setImageResource(R.drawable.waterlanscp28);
        } catch (Exception e) {
        }

    }
}
