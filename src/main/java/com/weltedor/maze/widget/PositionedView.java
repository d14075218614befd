/*
 * Places a view by absolute coordinates inside an AbsoluteLayout: setPosition and setBounds edit
 * its cached layout params and request a layout so the change takes effect.
 */
package com.weltedor.maze.widget;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public class PositionedView extends View
{
    AbsoluteLayout.LayoutParams params=null;
    
    public PositionedView(Context context) {
        super(context);
    }

    public final void setPosition(int x,int y) {
        this.ensureParams();
        this.params.x=x;
        this.params.y=y;
        this.requestLayout();
    }

    public final void setBounds(int x,int y,int width,int height) {
        this.ensureParams();
        this.params.x=x;
        this.params.y=y;
        this.params.width=width;
        this.params.height=height;
        this.requestLayout();
    }

    /**
     * Fetches the params once and keeps that object. The view must already be in an
     * AbsoluteLayout; otherwise the cast fails or params stays null.
     */
    public final void ensureParams() {
        if (this.params==null) {
            this.params =  (AbsoluteLayout.LayoutParams)this.getLayoutParams();
        }
    }
}
