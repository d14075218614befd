package com.weltedor.mazebd;

import android.view.MotionEvent;
import android.view.View;

final class LeftPadTouchListener implements View.OnTouchListener
{
    final MainMenuView menu;
    
    LeftPadTouchListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    /**
     * A press (action 0, ACTION_DOWN) calls moveLeft; a release (action 1, ACTION_UP) calls
     * resetDirection(1). Returning false lets the button handle the event too.
     */
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        if (action == 0) {
            menu.moveLeft();
        }
        if (action == 1) {
            menu.resetDirection(1);
        }
        return false;
    }
}
