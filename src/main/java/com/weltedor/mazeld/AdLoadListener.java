/*
 * Listens for banner ad events. Only a successful load does anything: it sets the panel's adLoaded
 * flag, which showAd checks before showing the ad popup.
 */
package com.weltedor.mazeld;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener extends AdListener {
	final ControlPanel panel;

	AdLoadListener(ControlPanel controlPanel) {
		super();
		this.panel = controlPanel;
	}

	public final void onAdClosed() {}

	public final void onAdFailedToLoad(int errorCode) {}

	public final void onAdLeftApplication() {}

	public final void onAdLoaded() {
		panel.adLoaded = true;
	}

	public final void onAdOpened() {}
}
