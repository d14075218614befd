/*
 * Moves and sizes this view inside an AbsoluteLayout by editing its layout params in place and
 * then requesting a new layout. The params object is fetched once and cached, so the view must
 * already sit in an AbsoluteLayout before setPosition or setBounds is first called.
 */
package com.weltedor.mazeview;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public class AbsoluteView extends View {
    AbsoluteLayout.LayoutParams layoutParams;

    public AbsoluteView(Context context) {
        super(context);
        this.layoutParams = null;
    }

    public final void setPosition(int x, int y) {
        this.ensureLayoutParams();
        this.layoutParams.x = x;
        this.layoutParams.y = y;
        this.requestLayout();
    }

    public final void setBounds(int x, int y, int width, int height) {
        this.ensureLayoutParams();
        this.layoutParams.x = x;
        this.layoutParams.y = y;
        this.layoutParams.width = width;
        this.layoutParams.height = height;
        this.requestLayout();
    }

    public final void ensureLayoutParams() {
        if(this.layoutParams == null) {
            // Params of any other type fail this cast. Because the object is cached, a later
            // setLayoutParams with a new object is not seen here.
            this.layoutParams = ((AbsoluteLayout.LayoutParams)this.getLayoutParams());
        }
    }
}
