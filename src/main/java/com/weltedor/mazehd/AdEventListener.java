/*
 * Receives ad events for the main menu; only a successful load has an effect, asking the owning
 * layout to show its ad popup.
 */
package com.weltedor.mazehd;

import com.google.android.gms.ads.AdListener;

final class AdEventListener extends AdListener {
	final MainMenuLayout2 owner;
	
	AdEventListener(MainMenuLayout2 owner) {
		super();
		
		this.owner = owner;
	}

	@Override
	public void onAdClosed() {
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdLeftApplication() {
	}

	@Override
	public void onAdLoaded() {
		// 광고가 있으면 팝업창 띄우기.
		owner.showPopup();
	}

	@Override
	public void onAdOpened() {
	}
}
