package com.solratix.photo.cut.out.waterreflection;

import com.solratix.photo.cut.out.waterreflectionmanualdrwble.Lygettings;

/**
 * Host contract giving access to the settings and a reset callback.
 */
public interface EditorHost {
   Lygettings getSettings();

   void onReset();
}
