package com.weltedor.maze.widget;

import android.content.Context;

import com.weltedor.mazebd.DrawableResources;

/**
 * Starts on toggle_on. The view keeps no flag of its own, only the background image.
 */
public final class SoundToggleView extends PositionedView
{
    public SoundToggleView(Context context) {
        super(context);
        this.setBackgroundResource(DrawableResources.toggle_on);
    }

    public final void setSoundOn(boolean on) {
        if(on) {
            this.setBackgroundResource(DrawableResources.toggle_on);
        }
        else {
            this.setBackgroundResource(DrawableResources.toggle_off);
        }
    }
}
