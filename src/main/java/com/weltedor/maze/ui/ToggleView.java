/*
 * Positioned view that shows the on toggle image at first and switches between the on and off
 * images through setToggled.
 */
package com.weltedor.maze.ui;

import android.content.Context;

import com.weltedor.mazead.DrawableIds;

public final class ToggleView extends PositionedView
{
    public ToggleView(Context context)
    {
        super(context);
        setBackgroundResource(DrawableIds.toggleOn);
    }

    public final void setToggled(boolean toggled)
    {
        if (toggled)
            setBackgroundResource(DrawableIds.toggleOn);
        else
            setBackgroundResource(DrawableIds.toggleOff);
    }
}
