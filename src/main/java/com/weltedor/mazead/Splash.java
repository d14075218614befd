/*
 * Launcher activity whose whole content is a SplashView created with this activity as its context.
 */
package com.weltedor.mazead;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher: shows the splash logo, whose animations then open the main menu.
 */
public class Splash extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new SplashView(this));
	}
}
