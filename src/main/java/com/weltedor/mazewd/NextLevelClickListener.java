package com.weltedor.mazewd;

import android.view.View;

final class NextLevelClickListener implements View.OnClickListener {
   final GameOverlay owner;

   NextLevelClickListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Attached to nextLevelButton. Plays the press sound when sound is on, then moves to the next
    * level.
    */
   public final void onClick(View view) {
      if(this.owner.soundEnabled) {
         SoundEffects soundPlayer = MainView.soundPlayer;
         soundPlayer.play(SoundEffects.PRESS);
      }

      this.owner.onNextLevel();
   }
}
