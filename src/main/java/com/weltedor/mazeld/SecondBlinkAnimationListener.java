package com.weltedor.mazeld;

import android.view.View;
import android.view.animation.Animation;

/**
 * First link of the blink chain: it hides flashImageB and starts blink B on flashImageC.
 */
final class SecondBlinkAnimationListener implements Animation.AnimationListener {


	// Referencia al controlador del juego
	final GameControlView outer;


	// Constructor
	SecondBlinkAnimationListener(GameControlView outer) {
		this.outer = outer;
	}

	/**
	 * Each blink in the chain plays a blink sound when sound is enabled.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Esconder flash
		outer.flashImageB.setVisibility(View.INVISIBLE);

		// Iniciar siguiente animación
		outer.flashImageC.startAnimation(outer.blinkAnimationB);

		// Si el sonido está activo
		if (outer.soundEnabled) {
			// Reproducir sonido
			MenuView.soundPlayer.play(SoundEffects.BLINK);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
}
