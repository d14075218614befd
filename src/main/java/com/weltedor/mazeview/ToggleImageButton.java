/*
 * A toggle button whose background follows checked: setImages stores the three ids and redraws,
 * and setChecked records the flag and redraws once images exist.
 */
package com.weltedor.mazeview;

import android.content.Context;

/**
 * An ImageButton with an on and an off image. Its state changes only through setChecked.
 */
public final class ToggleImageButton extends ImageButton {
    public boolean checked;
    int offImage;
    int onImage;
    int pressedImage;

    public ToggleImageButton(Context context) {
        super(context);
    }

    /**
     * The images in the order off, on, pressed.
     */
    public final void setImages(int off, int on, int pressed) {
        this.offImage = off;
        this.onImage = on;
        this.pressedImage = pressed;
        this.setChecked(this.checked);
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        // Before setImages, onImage is 0, so only the flag is kept. For example, setChecked(true)
        // followed by setImages(off, on, pressed) draws the on image.
        if(this.onImage != 0) {
            this.setBackground(this.makeImages(checked ? this.onImage : this.offImage, this.pressedImage));
        }
    }
}
