/*
 * Draws a non-negative integer as a row of digit images, one column per digit, using the ten
 * images loaded in the constructor. setValue clamps the value and requests a redraw, and onDraw
 * splits it into digitCount digits by powers of ten. The view creates a CounterRefreshHandler for
 * itself but does not start it.
 */
package com.weltedor.maze.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazead.DrawableIds;

public final class CounterView extends View
{
    Resources resources;
    public Drawable[] digitDrawables = new Drawable[10];
    /**
     * Number of columns drawn; digits of value above this count do not appear.
     */
    public int digitCount = 1;
    public int value = 0;
    /**
     * Pixel width and height of each digit's cell.
     */
    public int digitWidth = 32;
    public int digitHeight = 60;
    public CounterRefreshHandler handler = new CounterRefreshHandler(this);

    public CounterView(Context context)
    {
        super(context);
        setBackgroundColor(0);
        this.resources = getResources();
        // Slot i holds the image for digit i, because onDraw uses the digit itself as the index.
        this.digitDrawables[0] = this.resources.getDrawable(DrawableIds.digit0);
        this.digitDrawables[1] = this.resources.getDrawable(DrawableIds.digit1);
        this.digitDrawables[2] = this.resources.getDrawable(DrawableIds.digit2);
        this.digitDrawables[3] = this.resources.getDrawable(DrawableIds.digit3);
        this.digitDrawables[4] = this.resources.getDrawable(DrawableIds.digit4);
        this.digitDrawables[5] = this.resources.getDrawable(DrawableIds.digit5);
        this.digitDrawables[6] = this.resources.getDrawable(DrawableIds.digit6);
        this.digitDrawables[7] = this.resources.getDrawable(DrawableIds.digit7);
        this.digitDrawables[8] = this.resources.getDrawable(DrawableIds.digit8);
        this.digitDrawables[9] = this.resources.getDrawable(DrawableIds.digit9);
    }

    public final void setValue(int value)
    {
        // Zero and negative inputs both show as 0.
        if (value <= 0)
            this.value = 0;
        else
            this.value = value;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // A count of 0 or less draws nothing.
        if (this.digitCount > 0)
        {
            long remaining = this.value;
            int position = this.digitCount - 1;
            // Draws the digits from the most significant one, left to right.
            for (int column = 0; ; column++)
            {
                if (position < 0)
                    break;
                // divisor becomes 10 to the power of position, the place value of this column.
                long divisor = 1L;
                for (int k = 0; k < position; k++)
                    divisor *= 10L;
                if (remaining < 1L)
                    remaining = 0L;
                // Worked example: value 507 with digitCount 2 draws 0 and then 7, since 507 / 10
                // is 50 and 50 % 10 is 0, so the hundreds digit is dropped.
                int digit = (int)(remaining / divisor) % 10;
                if (this.digitDrawables[digit] != null)
                {
                    Drawable drawable = this.digitDrawables[digit];
                    // Column 2 with width 32 covers x 64 to 96, from the top down to digitHeight.
                    int left = column * this.digitWidth;
                    int right = column * this.digitWidth + this.digitWidth;
                    drawable.setBounds(left, 0, right, this.digitHeight);
                    this.digitDrawables[digit].draw(canvas);
                }
                position--;
                // Removing the drawn digit's place value leaves the lower digits for the next
                // column.
                remaining -= divisor * digit;
            }
        }
    }
}
