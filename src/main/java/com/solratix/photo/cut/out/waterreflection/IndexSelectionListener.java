/*
 * Callback contract that receives a single integer index when a selection is made.
 */
package com.solratix.photo.cut.out.waterreflection;

public interface IndexSelectionListener {
   void onIndexSelected(int index);
}
