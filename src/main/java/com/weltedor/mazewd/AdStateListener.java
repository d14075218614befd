/*
 * Ad listener for the overlay's banner. Its one effect is to set the overlay's adLoaded flag when
 * an ad loads, and showAdBanner waits for that flag.
 */
package com.weltedor.mazewd;

import com.google.android.gms.ads.AdListener;

final class AdStateListener extends AdListener {
   final GameOverlay owner;

   AdStateListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   public final void onAdClosed() {
   }

   public final void onAdFailedToLoad(int errorCode) {
   }

   public final void onAdLeftApplication() {
   }

   public final void onAdLoaded() {
      this.owner.adLoaded = true;
   }

   public final void onAdOpened() {
   }
}
