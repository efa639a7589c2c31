/*
 * Item-click handler for the sticker dialog of Portrait_acts. What a tap does depends on the
 * dialogMode set by the button that opened the dialog.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.AdapterView;

class PortraitBackgroundItemListener implements AdapterView.OnItemClickListener {
    final Portrait_acts activity;

    PortraitBackgroundItemListener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Mode 0 only records the index. Mode 1 replaces the background with the sticker at that
        // position.
        if (activity.dialogMode == 0) activity.selectedIndex = position;
        // position indexes StickerIds.portraitFrames directly, so the grid must list frames in
        // that array's order and never have more cells than it.
        if (activity.dialogMode == 1) activity.backgroundView.setImageResource(StickerIds.portraitFrames[position]);
        // The dialog is dismissed only if it is still showing.
        if (activity.stickerDialog.isShowing()) activity.stickerDialog.dismiss();
    }
}
