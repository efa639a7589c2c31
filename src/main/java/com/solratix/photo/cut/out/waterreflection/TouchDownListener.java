/*
 * Callback contract with one no-argument method, invoked when a touch begins.
 */
package com.solratix.photo.cut.out.waterreflection;

public interface TouchDownListener {
   void onTouchDown();
}
