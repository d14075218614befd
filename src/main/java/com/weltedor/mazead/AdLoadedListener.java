/*
 * Ad listener that sets the board's adLoaded flag once an ad arrives. The board's showTopWindow
 * checks that flag before it shows the banner popup.
 */
package com.weltedor.mazead;

import com.google.android.gms.ads.AdListener;

final class AdLoadedListener extends AdListener {
    final GameBoardLayout board;

    AdLoadedListener(GameBoardLayout board) {
        this.board = board;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
    }

    /**
     * A failed load leaves adLoaded as it was, so a board whose ad never loads never shows the
     * banner popup.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLeftApplication() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        this.board.adLoaded = true;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
    }
}
