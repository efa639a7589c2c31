/*
 * Gesture callback that turns two-finger detector updates into a TransformInfo and passes it to
 * its MultiTouchListener's applyTransform. At scale begin it records the focus point and span
 * vector. Each scale step then measures the scale factor, the angle from that starting span and
 * the focus movement from that starting focus, setting any part the owner has disabled to its
 * neutral value.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class TransformGestureListener extends TouchGestureCallback {
   final MultiTouchListener owner;
   private Vector2D startVector;
   private float startX;
   private float startY;

   TransformGestureListener(MultiTouchListener owner) {
      this.owner = owner;
      this.startVector = new Vector2D();
   }

   @Override
   public boolean onScaleBegin(View view, TouchGestureDetector detector) {
      this.startX = detector.getFocusX();
      this.startY = detector.getFocusY();
      this.startVector.set(detector.getCurrentSpanVector());
      return true;
   }

   @Override
   public boolean onScale(View view, TouchGestureDetector detector) {
      TransformInfo info = new TransformInfo(this.owner);
      info.deltaScale = this.owner.scaleEnabled ? detector.getScaleFactor() : 1.0F;
      info.deltaAngle = this.owner.rotationEnabled ? Vector2D.angleBetween(this.startVector, detector.getCurrentSpanVector()) : 0.0F;
      info.deltaX = this.owner.translationEnabled ? detector.getFocusX() - this.startX : 0.0F;
      info.deltaY = this.owner.translationEnabled ? detector.getFocusY() - this.startY : 0.0F;
      // The pivot stays at the starting focus for the whole gesture, while the scale bounds are
      // read fresh from the owner on each step.
      info.pivotX = this.startX;
      info.pivotY = this.startY;
      info.minimumScale = this.owner.minScale;
      info.maximumScale = this.owner.maxScale;
      this.owner.applyTransform(view, info);
      return false;
   }
}
