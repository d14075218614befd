/*
 * Turns presses on the up arrow into moves. ACTION_DOWN calls moveUp, which queues direction 1,
 * and ACTION_UP sends release code 3, which releaseDirection maps back to direction 1.
 */
package com.weltedor.mazewd;

import android.view.MotionEvent;
import android.view.View;

final class MoveUpTouchListener implements View.OnTouchListener {
    final MazeGameView gameView;

    MoveUpTouchListener(MazeGameView view) {
        gameView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            gameView.moveUp();
        }
        if (action == MotionEvent.ACTION_UP) {
            gameView.releaseDirection(3);
        }
        return false;
    }
}
