/*
 * Displays a bitmap centred in the view under a ZoomHandler scale and pan, lets a CropManager draw
 * and edit a crop shape over it, and cuts that shape out with getCroppedBitmap. Each touch goes to
 * the zoom handler first. A touch it does not treat as zoom is mapped into image-canvas
 * coordinates for the crop manager, or else pans the view. The bitmap and the crop shape share one
 * drawing space: the canvas is translated by the pan offset, scaled, and the bitmap sits at
 * centerOffset inside it. A redraw timer runs every 20 ms from construction, and a blink timer
 * runs every 200 ms after a shape is placed or released; stopTimers cancels both.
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
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solratix.photo.cut.out.waterreflection.zoom.ZoomControl;
import com.solratix.photo.cut.out.waterreflection.zoom.ZoomHandler;
import com.solratix.photo.cut.out.waterreflection.zoom.ZoomResult;
import com.solratix.photo.cut.out.waterreflection.eraser.DensityUtils;
import com.solratix.photo.cut.out.waterreflection.eraser.MathUtils;
import com.solratix.photo.cut.out.waterreflection.eraser.PointUtils;

import java.util.Timer;

@SuppressLint("WrongCall")
public class Viewcutter extends View {
	private Bitmap bitmap;

	/**
	 * Created in init, so it is not null after construction; holds the scale and pan offset that
	 * drawing, touch mapping and crop-area setup all read.
	 */
	private ZoomHandler zoomHandler = null;

	/**
	 * Owns the crop shape, its area and path, and the touch point the magnifier follows; created
	 * in init.
	 */
	CropManager cropManager = null;

	private ZoomControl zoomControl;

	/**
	 * redrawTimer runs from construction until stopTimers. blinkTimer exists only between
	 * startBlink and cancelBlink, and null means it is not running.
	 */
	private Timer redrawTimer, blinkTimer;

	Matrix matrix;

	/**
	 * Screen position of the previous MOVE, used for panning; null means the next MOVE only
	 * records a start point.
	 */
	private PointF lastTouch = null;

	long lastDrawTime = System.currentTimeMillis();

	public Viewcutter(Context context) {
		super(context);
		init();
	}

	public Viewcutter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public Viewcutter(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		init();
	}

	@SuppressLint("NewApi")
	public Viewcutter(Context context, AttributeSet attrs, int defaultStyle,
			int defaultStyleRes) {
		super(context, attrs, defaultStyle, defaultStyleRes);
		init();
	}

	public Bitmap getBmp() {
		return bitmap;
	}

	public DrawMode getDrawMode() {
		return cropManager != null ? cropManager.getDrawMode() : null;
	}

	public boolean isCropActive() {
		return cropManager.isActive();
	}

	/**
	 * Switching mode clears the shape and stops blinking. For RETANGULAR and CIRCLE with a bitmap
	 * loaded, it then places a crop area over the middle half of the bitmap on each axis. Example
	 * at scale 1 with no pan, a 400x300 bitmap in an 800x600 view: offset is (200,150), so left
	 * 300, right 500, top 225, bottom 375.
	 */
	public void setDrawMode(DrawMode drawMode) {
		cropManager.setDrawMode(drawMode);
		cropManager.reset();
		cancelBlink();

		if (drawMode == DrawMode.RETANGULAR || drawMode == DrawMode.CIRCLE) {

			if (bitmap != null) {
				Point offset = centerOffset(getMeasuredWidth(),
						getMeasuredHeight());

				int offsetX1 = (int) (bitmap.getWidth() * 0.25f);
				int offsetX2 = (int) (bitmap.getWidth() * 0.75f);

				int offsetY1 = (int) (bitmap.getHeight() * 0.25f);
				int offsetY2 = (int) (bitmap.getHeight() * 0.75f);

				// Both the centring offset and the 25%/75% positions are divided by the current
				// scale before the pan is removed.
				int x1 = (int) ((offset.x / zoomHandler.getScale()) + (offsetX1 / zoomHandler
						.getScale()));
				int x2 = (int) ((offset.x / zoomHandler.getScale()) + (offsetX2 / zoomHandler
						.getScale()));
				int y1 = (int) ((offset.y / zoomHandler.getScale()) + (offsetY1 / zoomHandler
						.getScale()));
				int y2 = (int) ((offset.y / zoomHandler.getScale()) + (offsetY2 / zoomHandler
						.getScale()));

				PointF panOffset = zoomHandler.getOffset();

				// The compound assignment narrows the float result back to int, so each shifted
				// edge is truncated toward zero.
				x1 -= panOffset.x / zoomHandler.getScale();
				x2 -= panOffset.x / zoomHandler.getScale();
				y1 -= panOffset.y / zoomHandler.getScale();
				y2 -= panOffset.y / zoomHandler.getScale();

				cropManager.getCropArea().setLeft(x1);
				cropManager.getCropArea().setRight(x2);

				cropManager.getCropArea().setTop(y1);
				cropManager.getCropArea().setBottom(y2);

				// All four edges are set before applyCropArea runs once, and blinking then starts
				// as it does after a touch release.
				cropManager.applyCropArea();

				startBlink();
			}
		}

		invalidate();
	}

	private void cancelBlink() {
		if (blinkTimer != null) {
			blinkTimer.cancel();
			blinkTimer = null;
		}
	}

	/**
	 * After this the view no longer redraws on its own; redrawTimer is created only in init.
	 */
	public void stopTimers() {
		cancelBlink();

		if (redrawTimer != null) {
			redrawTimer.cancel();
			redrawTimer = null;
		}
	}

	/**
	 * Gives the zoom handler the bitmap's own size and the view's measured size after each zoom
	 * change; skipped until a bitmap exists.
	 */
	private void updateZoom() {
		if (zoomHandler != null && bitmap != null) {
			zoomHandler.updateBounds(new RectF(0, 0, bitmap.getWidth(), bitmap
					.getHeight()), getMeasuredWidth(), getMeasuredHeight());
		}
	}

	private void init() {
		zoomHandler = new ZoomHandler();
		zoomHandler.setScale(1f);
		zoomHandler.setZoomControl(zoomControl);

		cropManager = new CropManager();
		cropManager.reset();
		cropManager.setStrokeWidth(DensityUtils.dpToPx(getResources(), 1));

		// Starts immediately and repeats every 20 ms for as long as the timer lives, whether or
		// not anything changed.
		redrawTimer = new Timer();
		redrawTimer.schedule(new RedrawTask(this), 0, 20);
	}

	/**
	 * Order matters: lastTouch is cleared on UP first, the zoom handler sees every event, and the
	 * event is rewritten to image coordinates before the crop manager sees it. ZOOM_LESS and
	 * ZOOM_MORE rescale, ZOOM_EQUAL swallows the event, and any other result counts as a crop or
	 * pan touch. Returning true keeps the rest of the gesture coming to this view.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP) {
			lastTouch = null;
		}

		ZoomResult zoomResult = zoomHandler.onTouch(event);

		if (zoomResult == ZoomResult.ZOOM_LESS
				|| zoomResult == ZoomResult.ZOOM_MORE) {
			updateZoom();
			invalidate();
		} else if (zoomResult != ZoomResult.ZOOM_EQUAL) {
			// Raw screen coordinates are kept because setLocation below overwrites the event, and
			// panning uses screen-space deltas.
			float x = event.getX();
			float y = event.getY();

			PointF imageCoords = toImageCoords(event.getX(), event.getY());

			event.setLocation(imageCoords.x, imageCoords.y);

			if (cropManager.onTouch(event, zoomHandler.getScale())) {
				// the crop shape consumed the touch
			} else if (action == MotionEvent.ACTION_MOVE) {

				if (lastTouch == null) {
					lastTouch = new PointF(x, y);
				} else {
					// Panning happens only when zoomed; at scale 1 the first MOVE sets lastTouch
					// and later moves leave it unchanged.
					if (zoomHandler.getScale() != 1) {
						zoomHandler.moveX((int) (x - lastTouch.x));
						zoomHandler.moveY((int) (y - lastTouch.y));

						lastTouch = new PointF(x, y);
					}
				}
			}

			invalidate();

			// A release with a shape restarts blinking and a new press stops it; startBlink does
			// nothing if a blink timer is already running.
			if (action == MotionEvent.ACTION_UP && cropManager.hasShape()) {
				startBlink();
			} else if (action == MotionEvent.ACTION_DOWN && cropManager.hasShape()) {
				cancelBlink();
			}
		}

		return true;
	}

	private void startBlink() {
		if (blinkTimer == null) {
			blinkTimer = new Timer();
			blinkTimer.schedule(new BlinkTask(this), 0, 200);
		}
	}

	/**
	 * Undoes the pan and scale that onDraw applies, but not the centring offset. Example: scale 2,
	 * pan (-100,-50) and a touch at (300,250) give (200,150).
	 */
	private PointF toImageCoords(float x, float y) {
		float scale = zoomHandler.getScale();

		PointF panOffset = zoomHandler.getOffset();

		return new PointF((x - panOffset.x) / scale,
				(y - panOffset.y) / scale);
	}

	public void setImageBitmap(Bitmap bmp) {
		this.bitmap = bmp;
	}

	/**
	 * Draws in two spaces. Inside save/restore the canvas is panned then scaled, and both the
	 * bitmap and the crop shape use that space. The magnifier is drawn after restore, in screen
	 * pixels. Nothing is drawn until a bitmap is set.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		lastDrawTime = System.currentTimeMillis();

		if (zoomHandler != null && bitmap != null) {
			canvas.save();

			PointF panOffset = zoomHandler.getOffset();

			canvas
					.translate(panOffset.x,
							panOffset.y);

			canvas.scale(zoomHandler.getScale(),
					zoomHandler.getScale());

			zoomHandler.setCenter(getMeasuredWidth() / 2, getMeasuredHeight() / 2);

			matrix = new Matrix();
			// Centres using the canvas size, while setDrawMode and getCroppedBitmap compute the
			// offset from the measured view size.
			Point offset = centerOffset(canvas.getWidth(),
					canvas.getHeight());

			matrix.setTranslate(offset.x, offset.y);
			canvas.drawBitmap(bitmap, matrix, null);

			if (cropManager != null) {
				cropManager.draw(canvas, getContext());
			}

			canvas.restore();

			drawCursor(canvas, panOffset, offset);
		}
	}

	/**
	 * Draws a round loupe 10 dp in from the top-left corner, or from the top-right when the touch
	 * is in the top-left 40% by 50% region. It shows the bitmap around the crop manager's touch
	 * point at 2.5 times the current zoom. The radius is 17.5% of the shorter canvas side, for
	 * example 189 px on a 1080x1920 canvas. A black centre dot, a 2 dp white ring and a 10 dp
	 * black border go on top. Nothing is drawn while there is no touch point.
	 */
	private void drawCursor(Canvas canvas, PointF panOffset, Point offset) {
		PointF touchPoint = cropManager.getTouchPoint();

		if (touchPoint != null) {
			boolean toRight = false;

			// move the magnifier to the right when the finger is in the top-left area
			if (touchPoint.x < canvas.getWidth() * 0.4d
					&& touchPoint.y < canvas.getHeight() * 0.5d) {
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
			
			BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

			Paint paint = new Paint();
			paint.setShader(shader);

			Matrix matrix = new Matrix();
			float scale = zoomHandler.getScale();
			scale *= 2.5f;
			// The translation puts bitmap pixel (touch.x - offset.x, touch.y - offset.y) on the
			// loupe centre. postScale then enlarges around that centre, so that pixel stays in the
			// middle.
			matrix.postTranslate((int) ((offset.x - touchPoint.x) + radius + marginLeft),
					(int) ((offset.y - touchPoint.y) + radius + marginTop));

			matrix.postScale(scale, scale, radius + marginLeft, radius
					+ marginTop);

			paint.getShader().setLocalMatrix(matrix);

			canvas.drawCircle(radius + marginLeft, radius + marginTop, radius,
					paint);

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
	 * Gives the top-left position that centres the bitmap in a width-by-height area. It goes
	 * negative when the bitmap is larger: a 1200-wide bitmap in an 800-wide area gives x = -200.
	 * It needs a bitmap to be set.
	 */
	private Point centerOffset(double width, double height) {
		return new Point((int) ((width - bitmap.getWidth()) / 2d),
				(int) ((height - bitmap.getHeight()) / 2d));
	}

	public void zoomIn() {
		zoomHandler.zoomIn();
		updateZoom();
		invalidate();
	}

	public void zoomOut() {
		zoomHandler.zoomOut();
		updateZoom();
		invalidate();
	}

	public void setZoomControl(ZoomControl control) {
		this.zoomControl = control;

		if (zoomHandler != null) {
			zoomHandler.setZoomControl(control);
		}
	}

	/**
	 * Returns null with no bitmap. Otherwise it copies the bitmap shifted so the crop region
	 * starts at the origin, clears the inverse of the transformed crop path, and keeps a
	 * width-by-height block from the top-left. If either size comes out zero or negative,
	 * Bitmap.createBitmap throws IllegalArgumentException.
	 */
	public Bitmap getCroppedBitmap() {
		if (this.bitmap == null) {
			return null;
		}

		CropArea cropArea = cropManager.getCropArea();

		Rect bounds = cropManager.getBounds();

		Point offset = centerOffset(getMeasuredWidth(),
				getMeasuredHeight());

		int pivotX = (cropArea.left + cropArea.right) / 2;
		int pivotY = (cropArea.top + cropArea.bottom) / 2;

		Point pivot = new Point(pivotX, pivotY);

		Point bottomRightFrom = new Point(cropArea.right, cropArea.bottom);
		Point bottomLeftFrom = new Point(cropArea.left, cropArea.bottom);
		Point topLeftFrom = new Point(cropArea.left, cropArea.top);
		Point topRightFrom = new Point(cropArea.right, cropArea.top);

		// Each corner is passed to PointUtils.rotatePoint with the area's centre as pivot and the
		// negated angle in radians; the results give the extent of the turned area.
		Point bottomRightTo = PointUtils.rotatePoint(pivot, bottomRightFrom,
				Math.toRadians(-cropArea.getAngle()));
		Point bottomLeftTo = PointUtils.rotatePoint(pivot, bottomLeftFrom,
				Math.toRadians(-cropArea.getAngle()));
		Point topLeftTo = PointUtils.rotatePoint(pivot, topLeftFrom,
				Math.toRadians(-cropArea.getAngle()));
		Point topRightTo = PointUtils.rotatePoint(pivot, topRightFrom,
				Math.toRadians(-cropArea.getAngle()));

		// Exactly 90 or 270 swaps width and height. The open ranges between quarter turns take
		// their extents from opposite rotated corners. An angle of 0, of 180, or of 359 and above
		// keeps the unrotated size.
		int angle = cropArea.getAngle();
		angle = MathUtils.positiveMod(angle, 360);

		int width = cropArea.right - cropArea.left;
		int height = cropArea.bottom - cropArea.top;

		// size of the rotated crop area, depending on the rotation quadrant
		if (angle > 0d && angle < 90d) {
			width = topRightTo.x - bottomLeftTo.x;
			height = bottomRightTo.y - topLeftTo.y;
		} else if (angle == 90d || angle == 270d) {
			width = cropArea.bottom - cropArea.top;
			height = cropArea.right - cropArea.left;
		} else if (angle > 90d && angle < 180d) {
			width = topLeftTo.x - bottomRightTo.x;
			height = topRightTo.y - bottomLeftTo.y;
		} else if (angle > 180d && angle < 270d) {
			width = bottomLeftTo.x - topRightTo.x;
			height = topLeftTo.y - bottomRightTo.y;
		} else if (angle > 270d && angle < 359d) {
			width = bottomRightTo.x - topLeftTo.x;
			height = bottomLeftTo.y - topRightTo.y;
		}

		// Moves the crop bounds into bitmap pixels. Example: bounds.left 350 with offset.x 200
		// gives 150; a bounds width of 200 then gives centerX 250, and a width of 200 gives x 150.
		int offsetX = bounds.left - offset.x;
		int offsetY = bounds.top - offset.y;

		int centerX = offsetX + bounds.width() / 2;
		int centerY = offsetY + bounds.height() / 2;

		int x = centerX - width / 2;
		int y = centerY - height / 2;

		int rotateX = bounds.width() / 2;
		int rotateY = bounds.height() / 2;

		// The intermediate bitmap keeps the full source size; only its top-left part survives into
		// the result.
		Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);

		Matrix m = new Matrix();
		m.postTranslate(-x, -y);

		canvas.drawBitmap(bitmap, m, null);


		// With pre-concatenation the last call applies first. Points are shifted by the bounds
		// offset, then by the centring offset, then turned around half the bounds size. This copy
		// is used only for its bounds.
		Path rotatedPath = new Path(cropManager.getPath());
		Matrix m2 = new Matrix();
		m2.preRotate(angle, rotateX, rotateY);
		m2.preTranslate(-offset.x, -offset.y);
		m2.preTranslate(-offsetX, -offsetY);
		rotatedPath.transform(m2);

		RectF rotatedBounds = new RectF();

		rotatedPath.computeBounds(rotatedBounds, true);

		// INVERSE_WINDING fills everything outside the shape, so drawing it with CLEAR makes those
		// pixels transparent.
		Path outsidePath = new Path(cropManager.getPath());
		outsidePath.setFillType(Path.FillType.INVERSE_WINDING);

		Paint clearPaint = new Paint();
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		Matrix m3 = new Matrix();
		m3.preRotate(angle, rotateX, rotateY);
		m3.preTranslate(-offset.x, -offset.y);
		m3.preTranslate(-offsetX, -offsetY);

		// postTranslate applies last, moving the rotated path so the top-left of its bounding box
		// lands on the origin.
		m3.postTranslate(-rotatedBounds.left, -rotatedBounds.top);

		outsidePath.transform(m3);
		canvas.drawPath(outsidePath, clearPaint);

		Bitmap cropped = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas2 = new Canvas(cropped);
		canvas2.drawBitmap(newBitmap, 0, 0, null);

		return cropped;
	}
}
