/*
 * Button view that shows one of two background drawables, starting on buttonOn and switching with
 * setHighlighted, while positioning comes from AbsoluteView.
 */
package com.weltedor.mazeview;

import android.content.Context;

import com.weltedor.mazehd.DrawableRes;

public final class ButtonView extends AbsoluteView {
    public ButtonView(Context context) {
        super(context);
        this.setBackgroundResource(DrawableRes.buttonOn);
    }

    public final void setHighlighted(boolean highlighted) {
        if(highlighted) {
            this.setBackgroundResource(DrawableRes.buttonOn);
        }
        else {
            this.setBackgroundResource(DrawableRes.buttonOff);
        }
    }
}
