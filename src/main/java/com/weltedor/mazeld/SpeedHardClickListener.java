package com.weltedor.mazeld;

import android.view.View;

/**
 * Switches to the fastest speed, which is level 3 with 5 steps per cell, and saves it.
 */
final class SpeedHardClickListener implements View.OnClickListener {


	// Referencia al controlador del juego
	final GameControlView outer;


	// Constructor
	SpeedHardClickListener(GameControlView outer) {
		this.outer = outer;
	}

	// Al pulsar el botón de velocidad rápida
	@Override
	public final void onClick(View v) {
		// Si el sonido está activo
		if (outer.soundEnabled) {
			// Reproducir sonido
			MenuView.soundPlayer.play(SoundEffects.CLICK);
		}

		// Vibración
		if (outer.vibrationEnabled) {
			if (MenuView.vibrator != null) {
				MenuView.vibrator.vibrate(30);
			}
		}

		// Cambiar velocidad
		outer.speedLevel = 3;
		outer.playerView.stepsPerCell = 5;

		// Cambiar estilo de Botón
		outer.speedEasyToggle.setChecked(false);
		outer.speedNormalToggle.setChecked(false);
		outer.speedHardToggle.setChecked(true);

		// Forzar reinicio
		outer.activity.onSpeedSettingChanged();

		// Ocultar menú
		outer.menuPopup.dismiss();
	}
}
