/*
 * Touch handler that lets a view be dragged with one finger and scaled, rotated and moved with
 * two. Each event goes first to a TouchGestureDetector, whose TransformGestureListener builds a
 * TransformInfo and calls back applyTransform. onTouch then tracks one active pointer and
 * translates the view by its movement only while no two-finger gesture is in progress. The enable
 * flags and scale bounds are public fields that the gesture listener reads at each step.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {
   public boolean rotationEnabled = true;
   public boolean scaleEnabled = true;
   public boolean translationEnabled = true;
   /**
    * -1 means no pointer is tracked; it is set on down and cleared on up or cancel.
    */
   private int activePointerId = -1;
   TouchDownListener downListener;
   private TouchGestureDetector gestureDetector = new TouchGestureDetector(new TransformGestureListener(this));
   private float lastX;
   private float lastY;
   public float maxScale = 10.0F;
   public float minScale = 0.1F;

   /**
    * The no-argument constructor raises the minimum scale from 0.1 to 0.5; the listener
    * constructor keeps 0.1.
    */
   public MultiTouchListener() {
      this.minScale = 0.5F;
   }

   public MultiTouchListener(TouchDownListener downListener) {
      this.downListener = downListener;
   }

   /**
    * Wraps by a single turn, e.g. 190 becomes -170 and -200 becomes 160; inputs between -540 and
    * 540 end up within -180..180.
    */
   private static float normalizeAngle(float angle) {
      if (angle > 180.0F) {
         angle -= 360.0F;
      } else if (angle < -180.0F) {
         angle += 360.0F;
      }

      return angle;
   }

   @SuppressLint({"NewApi"})
   final void applyTransform(View view, TransformInfo info) {
      // The pivot is moved first, with compensation, so the following scale and rotation happen
      // around the gesture focus without the view jumping.
      movePivot(view, info.pivotX, info.pivotY);
      translateView(view, info.deltaX, info.deltaY);
      float newScale = View.SCALE_X.get(view) * info.deltaScale;
      // Clamp example: current scale 2 times factor 6 gives 12, which becomes maxScale 10; Y takes
      // the same value, so scaling stays uniform.
      newScale = Math.max(info.minimumScale, Math.min(info.maximumScale, newScale));
      View.SCALE_X.set(view, newScale);
      View.SCALE_Y.set(view, newScale);
      View.ROTATION.set(view, normalizeAngle(View.ROTATION.get(view) + info.deltaAngle));
   }

   @SuppressLint({"NewApi"})
   private static void translateView(View view, float dx, float dy) {
      // Mapping the delta through the view's matrix turns a move in the view's own scaled and
      // rotated coordinates into a move in parent coordinates.
      float[] delta = new float[]{dx, dy};
      view.getMatrix().mapVectors(delta);
      view.setTranslationX(view.getTranslationX() + delta[0]);
      view.setTranslationY(view.getTranslationY() + delta[1]);
   }

   @SuppressLint({"NewApi"})
   private static void movePivot(View view, float pivotX, float pivotY) {
      // Changing the pivot of a scaled or rotated view shifts where it is drawn, so the local
      // origin is mapped before and after and the difference is taken off the translation to keep
      // the view in place.
      if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
         float[] originBefore = new float[2];
         view.getMatrix().mapPoints(originBefore);
         view.setPivotX(pivotX);
         view.setPivotY(pivotY);
         float[] originAfter = new float[2];
         view.getMatrix().mapPoints(originAfter);
         float mdx = originAfter[0] - originBefore[0];
         float mdy = originAfter[1] - originBefore[1];
         view.setTranslationX(view.getTranslationX() - mdx);
         view.setTranslationY(view.getTranslationY() - mdy);
      }

   }

   @SuppressLint({"ClickableViewAccessibility"})
   public boolean onTouch(View view, MotionEvent event) {
      // The detector sees every event, even with translation disabled, so scaling and rotation
      // keep working.
      this.gestureDetector.onTouchEvent(view, event);
      if (this.translationEnabled) {
         int action = event.getAction();
         switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
               this.lastX = event.getX();
               this.lastY = event.getY();
               // The pointer id is kept rather than its index, because indices shift as fingers
               // are added or lifted.
               this.activePointerId = event.getPointerId(0);
               if (this.downListener != null) {
                  this.downListener.onTouchDown();
               }
               break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
               this.activePointerId = -1;
               break;
            case MotionEvent.ACTION_MOVE:
               int pointerIndex = event.findPointerIndex(this.activePointerId);
               // -1 when the tracked pointer is not part of this event.
               if (pointerIndex != -1) {
                  float currentX = event.getX(pointerIndex);
                  float currentY = event.getY(pointerIndex);
                  // lastX and lastY stay at the down point: coordinates are relative to the view,
                  // so once the view has followed the finger the offset from that point is only
                  // the remaining drag. Skipping during a two-finger gesture keeps translation
                  // from being applied twice.
                  if (!this.gestureDetector.isInProgress()) {
                     translateView(view, currentX - this.lastX, currentY - this.lastY);
                  }
               }
               break;
            case MotionEvent.ACTION_POINTER_UP:
               // Extracts which pointer lifted; e.g. action bits 0x0106 give index 1.
               int liftedIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
               if (event.getPointerId(liftedIndex) == this.activePointerId) {
                  // If the tracked finger lifts, tracking moves to index 1 when index 0 lifted and
                  // to index 0 otherwise, and the reference point resets to that finger.
                  int newPointerIndex = liftedIndex == 0 ? 1 : 0;
                  this.lastX = event.getX(newPointerIndex);
                  this.lastY = event.getY(newPointerIndex);
                  this.activePointerId = event.getPointerId(newPointerIndex);
               }
         }
      }

      // The event is always consumed, so the view keeps receiving the rest of the gesture.
      return true;
   }
}
