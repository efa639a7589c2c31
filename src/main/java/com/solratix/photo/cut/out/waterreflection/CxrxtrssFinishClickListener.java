/*
 * Finishes the owning Cxrxtrss1 activity on any click of the view it is attached to.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class CxrxtrssFinishClickListener implements View.OnClickListener {
   final Cxrxtrss1 owner;

   CxrxtrssFinishClickListener(Cxrxtrss1 owner) {
      this.owner = owner;
   }

   public void onClick(View view) {
      this.owner.finish();
   }
}
