/*
 * Draws a number as zero-padded large digit images, with a digit count that can be set and a link
 * to the game view; its ticker copies the value into the game's countdown display.
 */
package com.weltedor.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazewd.DrawableRes;
import com.weltedor.mazewd.MazeGameView;

public final class ScoreView extends View {
	public Drawable[] digits = new Drawable[10];
	public int digitCount = 1;
	public int value = 0;

	double scale = ScreenConfig.scale;
	/**
	 * Sizes are read from the scale when the view is built, so at scale 3 each digit is 96 by 180
	 * pixels.
	 */
	public int digitWidth  = (int)(32 * scale);
	public int digitHeight = (int)(60 * scale);
	
	MazeGameView game;
	
	Resources resources;

	boolean dirty = false;

	public ScoreView(Context context) {
		super(context);
		setBackgroundColor(0);
		resources = getResources();
		digits[0] = resources.getDrawable(DrawableRes.digit0);
		digits[1] = resources.getDrawable(DrawableRes.digit1);
		digits[2] = resources.getDrawable(DrawableRes.digit2);
		digits[3] = resources.getDrawable(DrawableRes.digit3);
		digits[4] = resources.getDrawable(DrawableRes.digit4);
		digits[5] = resources.getDrawable(DrawableRes.digit5);
		digits[6] = resources.getDrawable(DrawableRes.digit6);
		digits[7] = resources.getDrawable(DrawableRes.digit7);
		digits[8] = resources.getDrawable(DrawableRes.digit8);
		digits[9] = resources.getDrawable(DrawableRes.digit9);
	}	

	/**
	 * digitCount sets both how many places are drawn and how far the number is padded; 0 or less
	 * draws nothing.
	 */
	public final void setDigitCount(int digitCount) {
		this.digitCount = digitCount;
	}
	
	public final void setGame(MazeGameView game) {
		this.game = game;
	}

	public final void setValue(int value) {
		if (value <= 0) {
			this.value = 0;
		} else {
			this.value = value;
		}
		invalidate();
	}

	private ScoreTicker ticker = new ScoreTicker(this);	

	@Override
	public final void onDraw(Canvas canvas) {
		if (digitCount > 0) {
			// Catches a negative value written straight to the public field, since setValue
			// already stores negatives as zero.
			if (value < 0) value = 0;
			long temp = value;
			int digitIndex = digitCount;
			// Places are drawn from the highest power of ten down: value 7 with digitCount 2 draws
			// 0 then 7, and values with more digits than that lose their high digits.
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
