package com.weltedor.mazeld;

import android.view.View;

/**
 * Buys a hint by paying with time, at most once until resetPause allows it again.
 */
final class BuyHintClickListener implements View.OnClickListener {


	// Referencia al controlador del juego
	final GameControlView outer;


	// Constructor
	BuyHintClickListener(GameControlView outer) {
		this.outer = outer;
	}

	// Al pulsar el botón de ayuda
	@Override
	public final void onClick(View v) {
		// Si no ha ganado aún y si está permitida la compra y si tiene costo...
		if (!outer.boardView.won) {
			// This stays false after a purchase until resetPause sets it back to true.
			if (outer.canBuyHint) {
				// At least 10 is required but only 5 is taken, so time never drops below 5 here.
				// For example, 12 leaves 7.
				if (outer.boardView.timeLeft >= 10) {
					// Si vibración está activa
					if (outer.vibrationEnabled) {
						if (MenuView.vibrator != null) {
							MenuView.vibrator.vibrate(30);
						}
					}

					// Si el sonido está activo
					if (outer.soundEnabled) {
						// Reproducir sonido
						MenuView.soundPlayer.play(SoundEffects.PURCHASE);
					}

					// Descontar tiempo
					outer.boardView.timeLeft -= 5;

					// Actualizar display
					outer.timeCounter.setValue(outer.boardView.timeLeft);

					// Bloquear compra temporalmente
					outer.canBuyHint = false;

					// Programar fin de ayuda
					outer.hintHandler.scheduleHint();

					// Revelar tablero
					outer.refreshBoard();
				}
			}
		}
	}
}
