/*
 * Starts playback once the MediaPlayer finishes preparing, so start never runs on a player that is
 * not yet prepared.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.media.MediaPlayer;

class CutterMediaPreparedListener implements MediaPlayer.OnPreparedListener {
   final Cutter_acts owner;

   CutterMediaPreparedListener(Cutter_acts owner) {
      this.owner = owner;
   }

   public void onPrepared(MediaPlayer player) {
      player.start();
   }
}
