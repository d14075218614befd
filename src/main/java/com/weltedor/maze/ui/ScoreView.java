/*
 * Draws a non-negative integer as a row of small digit images, one column per digit, from ten
 * images loaded in the constructor. setValue clamps the value and requests a redraw, and onDraw
 * splits it into digitCount digits by powers of ten. The view creates a ScoreRefreshHandler for
 * itself but does not start it.
 */
package com.weltedor.maze.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazead.DrawableIds;

public final class ScoreView extends View
{
    Resources resources;
    public Drawable[] digitDrawables = new Drawable[10];
    /**
     * Number of columns drawn; digits of value above this count do not appear.
     */
    public int digitCount = 1;
    public int value = 0;
    /**
     * Each small digit is drawn into a 21 by 40 pixel cell.
     */
    public int digitWidth = 21;
    public int digitHeight = 40;
    public ScoreRefreshHandler handler = new ScoreRefreshHandler(this);

    public ScoreView(Context context)
    {
        super(context);
        setBackgroundColor(0);
        this.resources = getResources();
        // Slot i holds the image for digit i, because onDraw indexes the array by digit.
        this.digitDrawables[0] = this.resources.getDrawable(DrawableIds.smallDigit0);
        this.digitDrawables[1] = this.resources.getDrawable(DrawableIds.smallDigit1);
        this.digitDrawables[2] = this.resources.getDrawable(DrawableIds.smallDigit2);
        this.digitDrawables[3] = this.resources.getDrawable(DrawableIds.smallDigit3);
        this.digitDrawables[4] = this.resources.getDrawable(DrawableIds.smallDigit4);
        this.digitDrawables[5] = this.resources.getDrawable(DrawableIds.smallDigit5);
        this.digitDrawables[6] = this.resources.getDrawable(DrawableIds.smallDigit6);
        this.digitDrawables[7] = this.resources.getDrawable(DrawableIds.smallDigit7);
        this.digitDrawables[8] = this.resources.getDrawable(DrawableIds.smallDigit8);
        this.digitDrawables[9] = this.resources.getDrawable(DrawableIds.smallDigit9);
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
                // Worked example: value 42 with digitCount 3 draws 0, 4 and 2, since 42 / 100 is
                // 0, then 42 / 10 is 4, then 2 / 1 is 2.
                int digit = (int)(remaining / divisor) % 10;
                if (this.digitDrawables[digit] != null)
                {
                    Drawable drawable = this.digitDrawables[digit];
                    // Column 3 with width 21 covers x 63 to 84.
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
