/*
 * Draws a non-negative integer as a row of digit drawables, with the most significant digit on the
 * left and as many digits as setDigitCount asks for. setValue stores the number and invalidates
 * the view, and onDraw splits it into decimal digits. setGame stores the game view, from which
 * LargeCounterHandler reads the time counter along with this view's value.
 */
package com.weltedor.mazeengine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltedor.mazeld.DrawableIds;
import com.weltedor.mazeld.GameControlView;

/**
 * Makes possible to draw digits of a number like in calculator display.
 */
public final class LargeCounterView extends View {
	/**
	 * Copied from Settings.scale when the view is built, and the digit size fields below depend on
	 * it.
	 */
	double scale = Settings.scale;
	
	public LargeCounterView( Context context ) {
		super( context );

		setBackgroundColor( Color.TRANSPARENT );
		this.resources = getResources();
		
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
	
	/**
	 * Instance initialisers run before the constructor body, so this array already exists when the
	 * constructor fills it.
	 */
	public Drawable[] digits = new Drawable[10];
	
	public int digitCount = 1;
	
	public int value = 0;
	
	/**
	 * At scale 2.2 each digit slot is 70 by 132 pixels, from 32*2.2 and 60*2.2 truncated.
	 */
	public int digitWidth = (int)(32 * scale);
	
	public int digitHeight = (int)(60 * scale);
	
	/**
	 * Sets the number of digits to display.
	 */
	public final void setDigitCount( int digitCount ) {
		this.digitCount = digitCount;
	}
	
	boolean dirty = false;
	private LargeCounterHandler tickHandler = new LargeCounterHandler( this );
	
	GameControlView game;
	Resources resources;
	
	public final void setGame( GameControlView game ) {
		this.game = game;
	}
	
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
	
		// value is public and can be assigned without setValue, so it is clamped again here and
		// written back.
		if ( value < 0 ) value = 0;
		int v = value;

		int left = 0;
		int top = 0;
		long t = v;

		// n is the power of ten shown in slot j. For digitCount 3 and value 42 the hundreds give
		// 0, the tens 4 and the ones 2, so it draws 042. A wider value loses its high digits,
		// because z % 10 keeps one digit: 1234 draws 234.
		for ( int n = digitCount - 1, j = 0; n >= 0; n--, j++ ) {
			long factor = 1;
			
			// factor = 10^n
			for ( int m = 0; m < n; m++ ) {
				factor *= 10;
			}

			// handle case when t lesser than 1
			if ( t < 1 ) {
				t = 0;
			}			
			
			long z = t / factor;
			int digit = (int)(z % 10);

			// paint 
			if( digits[ digit ] != null ) {
				// Slot j starts at x = digitWidth * j, so the row is digitCount * digitWidth wide.
				digits[ digit ].setBounds( left + digitWidth * j, top, left + digitWidth * j + digitWidth, top + digitHeight );
				digits[ digit ].draw( canvas );
			}
			
			// get to the next digit
			t -= digit * factor;
		}
	}
}
