/*
 * Chains the win sequence: when the win popup animation on flashImageA ends, that image is hidden,
 * flashImageB starts the blink animation, and the transition sound plays if sound is enabled.
 * Start and repeat events are ignored.
 */
package com.weltedor.mazeld;

import android.view.View;
import android.view.animation.Animation;

final class WinAnimationListener implements Animation.AnimationListener
{
	final MazeView2 view;

	WinAnimationListener(MazeView2 view)
	{
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		view.game.flashImageA.setVisibility(View.INVISIBLE);
		view.game.flashImageB.startAnimation(view.game.blinkAnimationA);

		if (view.game.soundEnabled)
		{
			MenuView.soundPlayer.play(SoundEffects.TRANSITION);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{}

	@Override
	public final void onAnimationStart(Animation animation)
	{}
}
