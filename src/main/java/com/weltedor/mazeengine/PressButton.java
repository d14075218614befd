package com.weltedor.mazeengine;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;

/**
 * A button that swaps its background while pressed. In {@link #selectedState} it shows the
 * pressed background while touched; in any other state it shows {@link #selectedBackground}
 * (or the normal background) and gives no press feedback.
 */
public final class PressButton extends Button {

	public static int selectedState = 1;
	public static int idleState = 0;
	
	public PressButton( Context context ) {
		super( context );
		setBackgroundColor( Color.TRANSPARENT );
		setClickable( true );
		setFocusable( false );
		setSoundEffectsEnabled( false );
	}
	
	public AbsoluteLayout.LayoutParams layoutParams = null;
	public int normalBackground = 0;
	public int pressedBackground = 0;
	public int selectedBackground = 0;
	public int state = selectedState;
		
	private void refreshBackground() 
	{
		if ( state == selectedState ) {
			if ( isPressed() ) {
				setBackgroundResource( pressedBackground );
			}
			else {
				setBackgroundResource( normalBackground );			
			}
		}
		else {
			// display selected background
			if ( selectedBackground > 0 ) {
				setBackgroundResource( selectedBackground );
			}
			// otherwise fall back to the normal background
			else {
				setBackgroundResource( normalBackground );
			}
		}
	}
	
	public final void setBackgrounds( int normal, int pressed ) {		
		normalBackground = normal;
		pressedBackground = pressed;
		
		// Assigning backgrounds also returns the button to the selected state.
		state = selectedState;
		refreshBackground();
	}

    @Override
    public final boolean onTouchEvent( MotionEvent event ) {
    	int eventCode = event.getAction();
    	
    	if ( eventCode == MotionEvent.ACTION_DOWN ) {
    		// Outside the selected state, returning before super means the view never sees the
    		// press, so no click is delivered and the background stays as it is.
    		if ( state != selectedState ) return true;
    		
	    	setBackgroundResource( pressedBackground );
    	}

    	if ( eventCode == MotionEvent.ACTION_UP ) {
    		if ( state != selectedState ) return true;
    		
	    	setBackgroundResource( normalBackground );
    	}

    	if( eventCode == MotionEvent.ACTION_MOVE ) {
	    	// This runs before super handles the move, so isPressed() still holds the pressed
	    	// state from the previous event.
	    	refreshBackground();
    	}
    	
    	if( eventCode == MotionEvent.ACTION_CANCEL ) {
    		if ( state != selectedState ) return true;
    		
    		setBackgroundResource( normalBackground );
        }
    	
		return super.onTouchEvent( event );
	}
	
}
