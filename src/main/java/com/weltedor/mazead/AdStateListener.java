/*
 * Ad callbacks for the game overlay; only a finished load has an effect, setting the overlay's
 * adLoaded flag, which showAdPopup checks before it shows the banner.
 */
package com.weltedor.mazead;

import com.google.android.gms.ads.AdListener;

final class AdStateListener extends AdListener {

	AdStateListener(MazeOverlayView maze) {
		overlay = maze;
	}
	final MazeOverlayView overlay;
    @Override
    public final void onAdClosed() {

    }
    @Override
    public final void onAdFailedToLoad(int errno) {


    }
    @Override
    public final void onAdLeftApplication() {

    }
    @Override
    public final void onAdLoaded() {
    	overlay.adLoaded = true;
    }
    @Override
    public final void onAdOpened() {

    }
}
