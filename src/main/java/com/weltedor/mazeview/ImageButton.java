/*
 * A clickable view whose background switches to a second image while pressed; subclasses reuse
 * makeImages to build the same kind of background.
 */
package com.weltedor.mazeview;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * A button drawn with a normal and a pressed image. It is clickable, so it takes the whole
 * touch sequence (down to up) even when its touch listener returns false. Without images it is
 * an invisible hot-spot.
 */
public class ImageButton extends View {

    public ImageButton(Context context) {
        super(context);
        this.setClickable(true);
    }

    public final void setImages(int normal, int pressed) {
        this.setBackground(this.makeImages(normal, pressed));
    }

    /**
     * The pressed image while held, the given image otherwise.
     */
    final StateListDrawable makeImages(int normal, int pressed) {
        StateListDrawable images = new StateListDrawable();
        // Order matters here. A state list uses the first entry that matches, and the empty set
        // matches every state, so it must come after the pressed entry or the pressed image never
        // shows.
        images.addState(new int[] {android.R.attr.state_pressed}, this.getResources().getDrawable(pressed));
        images.addState(new int[0], this.getResources().getDrawable(normal));
        return images;
    }
}
