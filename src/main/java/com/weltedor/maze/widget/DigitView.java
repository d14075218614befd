/*
 * Draws a non-negative integer as a row of digit images, one fixed-size cell per digit, using ten
 * drawables loaded once in the constructor. setValue clamps negatives to zero and asks for a
 * redraw. onDraw splits the value into exactly digits places, padding with zeros on the left and
 * dropping higher places that do not fit. The board is set through setBoard, and DigitTickHandler
 * reads its level label from it.
 */
package com.weltedor.maze.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazebd.DrawableResources;
import com.weltedor.mazebd.MainMenuView;

public final class DigitView extends View
{
    MainMenuView board;
    
    /**
     * Read once when the view is built, so digitWidth and digitHeight keep the scale in force at
     * that moment; at 1.1 each digit cell is 35x66 pixels.
     */
    double scale=ScreenConfig.scale;
    
    Resources resources=null;

    public Drawable digitDrawables[]=new Drawable[10];

    /**
     * Number of places drawn; zero or less draws nothing.
     */
    public int digits=1;
    public int value=0;
    public int digitWidth=(int)(32*this.scale);
    public int digitHeight=(int)(60*this.scale);

    boolean running=false;

    public DigitView(Context context) {
        super(context);

        this.setBackgroundColor(Color.TRANSPARENT);

        this.resources = this.getResources();

        this.digitDrawables[0] = this.resources.getDrawable(DrawableResources.digit_0);
        this.digitDrawables[1] = this.resources.getDrawable(DrawableResources.digit_1);
        this.digitDrawables[2] = this.resources.getDrawable(DrawableResources.digit_2);
        this.digitDrawables[3] = this.resources.getDrawable(DrawableResources.digit_3);
        this.digitDrawables[4] = this.resources.getDrawable(DrawableResources.digit_4);
        this.digitDrawables[5] = this.resources.getDrawable(DrawableResources.digit_5);
        this.digitDrawables[6] = this.resources.getDrawable(DrawableResources.digit_6);
        this.digitDrawables[7] = this.resources.getDrawable(DrawableResources.digit_7);
        this.digitDrawables[8] = this.resources.getDrawable(DrawableResources.digit_8);
        this.digitDrawables[9] = this.resources.getDrawable(DrawableResources.digit_9);
    }

    private DigitTickHandler tick=new DigitTickHandler(this);

    public final void setDigits(int digits) {
        this.digits = digits;
    }

    public final void setBoard(MainMenuView board) {
        this.board = board;
    }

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
            if(this.value<0) {
                this.value=0;        
            }
            long number=this.value;
            long divider=1;
            int p=0;
            int digit=0;
            int x=0;
            int y=0;
            // draw the value left to right, most significant digit first
            for(int i=this.digits-1;i>=0;i--) {
                digit=0;
                divider=1;
                for(p=0;p<i;p++) {
                    divider=divider*10;
                }
                if(number<1) {
                    number=0;
                }
                // With digits 3 and value 1234, divider 100 gives 12%10=2 and number becomes 1034;
                // divider 10 gives 3 and number becomes 1004; divider 1 gives 4, so 234 is drawn.
                // Value 42 draws 042.
                digit=(int)(number/divider);
                digit=digit%10;
                if(this.digitDrawables[digit]!=null) {
                    // Digit x starts at x*digitWidth, so the row needs digits*digitWidth pixels of
                    // width, for example 105 for three digits at scale 1.1.
                    this.digitDrawables[digit].setBounds(x*this.digitWidth,y,x*this.digitWidth+this.digitWidth,y+this.digitHeight);
                    this.digitDrawables[digit].draw(canvas);
                }
                x++;
                number=number-divider*digit;
            }
        }
    }
}
