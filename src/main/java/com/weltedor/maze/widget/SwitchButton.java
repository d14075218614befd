/*
 * Two-state image button: STATE_ON shows selectedBackground and STATE_OFF shows normalBackground,
 * while a touch down shows pressedBackground. Touches never change the state; only setSwitchedOn
 * does. Every event is still passed on to Button, so click handling goes on as usual.
 * setBackgrounds installs the three images and turns the switch off.
 */
package com.weltedor.maze.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;

public final class SwitchButton extends Button
{
    public static int STATE_ON = 1;
    public static int STATE_OFF = 0;

    AbsoluteLayout.LayoutParams layoutParams=null;
    public int normalBackground=0;
    public int pressedBackground=0;
    public int selectedBackground=0;
    public int state=STATE_OFF;

    public SwitchButton(Context context) {
        super(context);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setClickable(true);
        this.setFocusable(false);
        this.setSoundEffectsEnabled(false);
    }

    private void updateBackground() {
        if (this.state==STATE_ON) {
            this.setBackgroundResource(this.selectedBackground);
        }
        else {
            this.setBackgroundResource(this.normalBackground);
        }
    }

    public final void setBackgrounds(int normal,int pressed,int selected) {
        this.normalBackground = normal;
        this.pressedBackground = pressed;
        this.selectedBackground = selected;
        // Resetting to off here also applies the new normal image at once.
        this.setSwitchedOn(false);
    }

    public final void setSwitchedOn(boolean selected) {
        if (selected) {
            this.state=STATE_ON;
        }
        else {
            this.state=STATE_OFF;
        }
        this.updateBackground();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action=event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.setBackgroundResource(this.pressedBackground);
        }
        // Up restores the same image that updateBackground would choose.
        if (action == MotionEvent.ACTION_UP) {
            if (this.state==STATE_ON) {
                this.setBackgroundResource(this.selectedBackground);
            }
            else {
                this.setBackgroundResource(this.normalBackground);
            }
        }
        // Any finger movement replaces the pressed image with the state's rest image, so the
        // pressed look lasts only until the first move event.
        if (action == MotionEvent.ACTION_MOVE) {
            this.updateBackground();
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            this.updateBackground();
        }
        return super.onTouchEvent(event);
    }
}
