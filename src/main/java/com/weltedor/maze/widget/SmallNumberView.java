/*
 * Draws a non-negative integer as a row of small fixed-size digit images, padded with zeros on the
 * left to digits places. The ten drawables are loaded once in the constructor. setValue clamps
 * negatives to zero and requests a redraw, and onDraw walks the places from the highest down.
 */
package com.weltedor.maze.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazebd.DrawableResources;

public final class SmallNumberView extends View
{
    /**
     * Read once when the view is built; at scale 1.1 each digit cell is 23x44 pixels.
     */
    double scale=ScreenConfig.scale;
    
    Resources resources=null;

    public Drawable digitDrawables[]=new Drawable[10];

    public int digits=1;
    public int value=0;
    public int digitWidth=(int)(21*this.scale);
    public int digitHeight=(int)(40*this.scale);

    public SmallNumberView(Context context) {
        super(context);

        this.setBackgroundColor(Color.TRANSPARENT);

        this.resources = this.getResources();

        this.digitDrawables[0] = this.resources.getDrawable(DrawableResources.small_digit_0);
        this.digitDrawables[1] = this.resources.getDrawable(DrawableResources.small_digit_1);
        this.digitDrawables[2] = this.resources.getDrawable(DrawableResources.small_digit_2);
        this.digitDrawables[3] = this.resources.getDrawable(DrawableResources.small_digit_3);
        this.digitDrawables[4] = this.resources.getDrawable(DrawableResources.small_digit_4);
        this.digitDrawables[5] = this.resources.getDrawable(DrawableResources.small_digit_5);
        this.digitDrawables[6] = this.resources.getDrawable(DrawableResources.small_digit_6);
        this.digitDrawables[7] = this.resources.getDrawable(DrawableResources.small_digit_7);
        this.digitDrawables[8] = this.resources.getDrawable(DrawableResources.small_digit_8);
        this.digitDrawables[9] = this.resources.getDrawable(DrawableResources.small_digit_9);
    }

    public SmallNumberTickHandler tick=new SmallNumberTickHandler(this);

    /**
     * Keeping value at zero or above keeps every digit index computed in onDraw within 0..9.
     */
    public final void setValue(int value) {
        if (value <= 0) {
            this.value = 0;
        }
        else {
            this.value = value;
        }
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if(this.digits>0) {
            long number=this.value;
            long divider=1;
            int p=0;
            int digit=0;
            int x=0;
            int y=0;
            for(int i=this.digits-1;i>=0;i--) {
                digit=0;
                divider=1;
                for(p=0;p<i;p++) {
                    divider=divider*10;
                }
                if(number<1) {
                    number=0;
                }
                // With digits 3, value 9 draws 009. Value 1000 draws 000: 1000/100 is 10, and
                // 10%10 gives 0, so the place above the shown ones is lost.
                digit=(int)(number/divider);
                digit=digit%10;
                if(this.digitDrawables[digit]!=null) {
                    // Digit x starts at x*digitWidth, so three digits need 69 pixels of width at
                    // scale 1.1.
                    this.digitDrawables[digit].setBounds(x*this.digitWidth,y,x*this.digitWidth+this.digitWidth,y+this.digitHeight);
                    this.digitDrawables[digit].draw(canvas);
                }
                x++;
                number=number-divider*digit;
            }
        }
    }
}
