/*
 * Draws an integer as a row of fixed-width small digit images, left-padded with zeros to
 * digitCount places; setValue stores the number and triggers a redraw.
 */
package com.weltedor.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazewd.DrawableRes;

public final class MovesView extends View {
	public Drawable[] digits = new Drawable[10];
	public int digitCount = 1;
	public int value = 0;

	double scale = ScreenConfig.scale;
	/**
	 * Sizes follow the scale read when the view is built, so at scale 3 each digit is 63 by 120
	 * pixels.
	 */
	public int digitWidth  = (int)(21 * scale);
	public int digitHeight = (int)(40 * scale);
	
	Resources resources;
	
	public MovesView(Context context) {
		super(context);
		setBackgroundColor(0);
		resources = getResources();
		digits[0] = resources.getDrawable(DrawableRes.smallDigit0);
		digits[1] = resources.getDrawable(DrawableRes.smallDigit1);
		digits[2] = resources.getDrawable(DrawableRes.smallDigit2);
		digits[3] = resources.getDrawable(DrawableRes.smallDigit3);
		digits[4] = resources.getDrawable(DrawableRes.smallDigit4);
		digits[5] = resources.getDrawable(DrawableRes.smallDigit5);
		digits[6] = resources.getDrawable(DrawableRes.smallDigit6);
		digits[7] = resources.getDrawable(DrawableRes.smallDigit7);
		digits[8] = resources.getDrawable(DrawableRes.smallDigit8);
		digits[9] = resources.getDrawable(DrawableRes.smallDigit9);
	}
	
	public final void setValue(int value) {
		// Negative input is stored as zero, so no sign is ever needed.
		if (value <= 0) {
			this.value = 0;
		} else {
			this.value = value;
		}
		
		invalidate();
	}
	
	public MovesTicker ticker = new MovesTicker(this);
	
	@Override
	public final void onDraw(Canvas canvas) {
		if (digitCount > 0) {
			long temp = value;
			int digitIndex = digitCount;
			// i is the power of ten for the current place and j is the slot from the left: with
			// digitCount 3, value 42 draws 0, 4, 2, and value 1234 draws 2, 3, 4 because the
			// modulo keeps only the low digits.
			for (int i = digitIndex - 1, j = 0; i >= 0; i--, j++) {
				long base = 1;
				for (int k = 0; k < i; k++) base = base * 10;
				if (temp < 1) temp = 0;
				int number = (int) (temp / base) % 10;
				if (digits[number] != null) {
					digits[number].setBounds(
						j * digitWidth, 
						0, 
						j * digitWidth + digitWidth, 
						digitHeight);
					digits[number].draw(canvas);
				}
				temp -= base * number;
			}
		}
	}
	
}
