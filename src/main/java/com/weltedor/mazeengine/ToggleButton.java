/*
 * A transparent, non-focusable button that shows one of three background resources. It shows the
 * off or on image according to state, and the pressed image while a touch goes down. Touches never
 * change state; only setChecked does, and setBackgrounds resets it to off.
 */
package com.weltedor.mazeengine;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;

/**
 * A button with two states, {@link #offState} and {@link #onState}. {@link #offState} is the
 * normal state; the state is set with {@link #setChecked(boolean)}.
 */
public final class ToggleButton extends Button {

	public static int onState = 1;
	public static int offState = 0;
	
	public ToggleButton( Context context ) {
		super( context );
		setBackgroundColor( Color.TRANSPARENT );
		setClickable( true );
		setFocusable( false );
		setSoundEffectsEnabled( false );
	}
	
	AbsoluteLayout.LayoutParams layoutParams = null;
	public int offBackground = 0;
	public int pressedBackground = 0;
	public int onBackground = 0;
	public int state = offState;
		
	/**
	 * Shows only the on or off image; the pressed image is never chosen here.
	 */
	private void refreshBackground() 
	{
		if ( state == onState ) {
			setBackgroundResource( onBackground );
		}
		else {
			setBackgroundResource( offBackground );			
		}
	}
	
	public final void setBackgrounds( int normal, int pressed, int checked ) {		
		offBackground = normal;
		pressedBackground = pressed;
		onBackground = checked;
		
		// The ids are stored first, so setChecked(false) can apply the off image at once.
		setChecked( false );
	}

	public final void setChecked( boolean check ) {
		if ( check == true ) {
			state = onState;
		}
		else {
			state = offState;
		}
			
		refreshBackground();
	}

    @Override
    public final boolean onTouchEvent( MotionEvent event ) {
    	int eventCode = event.getAction();
    	
    	if ( eventCode == MotionEvent.ACTION_DOWN ) {
	    	// Shown whatever the state is.
	    	setBackgroundResource( pressedBackground );
    	}

    	if ( eventCode == MotionEvent.ACTION_UP ) {
			// Lifting the finger restores the state image and leaves state unchanged.
			if ( state == onState ) {
				setBackgroundResource( onBackground );
			}
			else {
				setBackgroundResource( offBackground );
			}
    	}

    	if( eventCode == MotionEvent.ACTION_MOVE ) {
	    	// Because refreshBackground skips the pressed image, a move during the press replaces
	    	// it with the on or off image.
	    	refreshBackground();
    	}
    	
    	if( eventCode == MotionEvent.ACTION_CANCEL ) {
	    	refreshBackground();
        }
    	
		// Always passes the event on to Button, so click handling runs for every action.
		return super.onTouchEvent( event );
	}
	
}
