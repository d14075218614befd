/*
 * Image button whose background follows touch while its state is STATE_SELECTED: the normal image
 * at rest and the pressed image while held. In any other state, down and up touches are consumed
 * without reaching Button, so the button gives no click, and its rest image is selectedBackground
 * when one is set. select installs the normal and pressed images and switches to STATE_SELECTED.
 */
package com.weltedor.maze.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;

public final class SelectButton extends Button
{
    public static int STATE_NORMAL = 0;
    public static int STATE_SELECTED = 1;

    public AbsoluteLayout.LayoutParams layoutParams=null;
    public int normalBackground=0;
    public int pressedBackground=0;
    public int selectedBackground=0;
    /**
     * Starts as STATE_SELECTED, but the image fields stay 0 until select supplies resources.
     */
    public int state=STATE_SELECTED;

    public SelectButton(Context context) {
        super(context);

        this.setBackgroundColor(Color.TRANSPARENT);
        
        this.setClickable(true);
        this.setFocusable(false);
        this.setSoundEffectsEnabled(false);
    }

    private void updateBackground() {
        if (this.state==STATE_SELECTED) {
            if (this.isPressed()) {
                this.setBackgroundResource(this.pressedBackground);
            }
            else {
                this.setBackgroundResource(this.normalBackground);
            }
        }
        else {
            // A resource id of 0 counts as none set here, so the normal image is used instead.
            if (this.selectedBackground>0) {
                this.setBackgroundResource(this.selectedBackground);
            }
            else {
                this.setBackgroundResource(this.normalBackground);
            }
        }
    }

    public final void select(int normal,int pressed) {
        this.normalBackground = normal;
        this.pressedBackground = pressed;
        this.state = STATE_SELECTED;
        this.updateBackground();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action=event.getAction();
        // Returning true here consumes the event before super.onTouchEvent, which is what blocks
        // the press and the click.
        if (action == MotionEvent.ACTION_DOWN) {
            if (this.state!=STATE_SELECTED) {
                return true;
            }
            this.setBackgroundResource(this.pressedBackground);
        }
        if (action == MotionEvent.ACTION_UP) {
            if (this.state!=STATE_SELECTED) {
                return true;
            }
            this.setBackgroundResource(this.normalBackground);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            this.updateBackground();
        }
        // Cancel always restores the normal image, whatever the state.
        if (action == MotionEvent.ACTION_CANCEL) {
            this.setBackgroundResource(this.normalBackground);
        }
        return super.onTouchEvent(event);
    }
}
