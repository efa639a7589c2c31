/*
 * Shows the chosen frame behind the cropped photo and lets the photo be moved by touch through
 * MultiTouchListener and LandscapeCallback. It also wires the help, previous, next and save
 * buttons. Saving captures the land_capture layer through getEditedBitmap. prepareBitmap is also
 * used by EditorImageTask, the portrait picker's task.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The landscape frame picker: the photo (ReflectionApp.croppedBitmap) is moved, scaled and turned
 * over one of the 30 landscape frames, then handed to LAndscp_maineditor.
 */
public class Landscap_miansd extends Activity {

	/**
	 * Index of the frame that is shown. It starts at 0 to match the first frame set in onCreate,
	 * and nothing in this class changes it.
	 */
	int frameIndex = 0;
	ImageView frameImage;
	View panelLayout;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landscap_miansd);

		// Starts on the first frame, index 0, in the view and for the editor.
		ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp1;
		frameImage = (ImageView) findViewById(R.id.land_frame);
		frameImage.setImageResource(ReflectionApp.landscapeFrameRes);

		ImageView photo = (ImageView) findViewById(R.id.land_photo);
		photo.setImageBitmap(ReflectionApp.croppedBitmap);
		photo.setOnTouchListener(new MultiTouchListener(new LandscapeCallback(this)));

		panelLayout = findViewById(R.id.land_panel);
		findViewById(R.id.land_help).setOnClickListener(new ShowPanelClickListener(this));
		findViewById(R.id.land_previous).setOnClickListener(new PreviousFrameListener(this));
		findViewById(R.id.land_next).setOnClickListener(new NextFrameListener(this));
		findViewById(R.id.land_save).setOnClickListener(new LandscapeFramesSaveListener(this));
	}

	/**
	 * Each call draws a new bitmap of the layer's full size, so calling it twice gives two
	 * separate captures.
	 */
	final Bitmap getEditedBitmap() {
		return capture(findViewById(R.id.land_capture));
	}

	/**
	 * Draws a picker's photo layer, the photo as placed over the frame on a transparent ground.
	 * The layer must already be laid out.
	 */
	static Bitmap capture(View layer) {
		// Before layout, getWidth and getHeight are 0 and createBitmap throws.
		Bitmap captured = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
		layer.draw(new Canvas(captured));
		return captured;
	}

	/**
	 * Crops the capture to its drawn pixels, so the editor gets the photo alone, as scaled and
	 * turned here. A capture with nothing drawn is passed on as it is.
	 */
	static Bitmap prepareBitmap(Bitmap bitmap) {
		return LAndscp_maineditor.trimTransparent(bitmap);
	}

}
