/*
 * A transparent, non-focusable button that swaps its background image by hand in onTouchEvent,
 * then hands the event on to normal click handling.
 */
package com.weltedor.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * A button that shows its normal image, and its pressed image while touched. No system click
 * sound.
 */
public final class IconButton extends Button {

	int normalImage = 0;
	int pressedImage = 0;

	public IconButton(Context context) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);
		setClickable(true);
		setFocusable(false);
		setSoundEffectsEnabled(false);
	}

	public final void setImages(int normal, int pressed) {
		normalImage = normal;
		pressedImage = pressed;
		setBackgroundResource(normalImage);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN && pressedImage != 0) setBackgroundResource(pressedImage);
		// Moves are not checked, so sliding off keeps the pressed image until the finger lifts; a
		// zero id skips its swap.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && normalImage != 0) setBackgroundResource(normalImage);
		// super still runs, so clicks and listeners work as in any Button.
		return super.onTouchEvent(event);
	}
}
