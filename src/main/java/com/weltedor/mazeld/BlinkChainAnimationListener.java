package com.weltedor.mazeld;

import android.view.animation.Animation;

/**
 * Last link of the blink chain: it fades flashImageD, advances the level and closes the ad popup.
 */
final class BlinkChainAnimationListener implements Animation.AnimationListener {


	// Referencia al controlador del juego
	final GameControlView outer;


	// Constructor
	BlinkChainAnimationListener(GameControlView outer) {
		this.outer = outer;
	}

	/**
	 * The fade starts before onRoundEnd so it runs while the next level loads. hidePopup only
	 * dismisses the popup if it is showing.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Iniciar siguiente animación
		outer.flashImageD.startAnimation(outer.fadeAnimation);

		// Saltar a siguiente nivel
		outer.onRoundEnd();

		// Cerrar popup
		outer.hidePopup();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
}
