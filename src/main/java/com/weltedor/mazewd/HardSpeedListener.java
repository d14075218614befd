/*
 * Click handler for the hard speed toggle. It plays the click sound and a 30 ms vibration when
 * enabled, then sets speed 3 and stepsPerCell 5, matching the constructor's table. It checks only
 * the hard toggle, notifies the activity and closes the popup.
 */
package com.weltedor.mazewd;

import android.view.View;

final class HardSpeedListener implements View.OnClickListener {
   final GameOverlay owner;

   HardSpeedListener(GameOverlay overlay) {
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

      this.owner.speed = 3;
      this.owner.player.stepsPerCell = 5;
      this.owner.easyToggle.setChecked(false);
      this.owner.mediumToggle.setChecked(false);
      this.owner.hardToggle.setChecked(true);
      this.owner.activity.onSpeedChanged();
      this.owner.settingsPopup.dismiss();
   }
}
