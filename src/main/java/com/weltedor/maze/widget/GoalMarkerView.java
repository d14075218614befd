/*
 * Goal marker image with two looks; setOn sets the goalOn or goalOff background on every call,
 * even when the look is already the same.
 */
package com.weltedor.maze.widget;

import android.content.Context;

import com.weltedor.mazebd.DrawableResources;

/**
 * Starts on goalOn. The view keeps no flag of its own, only the background image.
 */
public final class GoalMarkerView extends PositionedView
{
    public GoalMarkerView(Context context) {
        super(context);
        this.setBackgroundResource(DrawableResources.goalOn);
    }

    public final void setOn(boolean on) {
        if(on) {
            this.setBackgroundResource(DrawableResources.goalOn);
        }
        else {
            this.setBackgroundResource(DrawableResources.goalOff);
        }
    }
}
