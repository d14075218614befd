/*
 * Handles taps on the third slot button exactly like slot one, ending with hideSlotThree.
 */
package com.weltedor.mazead;

import android.view.View;

final class SlotThreeClickListener implements View.OnClickListener {

    final GameBoardLayout game;

    SlotThreeClickListener(GameBoardLayout game) {
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        // Same guard as the other slot buttons. Clearing hintAvailable makes later taps wait for it
        // to be set again.
        if (this.game.mazeView.animating || !this.game.hintAvailable) {
            return;
        }
        // The static vibrator may be null, so it is checked before the 30 ms buzz.
        if ((this.game.vibrationOn) && (MainMenuView.vibrator != null)) {
            MainMenuView.vibrator.vibrate(30L);
        }
        // soundOn and vibrationOn are read at tap time, so option changes apply to the next tap.
        if(this.game.soundOn)
            MainMenuView.soundHelper.play(SoundEffects.buttonSound);
        this.game.hintAvailable = false;
        // Rearms the timer before hiding slot three.
        this.game.timerController.scheduleReset();
        this.game.hideSlotThree();
    }
}
