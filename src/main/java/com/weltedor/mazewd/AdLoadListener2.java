/*
 * Forwards ad load events to the main menu so that the ad popup appears once its content arrives.
 */
package com.weltedor.mazewd;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener2 extends AdListener {

    final MainView owner;

    AdLoadListener2(MainView view) {
		this.owner = view;
	}
	 
	 @Override
	 public void onAdLoaded() {
		 // Goes through MainView.showPopup, which still checks popupEnabled before showing
		 // anything.
		 owner.showPopup();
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
	 public void onAdOpened() {
	 }	 
}
