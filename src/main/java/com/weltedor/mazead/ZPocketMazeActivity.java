/*
 * Main menu host: builds MainMenuView, starts its ad request, and opens the mode select for a
 * result. When any started screen returns, the menu reloads its sound setting; onPause removes the
 * ad popup's queued message and closes it.
 */
package com.weltedor.mazead;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

/**
 * Main menu. It must run first in the process: its view creates the shared sound player and
 * vibrator.
 */
public class ZPocketMazeActivity extends Activity {
	boolean hideVersionButton = false;
	MainMenuView menuView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menuView = new MainMenuView(this);
		setContentView(menuView);
		menuView.adView.setAdListener(menuView.adListener);
		menuView.adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * The start button opens the mode select, where the games start.
	 */
	void startGame() {
		Intent intent = new Intent(this, ZLevelActivity.class);
		// Request code 0 is never checked; onActivityResult reacts to every return the same way.
		startActivityForResult(intent, 0);
		overridePendingTransition(AnimationIds.enterAnimation, AnimationIds.exitAnimation);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		menuView.loadSoundSetting();
	}

	@Override
	protected void onPause() {
		super.onPause();
		menuView.popupHandler.removeMessages(0);
		menuView.adPopup.dismiss();
	}

	@Override
	public void onBackPressed() {
		// Back closes a showing ad popup first; only a second Back finishes the menu.
		if (menuView.adPopup.isShowing())
			menuView.adPopup.dismiss();
		else
			finish();
	}
}
