/*
 * Click handler for the easy speed toggle. It plays the click sound and a 30 ms vibration when
 * enabled, then sets speed 1 and stepsPerCell 9. It checks only the easy toggle, notifies the
 * activity and closes the settings popup.
 */
package com.weltedor.mazewd;

import android.view.View;

final class EasySpeedListener implements View.OnClickListener {
   final GameOverlay owner;

   EasySpeedListener(GameOverlay overlay) {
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

      this.owner.speed = 1;
      this.owner.player.stepsPerCell = 9;
      this.owner.easyToggle.setChecked(true);
      this.owner.mediumToggle.setChecked(false);
      this.owner.hardToggle.setChecked(false);
      this.owner.activity.onSpeedChanged();
      this.owner.settingsPopup.dismiss();
   }
}
