package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The landscape frame picker: the photo (ReflectionApp.croppedBitmap) is moved, scaled and turned
 * over one of the 30 landscape frames, then handed to LAndscp_maineditor.
 */
public class Landscap_miansd extends Activity {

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
		findViewById(R.id.land_save).setOnClickListener(new SaveClickListener2(this));
	}

	final Bitmap getEditedBitmap() {
		return capture(findViewById(R.id.land_capture));
	}

	/**
	 * Draws a picker's photo layer, the photo as placed over the frame on a transparent ground.
	 * The layer must already be laid out.
	 */
	static Bitmap capture(View layer) {
		Bitmap captured = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
		layer.draw(new Canvas(captured));
		return captured;
	}

	/**
	 * Crops the capture to its drawn pixels, so the editor gets the photo alone, as scaled and
	 * turned here. A capture with nothing drawn is passed on as it is.
	 */
	static Bitmap prepareBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int left = width, top = height, right = -1, bottom = -1;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (Color.alpha(pixels[y * width + x]) != 0) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
			}
		}
		if (right < 0) {
			return bitmap;
		}
		return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
	}

}
