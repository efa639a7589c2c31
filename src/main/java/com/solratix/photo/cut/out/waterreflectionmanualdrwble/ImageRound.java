/*
 * A plain view that draws one filled white circle centred on its canvas. The circle's radius is
 * half the canvas width times ten times radius, so the field acts as a scale factor rather than a
 * pixel size. setRadius stores the new value and invalidates, and each onDraw recomputes the
 * circle from the current canvas size.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ImageRound extends View {
	/**
	 * At the default 0.5 the circle's radius is five times the half-width, e.g. 250 on a 100-wide
	 * canvas, so it overflows the view.
	 */
	private float radius = 0.5f;

	public ImageRound(Context context) {
		super(context);
	}

	public ImageRound(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageRound(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("NewApi")
	public ImageRound(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	/**
	 * A value of 0.1 makes the circle span exactly the canvas width.
	 */
	public void setRadius(float r) {
		this.radius = r;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		// Width / 2 is integer division, so a 101-wide canvas uses 50 before scaling.
		canvas.drawCircle(canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f,
				(canvas.getWidth() / 2) * (radius * 10), paint);
	}
}
