package com.weltedor.mazebd;

import android.view.MotionEvent;
import android.view.View;

final class RightPadTouchListener implements View.OnTouchListener
{
    final MainMenuView menu;
    
    RightPadTouchListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    /**
     * A press (action 0, ACTION_DOWN) calls moveRight; a release (action 1, ACTION_UP) calls
     * resetDirection(2). Returning false lets the button handle the event too.
     */
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        if (action == 0) {
            menu.moveRight();
        }
        if (action == 1) {
            menu.resetDirection(2);
        }
        return false;
    }
}
