/*
 * Click handler that flips vibrationEnabled, shows the new value on the toggle and tells the
 * activity. Only switching vibration on gives feedback: a 200 ms pulse, longer than the 30 ms used
 * elsewhere.
 */
package com.weltedor.mazewd;

import android.view.View;

final class VibrationToggleListener implements View.OnClickListener {
   final GameOverlay owner;

   VibrationToggleListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   public final void onClick(View view) {
      this.owner.vibrationEnabled = !this.owner.vibrationEnabled;
      this.owner.vibrationToggle.setChecked(this.owner.vibrationEnabled);
      if(this.owner.vibrationEnabled && MainView.vibrator != null) {
         MainView.vibrator.vibrate(200L);
      }

      this.owner.activity.onVibrationChanged();
   }
}
