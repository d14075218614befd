/*
 * Menu click handler that switches to hard difficulty, gives click feedback, checks only the hard
 * toggle, applies the change through the activity and then closes the menu.
 */
package com.weltedor.mazehd;

import android.view.View;

final class HardModeClickListener implements View.OnClickListener {

  final GameLayout owner;
  
  HardModeClickListener(GameLayout owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View view) {
    // play button click sound
    if(owner.soundEnabled) {
      MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.BUTTON);
    }

    if(owner.vibrationEnabled && MainMenuLayout2.vibrator != null) {
      MainMenuLayout2.vibrator.vibrate(30);          
    }

    owner.difficulty = 3;
    // Fewer steps per move than normal (7) or easy (9), as GameLayout sets them at start.
    owner.player.stepsPerMove = 5;
    // Unchecking the other two keeps a single difficulty toggle checked.
    owner.easyToggle.setChecked(false);
    owner.normalToggle.setChecked(false);
    owner.hardToggle.setChecked(true);
    
    owner.activity.applyDifficulty();
    
    owner.menuPopup.dismiss();

  }

}
