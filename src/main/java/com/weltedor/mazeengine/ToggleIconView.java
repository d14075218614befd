/*
 * A positioned icon that starts with the on drawable and switches between the on and off drawables
 * through setToggled.
 */
package com.weltedor.mazeengine;

import android.content.Context;

import com.weltedor.mazeld.DrawableIds;

public final class ToggleIconView extends PositionedView {
	public ToggleIconView( Context context ) {
		super( context );
		setBackgroundResource( DrawableIds.toggleIconOn );
	}

	public final void setToggled( boolean toggled ) {
		if ( toggled ) {
			setBackgroundResource( DrawableIds.toggleIconOn );
		}
		else {
			setBackgroundResource( DrawableIds.toggleIconOff );
		}
	}
}
