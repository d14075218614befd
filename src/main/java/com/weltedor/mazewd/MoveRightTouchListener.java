/*
 * Turns presses on the right arrow into moves. Right is the one arrow whose release code, 2,
 * equals its direction code.
 */
package com.weltedor.mazewd;

import android.view.MotionEvent;
import android.view.View;

final class MoveRightTouchListener implements View.OnTouchListener {
    final MazeGameView gameView;

    MoveRightTouchListener(MazeGameView view) {
        gameView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only down and up actions matter; move and other actions fall through to return false.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            gameView.moveRight();
        }
        if (action == MotionEvent.ACTION_UP) {
            gameView.releaseDirection(2);
        }
        return false;
    }
}
