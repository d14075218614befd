/*
 * Positioned view with an on/off background image; it starts on, and setHighlighted switches
 * between the two images.
 */
package com.weltedor.widget;

import android.content.Context;

import com.weltedor.mazewd.DrawableRes;

public final class ToggleView extends PositionedView {

	public ToggleView(Context context) {
		super(context);
		setBackgroundResource(DrawableRes.toggleOn);
	}
	
	public final void setHighlighted(boolean selected) {
		if(selected) {
			setBackgroundResource(DrawableRes.toggleOn);
		} else {
			setBackgroundResource(DrawableRes.toggleOff);
		}
	}

}
