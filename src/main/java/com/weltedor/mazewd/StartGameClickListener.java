/*
 * Passes a start-button click straight to the activity's startGame, with no sound or vibration
 * here.
 */
package com.weltedor.mazewd;

import android.view.View;

final class StartGameClickListener implements View.OnClickListener {
    final MazeGameView gameView;

    StartGameClickListener(MazeGameView view) {
        gameView = view;
    }

    @Override
    public final void onClick(View view) {
        gameView.activity.startGame();
    }
}
