/*
 * One callback carries both flags, so a listener can update both controls from a single call.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

/**
 * Told by the eraser view, when a stroke ends, whether undo and redo are possible.
 */
public interface EraserStateListener {
	void updateUndoRedo(boolean canUndo, boolean canRedo);
}
