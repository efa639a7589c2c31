/*
 * Shows one LayerSettings bitmap scaled to fit the view over a tiled erase_bg background, and
 * passes touches to the layer in bitmap coordinates. getScale, offsetX and offsetY define the
 * fit-and-centre mapping used both for drawing and for converting touches. After a release it
 * reports the layer's EraserEffect undo and redo availability to the listener. While a finger is
 * down it draws a round magnifier of the area under it. setImageBitmap must be called before the
 * view is touched.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.solratix.photo.cut.out.waterreflection.R;
import com.solratix.photo.cut.out.waterreflection.eraser.DensityUtils;
import com.solratix.photo.cut.out.waterreflection.eraser.EraserEffect;

public class Zomcutters extends View {

	/**
	 * Total margin in dp taken off each view dimension before fitting, leaving about half of it on
	 * each side.
	 */
	private int marginDp = 6;
	long lastDrawTime = System.currentTimeMillis();

	private LayerSettings layer = null;

	private PointF touchPoint = null;
	private PointF layerPoint = null;

	private BitmapDrawable transparencyDrawable = null;

	private EraserStateListener eraserListener;

	public Zomcutters(Context context) {
		super(context);
		init();
	}

	public Zomcutters(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public Zomcutters(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		init();
	}

	@SuppressLint("NewApi")
	public Zomcutters(Context context, AttributeSet attrs, int defaultStyle,
			int defaultStyleRes) {
		super(context, attrs, defaultStyle, defaultStyleRes);
		init();
	}

	private void init() {
	}

	public void setEraserStateListener(EraserStateListener listener) {
		this.eraserListener = listener;
	}

	/**
	 * Returns the largest scale at which the whole bitmap fits inside the view minus the margin.
	 * Example: a 1080x1500 view, an 18 px margin and a 2000x1000 bitmap give min(1062/2000,
	 * 1482/1000) = 0.531. Needs a layer with a bitmap.
	 */
	private float getScale() {
		return Math.min(
				((float) (getMeasuredWidth() - dpToPx(marginDp)))
						/ layer.getBitmap().getWidth(),
				((float) (getMeasuredHeight() - dpToPx(marginDp)))
						/ layer.getBitmap().getHeight());
	}

	/**
	 * Each event is mapped into bitmap pixels with the same scale and centring as onDraw and
	 * rewritten in place before the layer sees it. Example with scale 0.5 and offsets (40,100): a
	 * touch at (240,300) reaches the layer as (400,400). Returning true keeps the rest of the
	 * gesture arriving.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float scale = getScale();

		float x = (event.getX() - offsetX(scale)) / scale;
		float y = (event.getY() - offsetY(scale)) / scale;

		// touchPoint stays in screen space to place the magnifier; layerPoint is in bitmap space
		// to aim it. Both are cleared on up or cancel.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			layerPoint = new PointF(x, y);
			touchPoint = new PointF(event.getX(), event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			layerPoint = new PointF(x, y);
			touchPoint = new PointF(event.getX(), event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			layerPoint = null;
			touchPoint = null;
		}

		event.setLocation(x, y);

		layer.onTouch(event);

		// Undo and redo state is refreshed only on ACTION_UP, after the layer has handled the
		// event, and only when a listener is set.
		if (event.getAction() == MotionEvent.ACTION_UP) {

			if (layer != null) {
				EraserEffect controller = layer.getEditController();

				if (eraserListener != null) {
					eraserListener.updateUndoRedo(controller.canUndo(),
							controller.canRedo());
				}
			}
		}

		invalidate();

		return true;
	}

	/**
	 * Replaces the layer with a new LayerSettings in editing mode. The bitmap is changed in place,
	 * so it must be mutable. Its outermost one-pixel frame becomes transparent, so the CLAMP
	 * shader in drawCursor extends transparency, not edge colours, past the bitmap.
	 */
	public void setImageBitmap(Bitmap bitmap) {
		layer = new LayerSettings();

		for (int i = 0; i < bitmap.getWidth(); i++) {
			bitmap.setPixel(i, 0, Color.TRANSPARENT);
			bitmap.setPixel(i, bitmap.getHeight() - 1, Color.TRANSPARENT);
		}

		for (int i = 0; i < bitmap.getHeight(); i++) {
			bitmap.setPixel(0, i, Color.TRANSPARENT);
			bitmap.setPixel(bitmap.getWidth() - 1, i, Color.TRANSPARENT);
		}

		layer.setBitmap(bitmap);
		layer.setEditing(true);
	}

	/**
	 * Returns the left edge that centres the scaled bitmap. A 1080-wide view and a 2000-wide
	 * bitmap at 0.531 give 540 - 1062/2 = 9. Returns 0 when there is no layer or bitmap.
	 */
	private int offsetX(float scale) {
		if (layer != null && layer.getBitmap() != null) {
			return this.getMeasuredWidth() / 2
					- (int) (layer.getBitmap().getWidth() * scale) / 2;
		} else {
			return 0;
		}
	}

	private int offsetY(float scale) {
		if (layer != null && layer.getBitmap() != null) {
			return this.getMeasuredHeight() / 2
					- (int) (layer.getBitmap().getHeight() * scale) / 2;
		} else {
			return 0;
		}
	}

	/**
	 * Loaded lazily and tiled on both axes; its bounds are fixed to the measured size at first use
	 * and are not updated later.
	 */
	private BitmapDrawable getTransparencyDrawable() {
		if (transparencyDrawable == null) {
			transparencyDrawable = (BitmapDrawable) getResources().getDrawable(
					R.drawable.erase_bg);
			transparencyDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			transparencyDrawable.setBounds(new Rect(0, 0,
					getMeasuredWidth(), getMeasuredHeight()));
		}

		return transparencyDrawable;
	}

	/**
	 * The background covers the whole view in screen space before the canvas is moved and scaled
	 * for the bitmap; the magnifier is drawn after restore, also in screen space.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		lastDrawTime = System.currentTimeMillis();

		super.onDraw(canvas);

		if (layer != null) {
			canvas.save();

			Matrix matrix = new Matrix();

			float scale = getScale();

			getTransparencyDrawable().draw(canvas);
			canvas.translate(offsetX(scale), offsetY(scale));
			canvas.scale(scale, scale);

			canvas.drawBitmap(layer.getBitmap(), matrix, null);

			canvas.restore();

			this.drawCursor(canvas);
		}
	}

	public int dpToPx(float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * Draws only while a finger is down. The loupe sits 10 dp in from the top-left, or at the
	 * top-right when the touch is in the left half and top 40% of the canvas. Its radius is 17.5%
	 * of the shorter side, and it shows the area around layerPoint at 2.5 times the fit scale.
	 */
	private void drawCursor(Canvas canvas) {
		if (layerPoint != null && layer != null && layer.getBitmap() != null) {
			float scale = getScale() * 2.5f;

			Bitmap bitmap = layer.getBitmap();

			boolean toRight = false;

			// move the magnifier to the right when the finger is in the top-left area
			if (touchPoint.x < canvas.getWidth() * 0.5d
					&& touchPoint.y < canvas.getHeight() * 0.4d) {
				toRight = true;
			}

			int radius = (int) (Math.min(canvas.getWidth(), canvas.getHeight()) * 0.175f);

			int marginLeft = DensityUtils.dpToPx(getResources(), 10);
			int marginTop = DensityUtils.dpToPx(getResources(), 10);
			int dotRadius = DensityUtils.dpToPx(getResources(), 5);
			int ringRadius = DensityUtils.dpToPx(getResources(), 2);

			if (toRight) {
				marginLeft = canvas.getWidth() - marginLeft - radius * 2;
			}

			// Maps bitmap coordinates to the screen: layerPoint moves to the origin, the area is
			// enlarged, and then it moves to the circle centre, so the touched pixel sits in the
			// middle of the loupe.
			Matrix matrix = new Matrix();
			matrix.postTranslate(-layerPoint.x, -layerPoint.y);
			matrix.postScale(scale, scale);
			matrix.postTranslate(marginLeft, marginTop);
			matrix.postTranslate(radius, radius);

			// The background pattern uses the same matrix, so it is magnified and placed together
			// with the image drawn over it.
			BitmapShader checkerShader = new BitmapShader(getTransparencyDrawable()
					.getBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

			Paint checkerPaint = new Paint();
			checkerPaint.setShader(checkerShader);
			checkerPaint.getShader().setLocalMatrix(matrix);

			canvas.drawCircle(radius + marginLeft, radius + marginTop, radius,
					checkerPaint);

			// Drawn over the pattern so transparent bitmap pixels let it show through.
			BitmapShader imageShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP);

			Paint imagePaint = new Paint();
			imagePaint.setShader(imageShader);
			imagePaint.getShader().setLocalMatrix(matrix);

			canvas.drawCircle(radius + marginLeft, radius + marginTop, radius,
					imagePaint);

			Paint dotPaint = new Paint();
			dotPaint.setStyle(Paint.Style.FILL);
			dotPaint.setColor(Color.BLACK);

			canvas.drawCircle(radius + marginLeft, radius + marginTop,
					dotRadius, dotPaint);

			Paint ringPaint = new Paint();
			ringPaint.setStyle(Paint.Style.STROKE);
			ringPaint.setStrokeWidth(ringRadius);
			ringPaint.setColor(Color.WHITE);

			canvas.drawCircle(radius + marginLeft, radius + marginTop,
					ringRadius, ringPaint);

			Paint borderPaint = new Paint();
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setColor(Color.BLACK);
			borderPaint.setAntiAlias(true);
			borderPaint.setDither(true);
			borderPaint.setStrokeWidth(DensityUtils.dpToPx(getResources(), 10));

			canvas.drawCircle(radius + marginLeft, radius + marginTop, radius,
					borderPaint);
		}
	}

	/**
	 * Returns the current layer, which is null until setImageBitmap is called.
	 */
	public LayerSettings getSelectedLayer() {
		return layer;
	}

}
