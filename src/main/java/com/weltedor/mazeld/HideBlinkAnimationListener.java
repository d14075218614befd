/*
 * Hides flashImageE when anticipateAnimation ends, since GameControlView binds this listener to
 * that animation.
 */
package com.weltedor.mazeld;

import android.view.View;
import android.view.animation.Animation;

final class HideBlinkAnimationListener implements Animation.AnimationListener {


	// Referencia al controlador del juego
	final GameControlView outer;


	// Constructor
	HideBlinkAnimationListener(GameControlView outer) {
		this.outer = outer;
	}

	/**
	 * Only this end callback acts; the start and repeat callbacks do nothing, so flashImageE is
	 * hidden only after the animation finishes.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Ocultar flash
		outer.flashImageE.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
}
