/*
 * Handles the back-one-level button of GameOverlay. PRESS has a file of its own, and unlike the
 * hint buttons there is no busy check and no vibration.
 */
package com.weltedor.mazewd;

import android.view.View;

final class PreviousLevelClickListener implements View.OnClickListener {
   final GameOverlay owner;

   PreviousLevelClickListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Attached to previousLevelButton. Plays the press sound when sound is on, then goes back one
    * level.
    */
   public final void onClick(View view) {
      if(this.owner.soundEnabled) {
         SoundEffects soundPlayer = MainView.soundPlayer;
         soundPlayer.play(SoundEffects.PRESS);
      }

      this.owner.onPreviousLevel();
   }
}
