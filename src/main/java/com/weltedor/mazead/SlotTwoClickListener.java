/*
 * Handles taps on the second slot button; the sequence matches the other slot listeners and ends
 * with hideSlotTwo.
 */
package com.weltedor.mazead;

import android.view.View;

final class SlotTwoClickListener implements View.OnClickListener {

    final GameBoardLayout game;

    SlotTwoClickListener(GameBoardLayout game) {
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        // Same guard as slot one: no action during maze animation or while hintAvailable is
        // false. Clearing it blocks double taps.
        if (this.game.mazeView.animating || !this.game.hintAvailable) {
            return;
        }
        // Vibration needs both the setting and a non-null static vibrator; either missing just
        // skips the 30 ms buzz.
        if ((this.game.vibrationOn) && (MainMenuView.vibrator != null)) {
            MainMenuView.vibrator.vibrate(30L);
        }
        if(this.game.soundOn)
            MainMenuView.soundHelper.play(SoundEffects.buttonSound);
        // Because this flag is shared, a tap here also locks slots one and three.
        this.game.hintAvailable = false;
        // Rearms the timer before hiding slot two.
        this.game.timerController.scheduleReset();
        this.game.hideSlotTwo();
    }
}
