/*
 * Click handler for the medium speed toggle. It plays the click sound and a 30 ms vibration when
 * enabled, then sets speed 2 and stepsPerCell 7, matching the constructor's table. It checks only
 * the medium toggle, notifies the activity and closes the popup.
 */
package com.weltedor.mazewd;

import android.view.View;

final class MediumSpeedListener implements View.OnClickListener {
   final GameOverlay owner;

   MediumSpeedListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   public final void onClick(View view) {
      if(this.owner.soundEnabled) {
         SoundEffects soundPlayer = MainView.soundPlayer;
         soundPlayer.play(SoundEffects.CLICK);
      }

      if(this.owner.vibrationEnabled && MainView.vibrator != null) {
         MainView.vibrator.vibrate(30L);
      }

      this.owner.speed = 2;
      this.owner.player.stepsPerCell = 7;
      this.owner.easyToggle.setChecked(false);
      this.owner.mediumToggle.setChecked(true);
      this.owner.hardToggle.setChecked(false);
      this.owner.activity.onSpeedChanged();
      this.owner.settingsPopup.dismiss();
   }
}
