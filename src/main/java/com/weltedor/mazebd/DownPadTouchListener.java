package com.weltedor.mazebd;

import android.view.MotionEvent;
import android.view.View;

final class DownPadTouchListener implements View.OnTouchListener
{
    final MainMenuView menu;
    
    DownPadTouchListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    /**
     * A press (action 0, ACTION_DOWN) calls moveDown; a release (action 1, ACTION_UP) calls
     * resetDirection(4). Returning false lets the button handle the event too.
     */
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        if (action == 0) {
            menu.moveDown();
        }
        if (action == 1) {
            menu.resetDirection(4);
        }
        return false;
    }
}
