/*
 * Draws a non-negative integer as a row of digit images, one column per digit, from ten images
 * loaded in the constructor. setValue clamps the value and requests a redraw, and onDraw splits it
 * into the given number of digits by powers of ten. The view also holds a game and a private
 * handler whose messages push this view's value into that game's time counter.
 */
package com.weltedor.maze.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazead.DrawableIds;
import com.weltedor.mazead.MazeOverlayView;

public final class DigitView extends View
{
    Resources resources;
    public Drawable[] digitDrawables = new Drawable[10];
    /**
     * Number of columns drawn; digits of value above this count do not appear.
     */
    public int digits = 1;
    public int value = 0;
    /**
     * Pixel width and height of each digit's cell.
     */
    public int digitWidth = 32;
    public int digitHeight = 60;
    MazeOverlayView game;
    boolean running = false;
    private DigitViewHandler handler = new DigitViewHandler(this, (byte)0);

    public DigitView(Context context)
    {
        super(context);
        setBackgroundColor(0);
        this.resources = getResources();
        // Slot i holds the image for digit i, because onDraw indexes the array by digit.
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

    /**
     * This does not request a redraw, so a new count shows only at the next draw.
     */
    public final void setDigits(int digits)
    {
        this.digits = digits;
    }

    /**
     * Must be set before the handler delivers a message, because that message reads
     * game.timeCounter.
     */
    public final void setGame(MazeOverlayView game)
    {
        this.game = game;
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
        // A digit count of 0 or less draws nothing.
        if (this.digits > 0)
        {
            // value is a public field that can be set without setValue, so onDraw clamps it again.
            if (this.value < 0)
                this.value = 0;
            long remaining = this.value;
            int position = this.digits - 1;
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
                // Worked example: value 1234 with 3 digits draws 2, 3 and 4, because 1234 / 100 is
                // 12 and 12 % 10 is 2, so the thousands digit is cut off.
                int digit = (int)(remaining / divisor) % 10;
                if (this.digitDrawables[digit] != null)
                {
                    Drawable drawable = this.digitDrawables[digit];
                    // Each column is digitWidth wide, so column 1 at width 32 spans x 32 to 64.
                    int left = column * this.digitWidth;
                    int right = column * this.digitWidth + this.digitWidth;
                    drawable.setBounds(left, 0, right, this.digitHeight);
                    this.digitDrawables[digit].draw(canvas);
                }
                position--;
                // Subtracting the drawn digit's place value leaves the remaining lower digits.
                remaining -= divisor * digit;
            }
        }
    }
}
