/*
 * Keeps the GameControlView only to reach its activity field. The tapped view is not used.
 */
package com.weltedor.mazeld;

import android.view.View;

/**
 * The resume button inside the pause menu.
 */
final class ContinueClickListener implements View.OnClickListener {


	// Referencia al controlador del juego
	final GameControlView outer;


	// Constructor
	ContinueClickListener(GameControlView outer) {
		this.outer = outer;
	}

	// Al pulsar el botón de seguir
	@Override
	public final void onClick(View v) {
		// This only calls into the activity and does not dismiss the menu popup itself.
		outer.activity.continueGame();
	}
}
