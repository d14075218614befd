/*
 * Ends the splash sequence: when the fade-out finishes, it posts an empty message with a 10 ms
 * delay to a new SplashHandler, which opens the main game activity.
 */
package com.weltedor.mazead;

import android.view.animation.Animation;

final class SplashFadeOutListener implements Animation.AnimationListener 
{
	final SplashView splash;

	SplashFadeOutListener (SplashView splashParameter)
	{
		super();
		
		this.splash = splashParameter;
	}

	@Override
	public final void onAnimationEnd (Animation paramAnimation) 
	{
		// SplashHandler does not inspect the message, so its what value of 0 carries no meaning.
		new SplashHandler(this.splash).sendEmptyMessageDelayed(0, 10);
	}

	@Override
	public final void onAnimationRepeat (Animation paramAnimation) 
	{
		// Do nothing..
	}

	@Override
	public final void onAnimationStart (Animation paramAnimation)
	{
		// Do nothing..
	}
}
