/*
 * Receives the delayed message from SplashFadeOutListener and moves from the splash screen to
 * ZPocketMazeActivity.
 */
package com.weltedor.mazead;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler
{
	final SplashView splash;

	SplashHandler (SplashView splashParameter)
	{
		// The no-argument Handler binds to the creating thread's looper, which is the UI thread
		// when it is made from an animation callback.
		super();
		
		this.splash = splashParameter;
	}

	@Override
	public final void handleMessage (Message msg) 
	{
		Intent intent = new Intent (this.splash.activity, ZPocketMazeActivity.class);
		this.splash.activity.startActivity(intent);
		this.splash.activity.overridePendingTransition(AnimationIds.enterAnimation, AnimationIds.exitAnimation);
		// Finishing removes the splash from the back stack, so pressing back from the menu doesn't
		// return here.
		this.splash.activity.finish();
	}
}
