package com.weltedor.mazewd;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
   final GameOverlay owner;

   ResetClickListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Attached to actionThreeButton. Plays the press sound when sound is on, then goes back one
    * level.
    */
   public final void onClick(View view) {
      if(this.owner.soundEnabled) {
         SoundEffects soundPlayer = MainView.soundPlayer;
         soundPlayer.play(SoundEffects.PRESS);
      }

      this.owner.onActionThree();
   }
}
