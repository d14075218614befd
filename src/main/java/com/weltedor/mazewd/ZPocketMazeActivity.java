/*
 * Main menu activity: builds the MainView, wires its ad listener and loads an ad, and passes
 * popup, result, back and pause events on to the view.
 */
package com.weltedor.mazewd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

/**
 * Launcher: the main menu.
 */
public final class ZPocketMazeActivity extends Activity {

	public boolean showVersion = false;

	MainView mainView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView = new MainView(this);
		setContentView(mainView);
		mainView.adView.setAdListener(mainView.adListener);
		mainView.adView.loadAd(new AdRequest.Builder().build());
	}

	public void showPopup() {
		mainView.showPopup();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for every request code, so any screen that returns reloads the sound setting.
		mainView.loadSoundSetting();
	}

	@Override
	public void onBackPressed() {
		if (mainView.popup.isShowing()) mainView.popup.dismiss();
		else finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Queued refresh messages are removed before the popup closes, so none runs after the
		// pause.
		mainView.refreshHandler.removeMessages(0);
		mainView.popup.dismiss();
	}
}
