package com.weltedor.mazeld;

import android.view.MotionEvent;
import android.view.View;

/**
 * This listener sits on the up button and moves up.
 */
final class UpTouchListener2 implements View.OnTouchListener {


	// Referencia al controlador del juego
	final GameControlView outer;


	// Constructor
	UpTouchListener2(GameControlView outer) {
		this.outer = outer;
	}

	// Al pulsar el botón de arriba
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Obtener estado del botón
		final int action = event.getAction();

		// Si se presiona...
		if (action == MotionEvent.ACTION_DOWN) {
			// Mover arriba
			outer.pressUp();
		}

		// Si se libera
		if (action == MotionEvent.ACTION_UP) {
			// Liberar botón
			outer.releaseDirection(3);
		}

		// Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs.
		return false;
	}
}
