/*
 * Hint button handler: if the game is not won, the hint is unused and at least 10 time units are
 * left, it takes 5 from the counter and shows the solution. For example, 12 drops to 7, while 9 is
 * refused.
 */
package com.weltedor.mazehd;

import android.view.View;

final class HintClickListener2 implements View.OnClickListener {

  final GameLayout owner;
  
  HintClickListener2(GameLayout owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View view) {            

    // triggers the hint action
    if(!owner.gameView.won && owner.hintAvailable && owner.gameView.timeLeft >= 10) {

      // hintAvailable is cleared below, so a second press does nothing until enableHint sets it
      // again.
      if(owner.vibrationEnabled && MainMenuLayout2.vibrator != null) {
        MainMenuLayout2.vibrator.vibrate(30);          
      }
      
      if(owner.soundEnabled) {
        MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.HINT);
      }
      
      // deduct 5 from the counter
      owner.gameView.timeLeft -= 5;

      // update counter card
      owner.timeDisplay.setValue(owner.gameView.timeLeft);
      
      // disable the hint
      owner.hintAvailable = false;
      
      // trigger hint effect
      owner.hintEffect.scheduleRefresh();

      // refreshGameView calls gameView.showSolution.
      owner.refreshGameView();

    }

  }

}
