/*
 * Button with an on and an off state: refreshBackground shows onBackground or offBackground, and
 * setOn sets the state and redraws. A touch shows pressBackground until it moves, ends or is
 * cancelled. Touches never change the state themselves.
 */
package com.weltedor.maze.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;

public final class SwitchButton extends Button
{
    public static int STATE_ON = 1;
    public static int STATE_OFF = 0;
    AbsoluteLayout.LayoutParams layoutParams = null;
    public int offBackground = 0;
    public int pressBackground = 0;
    public int onBackground = 0;
    /**
     * Starts off, and setBackgrounds also ends in the off state.
     */
    public int state = STATE_OFF;

    public SwitchButton(Context context)
    {
        super(context);
        setBackgroundColor(0);
        setClickable(true);
        setFocusable(false);
        setSoundEffectsEnabled(false);
    }

    private void refreshBackground()
    {
        if (this.state == STATE_ON)
            setBackgroundResource(this.onBackground);
        else
            setBackgroundResource(this.offBackground);
    }

    public final void setBackgrounds(int off, int press, int on)
    {
        this.offBackground = off;
        this.pressBackground = press;
        this.onBackground = on;
        setOn(false);
    }

    public final void setOn(boolean on)
    {
        if (on)
            this.state = STATE_ON;
        else
            this.state = STATE_OFF;
        refreshBackground();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction();
        // Codes 0 to 3 are down, up, move and cancel. The press image lasts only until the first
        // move event, which restores the state's image.
        if (action == 0)
            setBackgroundResource(this.pressBackground);
        if (action == 1)
            if (this.state == STATE_ON)
                setBackgroundResource(this.onBackground);
            else
                setBackgroundResource(this.offBackground);
        if (action == 2)
            refreshBackground();
        if (action == 3)
            refreshBackground();
        // Every event still reaches super, so clicks are reported in either state.
        return super.onTouchEvent(event);
    }
}
