/*
 * Frame screen of the portrait flow. It lays ReflectionApp.croppedBitmap over the frame drawable
 * in ReflectionApp.portraitFrameRes, attaches a MultiTouchListener to the photo, and saves through
 * PortraitFramesSaveListener. Both statics must be set before this activity starts;
 * SaveAndOpenPortraitTask sets croppedBitmap just before launching it.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The portrait frame picker: the photo (ReflectionApp.croppedBitmap) is moved, scaled and turned
 * over the portrait frame, then handed to Portrait_acts.
 */
public class Prot_edi_befoer extends Activity {

	View panelLayout;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prot_edi_befoer);

		((ImageView) findViewById(R.id.port_frame)).setImageResource(ReflectionApp.portraitFrameRes);

		ImageView photo = (ImageView) findViewById(R.id.port_photo);
		photo.setImageBitmap(ReflectionApp.croppedBitmap);
		photo.setOnTouchListener(new MultiTouchListener(new NoopCallback(this)));

		panelLayout = findViewById(R.id.port_panel);
		findViewById(R.id.port_help).setOnClickListener(new ShowViewListener(this));
		findViewById(R.id.port_save).setOnClickListener(new PortraitFramesSaveListener(this));
	}

	final Bitmap captureLayout() {
		// Snapshots only the port_capture view through the static Landscap_miansd.capture.
		// PortraitFramesSaveListener treats a null result as a failed capture.
		return Landscap_miansd.capture(findViewById(R.id.port_capture));
	}

}
