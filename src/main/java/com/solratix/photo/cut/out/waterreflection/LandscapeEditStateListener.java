/*
 * On any touch down in the editor, takes the selected sticker out of edit mode; nothing happens
 * when no sticker is selected.
 */
package com.solratix.photo.cut.out.waterreflection;

class LandscapeEditStateListener implements TouchDownListener {
	final LAndscp_maineditor editor;

	LandscapeEditStateListener(LAndscp_maineditor editor) {
		this.editor = editor;
	}

	@Override
	public void onTouchDown() {
		if (editor.selectedSticker != null)
			editor.selectedSticker.setInEdit(false);
	}

}
