package com.weltedor.mazewd;

import android.view.View;

final class HintClickListener implements View.OnClickListener {
   final GameOverlay owner;

   HintClickListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Attached to actionOneButton. Plays the press sound when sound is on, then moves to the next
    * level.
    */
   public final void onClick(View view) {
      if(this.owner.soundEnabled) {
         SoundEffects soundPlayer = MainView.soundPlayer;
         soundPlayer.play(SoundEffects.PRESS);
      }

      this.owner.onActionOne();
   }
}
