/*
 * A View placed at absolute pixel coordinates by editing its AbsoluteLayout.LayoutParams in place
 * and then requesting layout.
 */
package com.weltedor.mazeengine;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public class PositionedView extends View {

	public PositionedView( Context context ) {
		super( context );
	}

	AbsoluteLayout.LayoutParams layoutParams = null;
	
	public final void setPosition( int x, int y ) {
		ensureLayoutParams();
		layoutParams.x = x;
		layoutParams.y = y;
		// Changing the fields alone does not move the view; requestLayout makes the parent read
		// them again.
		requestLayout();
	}

	public final void setBounds( int x, int y, int width, int height ) {
		ensureLayoutParams();
		layoutParams.x = x;
		layoutParams.y = y;
		layoutParams.width = width;
		layoutParams.height = height;
		requestLayout();
	}	

	public final void ensureLayoutParams() {
		// Fetched once and kept afterwards. The view must already sit in an AbsoluteLayout with
		// its params set before the first call.
		if ( layoutParams == null ) {
			layoutParams = (AbsoluteLayout.LayoutParams)getLayoutParams();
		}
	}
}
