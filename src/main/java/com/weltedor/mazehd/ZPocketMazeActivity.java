/*
 * Builds MainMenuLayout2, attaches its ad listener before starting the load, and forwards menu
 * events: the popup button, back, and returning from a child activity. That last one re-reads the
 * sound setting whatever the request or result code. onPause drops the pending what-0 refresh
 * message and closes the popup.
 */
package com.weltedor.mazehd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

/**
 * Launcher: the main menu.
 */
public final class ZPocketMazeActivity extends Activity {

	// hidden about hot-spot stays built
	public boolean hideAboutButton = false;

	MainMenuLayout2 menu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menu = new MainMenuLayout2(this);
		setContentView(menu);

		// the popup ad: its listener shows the popup once loaded
		menu.adView.setAdListener(menu.adListener);
		menu.adView.loadAd(new AdRequest.Builder().build());
	}

	// popup button: show the menu's ad popup
	public void onPopupButton() {
		menu.showPopup();
	}

	// back from the mode select or the options: re-read the sound flag
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		menu.loadSoundSetting();
	}

	@Override
	public void onBackPressed() {
		// Back closes an open popup and stays on the screen. With the popup closed, it finishes.
		if (menu.popupWindow.isShowing()) {
			menu.popupWindow.dismiss();
		} else {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		menu.refreshHandler.removeMessages(0);
		menu.popupWindow.dismiss();
	}
}
