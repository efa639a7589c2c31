/*
 * Click handler for one grid cell: it parses the path at its position as a Uri, starts Sharinphts
 * with that as data, then calls the activity's onItemOpened.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ShareImageClickListener implements View.OnClickListener {
   final ImageGridAdapter adapter;
   final int position;

   ShareImageClickListener(ImageGridAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public void onClick(View view) {
      Intent shareIntent = new Intent(this.adapter.activity, Sharinphts.class);
      // The position is fixed at construction, so the list must still hold an entry there when the
      // cell is clicked.
      shareIntent.setData(Uri.parse((String)this.adapter.paths.get(this.position)));
      this.adapter.activity.startActivity(shareIntent);
      this.adapter.activity.onItemOpened();
   }
}
