package com.weltedor.mazeld;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the full-size pause menu centred on the display.
 */
final class OpenMenuClickListener implements View.OnClickListener {


	// Referencia al controlador del juego
	final GameControlView outer;


	// Constructor
	OpenMenuClickListener(GameControlView outer) {
		this.outer = outer;
	}

	// Al pulsar el botón de menú
	@Override
	public final void onClick(View v) {
		// Si el sonido está activo
		if (outer.soundEnabled) {
			// Reproducir sonido
			MenuView.soundPlayer.play(SoundEffects.CLICK);
		}

		// Actualizar dimensiones
		outer.updateScreenSize();

		// Mostrar menú pausa
		outer.menuOpen = true;
		outer.menuPopup.showAtLocation(outer, Gravity.NO_GRAVITY, outer.windowX, outer.windowY);
		outer.menuPopup.update();
	}
}
