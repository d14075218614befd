/*
 * Ad callbacks for the main menu. Only a successful load acts, asking the owning MenuView to show
 * its ad popup; every other callback does nothing.
 */
package com.weltedor.mazeld;

import com.google.android.gms.ads.AdListener;

final class MenuAdListener extends AdListener {
	final MenuView owner;

	MenuAdListener(MenuView view) {
		super();
		owner = view;
	}

	public final void onAdClosed()
	{
	}

	public final void onAdFailedToLoad(int i)
	{
	}

	public final void onAdLeftApplication()
	{
	}

	public final void onAdLoaded()
	{
		owner.showPopup();
	}

	public final void onAdOpened()
	{
	}
}
