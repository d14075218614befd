/*
 * Records that an ad banner has loaded. Only onAdLoaded acts: it sets adLoaded, which
 * showMenuPopup checks before it shows the ad popup. Every other callback is empty.
 */
package com.weltedor.mazewd;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener extends AdListener {
    final MazeGameView gameView;

    AdLoadListener(MazeGameView view) {
        gameView = view;
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdLoaded() {
        gameView.adLoaded = true;
    }

    @Override
    public final void onAdOpened() {
    }
}
