/*
 * Draws the step count as a fixed number of zero-padded digit drawables, most significant on the
 * left, sized from Config.scale. setValue clamps and stores the number, then invalidates; onDraw
 * splits it by powers of ten. Its CounterTicker reads value and maze to copy the number into the
 * GameLayout's time display, so setMaze must come before that handler runs.
 */
package com.weltedor.mazeview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazehd.DrawableRes;
import com.weltedor.mazehd.GameLayout;

public final class StepCounterView extends View {
    /**
     * Number of digits drawn: 1 by default, changed with setDigitCount, and zero or less draws
     * nothing.
     */
    public int digitCount;
    public int digitHeight;
    public int digitWidth;
    public Drawable[] digits;
    GameLayout maze;
    Resources resources;
    double scale;
    private CounterTicker tickHandler;
    public int value;
    boolean visible;

    public StepCounterView(Context context) {
        super(context);
        this.scale = Config.scale;
        this.digits = new Drawable[10];
        this.digitCount = 1;
        this.value = 0;
        // 32 by 60 scaled, which is 48 by 90 px at scale 1.5.
        this.digitWidth = ((int)(32.0 * this.scale));
        this.digitHeight = ((int)(60.0 * this.scale));
        this.visible = false;
        this.tickHandler = new CounterTicker(this, ((byte)0));
        this.setBackgroundColor(0);
        Resources res = this.getResources();
        this.resources = res;
        this.digits[0] = res.getDrawable(DrawableRes.digit0);
        this.digits[1] = this.resources.getDrawable(DrawableRes.digit1);
        this.digits[2] = this.resources.getDrawable(DrawableRes.digit2);
        this.digits[3] = this.resources.getDrawable(DrawableRes.digit3);
        this.digits[4] = this.resources.getDrawable(DrawableRes.digit4);
        this.digits[5] = this.resources.getDrawable(DrawableRes.digit5);
        this.digits[6] = this.resources.getDrawable(DrawableRes.digit6);
        this.digits[7] = this.resources.getDrawable(DrawableRes.digit7);
        this.digits[8] = this.resources.getDrawable(DrawableRes.digit8);
        this.digits[9] = this.resources.getDrawable(DrawableRes.digit9);
    }

    public final void setDigitCount(int count) {
        // There is no range check: a count above the number's length pads with leading zeros, and
        // one below it drops the leading digits.
        this.digitCount = count;
    }

    public final void setMaze(GameLayout maze) {
        this.maze = maze;
    }

    public final void setValue(int value) {
        // Zero and negative input both store 0.
        if(value <= 0) {
            this.value = 0;
        }
        else {
            this.value = value;
        }

        this.invalidate();
    }

    // Draws the value as digitCount zero-padded digits, most significant first.
    @Override public final void onDraw(Canvas canvas) {
        if(this.digitCount > 0) {
            // Resets a negative value written straight to the public field, so the digit index
            // stays between 0 and 9.
            if(this.value < 0) {
                this.value = 0;
            }

            long remaining = ((long)this.value);
            int power = this.digitCount - 1;
            int position = 0;
            while(power >= 0) {
                long divisor = 1;
                for(int n = 0; n < power; ++n) {
                    divisor *= 10;
                }

                if(remaining < 1) {
                    remaining = 0;
                }

                // With digitCount 4 and value 57, divisors 1000, 100, 10 and 1 yield 0, 0, 5 and
                // 7, drawn at x 0, 48, 96 and 144 at scale 1.5.
                int digit = ((int)(remaining / divisor)) % 10;
                if(this.digits[digit] != null) {
                    this.digits[digit].setBounds(this.digitWidth * position, 0, this.digitWidth * position + this.digitWidth, this.digitHeight);
                    this.digits[digit].draw(canvas);
                }

                --power;
                ++position;
                // Subtracting the drawn digit's share leaves the lower digits for the next
                // divisor. Digits above digitCount stay in remaining, but the % 10 hides them.
                remaining -= divisor * digit;
            }
        }
    }
}
