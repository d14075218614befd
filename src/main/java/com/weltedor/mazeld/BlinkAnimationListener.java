/*
 * Handles the end of the level-clear animation. When it finishes, the panel's level-clear image is
 * hidden and blinking is set to false; start and repeat events are ignored.
 */
package com.weltedor.mazeld;

import android.view.View;
import android.view.animation.Animation;

final class BlinkAnimationListener implements Animation.AnimationListener {
	final ControlPanel panel;

	BlinkAnimationListener(ControlPanel paramControlPanel){
		super();
		this.panel = paramControlPanel;
	}

	public final void onAnimationEnd(Animation animation){
		this.panel.levelClearImage.setVisibility(View.INVISIBLE);
		panel.blinking = false;
	}

	public final void onAnimationRepeat(Animation animation){
	}

	public final void onAnimationStart(Animation animation){
	}
}
