/*
 * View placed at absolute x, y coordinates through its AbsoluteLayout params, which are fetched
 * once and then cached; each setter writes the params and asks for a new layout.
 */
package com.weltedor.widget;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public class PositionedView extends View {

    AbsoluteLayout.LayoutParams params = null;

    public PositionedView(Context context) {
        super(context);
    }

    public final void setPosition(int x, int y) {
    	ensureParams();
        params.x = x;
        params.y = y;
        requestLayout();
    }

    public final void setBounds(int x, int y, int width, int height) {
    	ensureParams();
        params.x = x;
        params.y = y;
        params.width = width;
        params.height = height;
        requestLayout();
    }

	/**
	 * The cast needs the view to already carry AbsoluteLayout.LayoutParams, so the view must be
	 * added to an AbsoluteLayout first.
	 */
	public final void ensureParams() { 
        if (params == null) {
            params = (AbsoluteLayout.LayoutParams) getLayoutParams();
        }
    }

}
