/*
 * Draws a non-negative integer as a row of small digit drawables, most significant on the left.
 * setValue stores the number and invalidates the view, and onDraw splits it into decimal digits.
 */
package com.weltedor.mazeengine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazeld.DrawableIds;

public final class SmallCounterView extends View {

	double scale = Settings.scale;
	
	public SmallCounterView( Context context ) {
		super( context );

		setBackgroundColor( Color.TRANSPARENT );
		this.resources = getResources();
		
		// The digits array is created by its initialiser before this body runs, even though it is
		// declared below.
		digits[0] = resources.getDrawable( DrawableIds.smallDigit0 );
		digits[1] = resources.getDrawable( DrawableIds.smallDigit1 );
		digits[2] = resources.getDrawable( DrawableIds.smallDigit2 );
		digits[3] = resources.getDrawable( DrawableIds.smallDigit3 );
		digits[4] = resources.getDrawable( DrawableIds.smallDigit4 );
		digits[5] = resources.getDrawable( DrawableIds.smallDigit5 );
		digits[6] = resources.getDrawable( DrawableIds.smallDigit6 );
		digits[7] = resources.getDrawable( DrawableIds.smallDigit7 );
		digits[8] = resources.getDrawable( DrawableIds.smallDigit8 );
		digits[9] = resources.getDrawable( DrawableIds.smallDigit9 );
	}
	
	public Drawable[] digits = new Drawable[10];
	
	/**
	 * A public field with no setter in this class, so callers assign it directly.
	 */
	public int digitCount = 1;
	
	public int value = 0;
	
	/**
	 * At scale 2.2 each slot is 46 by 88 pixels, from 21*2.2 and 40*2.2 truncated.
	 */
	public int digitWidth = (int)(21 * scale);
	
	public int digitHeight = (int)(40 * scale);
	
	Resources resources;
	
	public SmallCounterHandler tickHandler = new SmallCounterHandler( this );
	
	public final void setValue( int value ) {
		// Negative input is stored as 0.
		if ( value <= 0 ) {
			this.value = 0;
		}
		else {
			this.value = value;
		}
		
		invalidate();
	}
	
	@Override
	public final void onDraw( Canvas canvas ) {
		if ( digitCount <= 0 ) return;
	
		int v2 = value;
		int left = 0;
		int top = 0;
		long t = v2;

		// Digits are taken from the highest power of ten down. For digitCount 4 and value 305 it
		// draws 0305; for value 12345 it draws 2345.
		for ( int n = digitCount - 1, j = 0; n >= 0; n--, j++ ) {
			long factor = 1;
			
			// factor = 10^n
			for ( int m = 0; m < n; m++ ) {
				factor *= 10;
			}

			// handle case when t lesser than 1
			if ( t < 1 ) {
				// Without this, a negative value assigned directly would give a negative digit
				// index; clamped to 0, it draws zeros.
				t = 0;
			}			
			
			long z = t / factor;
			int digit = (int)(z % 10);

			// paint 
			if( digits[ digit ] != null ) {
				digits[ digit ].setBounds( left + digitWidth * j, top, left + digitWidth * j + digitWidth, top + digitHeight );
				digits[ digit ].draw( canvas );
			}
			
			// get to the next digit
			t -= digit * factor;
		}		
	}
}
