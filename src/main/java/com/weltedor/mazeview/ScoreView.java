/*
 * Draws a non-negative integer as a row of digit drawables, fixed at digitCount digits,
 * zero-padded and left to right. setValue clamps and stores the number, then invalidates the view;
 * onDraw splits it into digits by powers of ten. Sizes come from Config.scale.
 */
package com.weltedor.mazeview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazehd.DrawableRes;

public final class ScoreView extends View {
    /**
     * Number of digits drawn: a value with more digits shows only its last digitCount digits, and
     * zero or less draws nothing.
     */
    public int digitCount;
    public int digitHeight;
    public int digitWidth;
    public Drawable[] digits;
    Resources resources;
    double scale;
    public ScoreTicker ticker;
    public int value;

    public ScoreView(Context context) {
        super(context);
        this.scale = Config.scale;
        this.digits = new Drawable[10];
        this.digitCount = 1;
        this.value = 0;
        // 21 by 40 scaled, which is 31 by 60 px at scale 1.5.
        this.digitWidth = ((int)(21.0 * this.scale));
        this.digitHeight = ((int)(40.0 * this.scale));
        this.ticker = new ScoreTicker(this);
        this.setBackgroundColor(0);
        Resources res = this.getResources();
        this.resources = res;
        this.digits[0] = res.getDrawable(DrawableRes.smallDigit0);
        this.digits[1] = this.resources.getDrawable(DrawableRes.smallDigit1);
        this.digits[2] = this.resources.getDrawable(DrawableRes.smallDigit2);
        this.digits[3] = this.resources.getDrawable(DrawableRes.smallDigit3);
        this.digits[4] = this.resources.getDrawable(DrawableRes.smallDigit4);
        this.digits[5] = this.resources.getDrawable(DrawableRes.smallDigit5);
        this.digits[6] = this.resources.getDrawable(DrawableRes.smallDigit6);
        this.digits[7] = this.resources.getDrawable(DrawableRes.smallDigit7);
        this.digits[8] = this.resources.getDrawable(DrawableRes.smallDigit8);
        this.digits[9] = this.resources.getDrawable(DrawableRes.smallDigit9);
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

                // Keeps a negative value written straight to the public field from producing a
                // negative digit index.
                if(remaining < 1) {
                    remaining = 0;
                }

                // With digitCount 3 and value 1234, divisor 100 gives 12 % 10 = 2 and remaining
                // becomes 1034. Divisor 10 then gives 3 and divisor 1 gives 4, so 234 is drawn.
                // With value 42 the row reads 042.
                int digit = ((int)(remaining / divisor)) % 10;
                if(this.digits[digit] != null) {
                    // Each digit fills its own digitWidth slot, starting at x 0.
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
