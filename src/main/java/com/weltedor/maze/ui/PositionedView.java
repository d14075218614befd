/*
 * Base view placed by absolute coordinates: the setters write position and size into a cached
 * AbsoluteLayout.LayoutParams and request a layout to apply them.
 */
package com.weltedor.maze.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public class PositionedView extends View
{
    /**
     * Stays null until ensureLayoutParams first finds params on the view.
     */
    AbsoluteLayout.LayoutParams layoutParams = null;

    public PositionedView(Context context)
    {
        super(context);
    }

    public final void setPosition(int x, int y)
    {
        ensureLayoutParams();
        this.layoutParams.x = x;
        this.layoutParams.y = y;
        requestLayout();
    }

    public final void setPositionAndSize(int x, int y, int width, int height)
    {
        ensureLayoutParams();
        this.layoutParams.x = x;
        this.layoutParams.y = y;
        this.layoutParams.width = width;
        this.layoutParams.height = height;
        requestLayout();
    }

    public final void ensureLayoutParams()
    {
        if (this.layoutParams == null)
            this.layoutParams = ((AbsoluteLayout.LayoutParams)getLayoutParams());
    }
}
