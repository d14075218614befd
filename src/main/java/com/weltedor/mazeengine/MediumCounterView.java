/*
 * Draws the same digit row as the large counter, using the large digit drawables at the same 32 by
 * 60 base size, but it has no game link and no digit-count setter.
 */
package com.weltedor.mazeengine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazeld.DrawableIds;

public final class MediumCounterView extends View {

	double scale = Settings.scale;
	
	public MediumCounterView( Context context ) {
		super( context );

		setBackgroundColor( Color.TRANSPARENT );
		this.resources = getResources();
		
		// The digits array is created by its initialiser before this body runs, even though it is
		// declared below.
		digits[0] = resources.getDrawable( DrawableIds.largeDigit0 );
		digits[1] = resources.getDrawable( DrawableIds.largeDigit1 );
		digits[2] = resources.getDrawable( DrawableIds.largeDigit2 );
		digits[3] = resources.getDrawable( DrawableIds.largeDigit3 );
		digits[4] = resources.getDrawable( DrawableIds.largeDigit4 );
		digits[5] = resources.getDrawable( DrawableIds.largeDigit5 );
		digits[6] = resources.getDrawable( DrawableIds.largeDigit6 );
		digits[7] = resources.getDrawable( DrawableIds.largeDigit7 );
		digits[8] = resources.getDrawable( DrawableIds.largeDigit8 );
		digits[9] = resources.getDrawable( DrawableIds.largeDigit9 );
	}
	
	public Drawable[] digits = new Drawable[10];
	
	/**
	 * Set directly on the public field, since this class has no setter for it.
	 */
	public int digitCount = 1;
	
	public int value = 0;
	
	public int digitWidth = (int)(32 * scale);
	
	public int digitHeight = (int)(60 * scale);
	
	Resources resources;
	
	public MediumCounterHandler tickHandler = new MediumCounterHandler( this );
	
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
	
		// onDraw does not clamp value, so a negative value assigned directly reaches t here.
		int v2 = value;
		int left = 0;
		int top = 0;
		long t = v2;

		// For example, digitCount 2 and value 7 draw 07, and value 345 draws 45, because only z %
		// 10 is kept.
		for ( int n = digitCount - 1, j = 0; n >= 0; n--, j++ ) {
			long factor = 1;
			
			// factor = 10^n
			for ( int m = 0; m < n; m++ ) {
				factor *= 10;
			}

			// handle case when t lesser than 1
			if ( t < 1 ) {
				// A negative t would give a negative remainder and an invalid array index, so -5
				// is drawn as all zeros instead.
				t = 0;
			}			
			
			long z = t / factor;
			int digit = (int)(z % 10);

			// paint 
			if( digits[ digit ] != null ) {
				// Slot j spans x from digitWidth * j to digitWidth * (j + 1).
				digits[ digit ].setBounds( left + digitWidth * j, top, left + digitWidth * j + digitWidth, top + digitHeight );
				digits[ digit ].draw( canvas );
			}
			
			// get to the next digit
			t -= digit * factor;
		}
	}
}
