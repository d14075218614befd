/*
 * Chains the splash animations: when the logo's fade-in ends, it starts the view's
 * fadeOutAnimation on the same logo image.
 */
package com.weltedor.mazead;

import android.view.animation.Animation;

final class SplashFadeInListener implements Animation.AnimationListener 
{
	final SplashView splash;

	SplashFadeInListener (SplashView splash) 
	{
		this.splash = splash;
	}

	@Override
	public final void onAnimationEnd (Animation paramAnimation) 
	{
		// fadeOutAnimation is created in SplashView's constructor before the fade-in is attached,
		// so it is already set when this runs.
		this.splash.logoImage.startAnimation(this.splash.fadeOutAnimation);						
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
