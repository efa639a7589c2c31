package com.solratix.photo.cut.out.waterreflection;

import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerSettings;

/**
 * Host contract giving access to the settings and a redraw callback.
 */
public interface EditorHost {
   LayerSettings getSettings();

   void redraw();
}
