package com.weltedor.mazebd;

import android.view.MotionEvent;
import android.view.View;

final class UpPadTouchListener implements View.OnTouchListener
{
    final MainMenuView menu;
    
    UpPadTouchListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    /**
     * A press (action 0, ACTION_DOWN) calls moveUp; a release (action 1, ACTION_UP) calls
     * resetDirection(3). Returning false lets the button handle the event too.
     */
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        if (action == 0) {
            menu.moveUp();
        }
        if (action == 1) {
            menu.resetDirection(3);
        }
        return false;
    }
}
