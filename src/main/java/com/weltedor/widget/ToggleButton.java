/*
 * Shows one of three drawable resources as the background of a transparent, non-focusable button.
 * setChecked picks the on or off image, a touch-down swaps in the pressed image, and the end of a
 * touch puts back the image for the unchanged checked state. setImages resets the state to off;
 * until it runs, every image id is 0.
 */
package com.weltedor.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * A button with an off and an on image, and a pressed image while touched. Touching does not
 * change the state; setChecked does.
 */
public final class ToggleButton extends Button {

	int offImage = 0;
	int pressedImage = 0;
	int onImage = 0;
	public boolean checked = false;

	public ToggleButton(Context context) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);
		setClickable(true);
		setFocusable(false);
		setSoundEffectsEnabled(false);
	}

	public final void setImages(int off, int pressed, int on) {
		offImage = off;
		pressedImage = pressed;
		onImage = on;
		setChecked(false);
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
		setBackgroundResource(checked ? onImage : offImage);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) setBackgroundResource(pressedImage);
		// Re-applies the current state, so a touch that ends in ACTION_CANCEL also drops the
		// pressed image.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) setChecked(checked);
		return super.onTouchEvent(event);
	}
}
