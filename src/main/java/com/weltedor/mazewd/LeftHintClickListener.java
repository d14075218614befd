/*
 * Handles the left hint button of GameOverlay; its steps match the middle and right hint buttons
 * except for which button it hides.
 */
package com.weltedor.mazewd;

import android.view.View;

final class LeftHintClickListener implements View.OnClickListener {
   final GameOverlay owner;

   LeftHintClickListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Acts only when the maze isn't busy and hintAvailable is set. Clearing hintAvailable ignores
    * repeat taps until showHintButtons restores it; hideLeftHintButton hides leftHintButton.
    */
   public final void onClick(View view) {
      if(!this.owner.mazeView.busy && this.owner.hintAvailable) {
         if(this.owner.vibrationEnabled && MainView.vibrator != null) {
            MainView.vibrator.vibrate(30L);
         }

         if(this.owner.soundEnabled) {
            SoundEffects soundPlayer = MainView.soundPlayer;
            // START is loaded from the same file as SELECT, so all three hint buttons play one
            // sound; play is static, so it does not depend on the soundPlayer reference.
            soundPlayer.play(SoundEffects.START);
         }

         this.owner.hintAvailable = false;
         this.owner.hintTimer.scheduleResume();
         this.owner.hideLeftHintButton();
      }
   }
}
