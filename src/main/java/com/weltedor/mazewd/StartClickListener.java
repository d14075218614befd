package com.weltedor.mazewd;

import android.view.View;

final class StartClickListener implements View.OnClickListener {
   final GameOverlay owner;

   StartClickListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Acts only when the maze isn't busy and canStart is set. Clearing canStart ignores repeat taps
    * until showDirectionButtons restores it; hideRightButton hides startButton.
    */
   public final void onClick(View view) {
      if(!this.owner.mazeGameView.busy && this.owner.canStart) {
         if(this.owner.vibrationEnabled && MainView.vibrator != null) {
            MainView.vibrator.vibrate(30L);
         }

         if(this.owner.soundEnabled) {
            SoundEffects soundPlayer = MainView.soundPlayer;
            soundPlayer.play(SoundEffects.START);
         }

         this.owner.canStart = false;
         this.owner.startController.scheduleResume();
         this.owner.hideRightButton();
      }
   }
}
