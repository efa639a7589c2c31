package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class ShowViewListener implements View.OnClickListener {
    final Prot_edi_befoer parent;

    ShowViewListener(Prot_edi_befoer parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // This listener only reveals panelLayout and never hides it.
        parent.panelLayout.setVisibility(View.VISIBLE);
    }
}
