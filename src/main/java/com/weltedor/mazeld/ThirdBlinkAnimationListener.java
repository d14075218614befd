package com.weltedor.mazeld;

import android.view.View;
import android.view.animation.Animation;

/**
 * Second link of the blink chain: it hides flashImageC and starts blink C on flashImageD.
 */
final class ThirdBlinkAnimationListener implements Animation.AnimationListener {


	// Referencia al controlador del juego
	final GameControlView outer;


	// Constructor
	ThirdBlinkAnimationListener(GameControlView outer) {
		this.outer = outer;
	}

	/**
	 * flashImageD is not hidden here; the final link fades it instead.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Esconder flash
		outer.flashImageC.setVisibility(View.INVISIBLE);

		// Iniciar siguiente animación
		outer.flashImageD.startAnimation(outer.blinkAnimationC);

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
