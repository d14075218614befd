/*
 * Click handler that plays the click sound when sound is on, then dismisses the settings popup
 * without changing any setting.
 */
package com.weltedor.mazewd;

import android.view.View;

final class PopupCloseListener implements View.OnClickListener {
   final GameOverlay owner;

   PopupCloseListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   public final void onClick(View view) {
      if(this.owner.soundEnabled) {
         SoundEffects soundPlayer = MainView.soundPlayer;
         soundPlayer.play(SoundEffects.CLICK);
      }

      this.owner.settingsPopup.dismiss();
   }
}
