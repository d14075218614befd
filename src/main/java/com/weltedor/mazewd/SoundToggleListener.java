/*
 * Click handler that flips soundEnabled, shows the new value on the toggle and tells the activity.
 * The click sound plays after the flip, so only switching sound on is audible.
 */
package com.weltedor.mazewd;

import android.view.View;

final class SoundToggleListener implements View.OnClickListener {
   final GameOverlay owner;

   SoundToggleListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   public final void onClick(View view) {
      this.owner.soundEnabled = !this.owner.soundEnabled;
      this.owner.soundToggle.setChecked(this.owner.soundEnabled);
      if(this.owner.soundEnabled) {
         SoundEffects soundPlayer = MainView.soundPlayer;
         soundPlayer.play(SoundEffects.CLICK);
      }

      this.owner.activity.onSoundChanged();
   }
}
