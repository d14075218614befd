/*
 * Main menu activity. It builds the MenuView, wires its ad listener and loads an ad, then passes
 * the info button, returning screens, back presses and pauses on to the menu's popup.
 */
package com.weltedor.mazeld;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

/**
 * Launcher: the main menu. Builds the menu, which sets up the shared sound player and vibrator.
 */
public class ZPocketMazeActivity extends Activity {
	public boolean hideVersionButton = false;
	MenuView menuView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menuView = new MenuView(this);
		setContentView(menuView);
		menuView.adView.setAdListener(menuView.adListener);
		menuView.adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * The info button shows the menu's ad popup.
	 */
	void onInfoPressed() {
		// Only queues a message; the popup is left to popupHandler, and onPause removes a message
		// still queued.
		menuView.popupHandler.sendEmptyMessage(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with any other request code leave the sound setting as it was.
		if (requestCode == 0)
			menuView.loadSoundSetting();
	}

	@Override
	public void onBackPressed() {
		if (menuView.popupWindow.isShowing())
			menuView.popupWindow.dismiss();
		else
			finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		menuView.popupHandler.removeMessages(0);
		menuView.popupWindow.dismiss();
	}
}
