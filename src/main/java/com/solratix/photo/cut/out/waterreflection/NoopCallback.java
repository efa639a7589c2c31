/*
 * TouchDownListener whose onTouchDown does nothing; the stored Prot_edi_befoer is never read here.
 */
package com.solratix.photo.cut.out.waterreflection;

class NoopCallback implements TouchDownListener {
    final Prot_edi_befoer parent;

    NoopCallback(Prot_edi_befoer parent) {
        this.parent = parent;
    }

    @Override
    public void onTouchDown() {
    }
}
