/*
 * Draws the timer value as digitCount zero-padded digit drawables, left to right, with sizes from
 * Config.scale. setValue clamps and invalidates, and onDraw splits the value by powers of ten. The
 * public ticker is created here, but nothing in this class starts it.
 */
package com.weltedor.mazeview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazehd.DrawableRes;

public final class TimerView extends View {
    public int digitCount;
    public int digitHeight;
    public int digitWidth;
    public Drawable[] digits;
    Resources resources;
    double scale;
    public TimerTicker ticker;
    public int value;

    public TimerView(Context context) {
        super(context);
        this.scale = Config.scale;
        this.digits = new Drawable[10];
        // digitCount is public and has no setter here; it is 1 by default, and zero or less draws
        // nothing.
        this.digitCount = 1;
        this.value = 0;
        // 48 by 90 px at scale 1.5.
        this.digitWidth = ((int)(32.0 * this.scale));
        this.digitHeight = ((int)(60.0 * this.scale));
        this.ticker = new TimerTicker(this);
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
            long remaining = ((long)this.value);
            int power = this.digitCount - 1;
            int position = 0;
            while(power >= 0) {
                long divisor = 1;
                for(int n = 0; n < power; ++n) {
                    divisor *= 10;
                }

                // A negative value written straight to the public field reads as 0 here, keeping
                // the digit index in range.
                if(remaining < 1) {
                    remaining = 0;
                }

                // With digitCount 2 and value 125, 125 / 10 = 12 and % 10 gives 2; then 105
                // remains and the last digit is 5, so 25 is drawn.
                int digit = ((int)(remaining / divisor)) % 10;
                if(this.digits[digit] != null) {
                    this.digits[digit].setBounds(this.digitWidth * position, 0, this.digitWidth * position + this.digitWidth, this.digitHeight);
                    this.digits[digit].draw(canvas);
                }

                --power;
                ++position;
                remaining -= divisor * digit;
            }
        }
    }
}
