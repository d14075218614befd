/*
 * Handles taps on the first slot button: a permitted tap buzzes and clicks as the settings allow,
 * uses up the hint and hides slot one.
 */
package com.weltedor.mazead;

import android.view.View;

final class SlotOneClickListener implements View.OnClickListener {

    final GameBoardLayout game;

    SlotOneClickListener(GameBoardLayout game) {
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        // Taps are ignored while the maze animates or while hintAvailable is false. Clearing
        // hintAvailable below blocks repeat taps until it is set again.
        if (this.game.mazeView.animating || !this.game.hintAvailable) {
            return;
        }
        if ((this.game.vibrationOn) && (MainMenuView.vibrator != null)) {
            MainMenuView.vibrator.vibrate(30L);
        }
        if(this.game.soundOn)
            MainMenuView.soundHelper.play(SoundEffects.buttonSound);
        // hintAvailable is one board field shared by all three slot listeners, so this tap also
        // locks slots two and three.
        this.game.hintAvailable = false;
        // Rearms the timer before hiding slot one.
        this.game.timerController.scheduleReset();
        this.game.hideSlotOne();
    }
}
