package com.weltedor.mazeld;

import com.google.android.gms.ads.AdListener;

/**
 * Records when a banner has loaded. Only onAdLoaded changes anything, and it enables showPopup.
 */
final class BannerAdListener extends AdListener {


	// Referencia al controlador del juego
	final GameControlView outer;


	// Constructor
	BannerAdListener(GameControlView outer) {
		this.outer = outer;
	}

	// Al cerrarse un anuncio
	@Override
	public final void onAdClosed() {

	}

	// Si falla el anuncio en cargarse
	@Override
	public final void onAdFailedToLoad(int errorCode) {

	}

	// Al salir de la aplicación por culpa del anuncio
	@Override
	public final void onAdLeftApplication() {

	}

	// Al cargarse un anuncio
	@Override
	public final void onAdLoaded() {
		// A later failed load never sets this back to false.
		outer.adLoaded = true;
	}

	// Al abrise un anuncio
	@Override
	public final void onAdOpened() {

	}

}
