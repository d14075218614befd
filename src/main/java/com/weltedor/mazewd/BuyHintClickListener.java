/*
 * Handles a click on the hint button. It spends five units of countdown, marks the hint as used,
 * and has the engine show the solution.
 */
package com.weltedor.mazewd;

import android.view.View;

final class BuyHintClickListener implements View.OnClickListener {
    final MazeGameView gameView;

    BuyHintClickListener(MazeGameView view) {
        gameView = view;
    }

    @Override
    public final void onClick(View view) {
        // The click is ignored once the engine is finished, while the hint is already taken, or
        // when the countdown is under 10. The lowest allowed value, 10, drops to 5; a countdown of
        // 12 becomes 7.
        if ((gameView.engine.finished) || (!gameView.hintAvailable) || (gameView.engine.countdown < 10)) {
            return;
        }
        if ((gameView.vibrationOn) && (MainView.vibrator != null)) {
            MainView.vibrator.vibrate(30);
        }
        if (gameView.soundOn) {
            SoundEffects.play(MainView.soundPlayer.hintSound);
        }
        gameView.engine.countdown -= 5;
        gameView.countdownDisplay.setValue(gameView.engine.countdown);
        gameView.hintAvailable = false;
        gameView.hintAnimator.scheduleHint();
        gameView.resumeGame();
    }
}
