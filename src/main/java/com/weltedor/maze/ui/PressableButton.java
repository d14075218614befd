/*
 * Button that shows a pressed image while held and a normal image otherwise. In STATE_OFF it
 * swallows presses and releases, and refreshBackground shows altBackground when that id is above
 * zero.
 */
package com.weltedor.maze.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;

public final class PressableButton extends Button
{
    public static int STATE_ON = 1;
    public static int STATE_OFF = 0;
    public AbsoluteLayout.LayoutParams layoutParams = null;
    public int normalBackground = 0;
    public int pressedBackground = 0;
    public int altBackground = 0;
    /**
     * Starts on, and setBackgrounds puts it back on.
     */
    public int state = STATE_ON;

    public PressableButton(Context context)
    {
        super(context);
        setBackgroundColor(0);
        setClickable(true);
        setFocusable(false);
        setSoundEffectsEnabled(false);
    }

    private void refreshBackground()
    {
        // When on, the image follows isPressed; when off, altBackground is used if set, otherwise
        // the normal image.
        if (this.state == STATE_ON)
        {
            if (isPressed())
                setBackgroundResource(this.pressedBackground);
            else
                setBackgroundResource(this.normalBackground);
        }
        else if (this.altBackground > 0)
            setBackgroundResource(this.altBackground);
        else
            setBackgroundResource(this.normalBackground);
    }

    public final void setBackgrounds(int normal, int pressed)
    {
        this.normalBackground = normal;
        this.pressedBackground = pressed;
        this.state = STATE_ON;
        refreshBackground();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction();
        // Action codes 0, 1, 2 and 3 are the MotionEvent down, up, move and cancel actions.
        if (action == 0)
        {
            // When off, down and up return true without reaching super, so the event is consumed
            // and no click happens.
            if (this.state != STATE_ON)
                return true;
            setBackgroundResource(this.pressedBackground);
        }
        if (action == 1)
        {
            if (this.state != STATE_ON)
                return true;
            setBackgroundResource(this.normalBackground);
        }
        // On move the image follows isPressed, so sliding off the button restores the normal
        // image.
        if (action == 2)
            refreshBackground();
        // Cancel shows normalBackground whatever the state is.
        if (action == 3)
            setBackgroundResource(this.normalBackground);
        return super.onTouchEvent(event);
    }
}
