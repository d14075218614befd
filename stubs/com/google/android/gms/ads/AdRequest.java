// Stand-in for the ad library's AdRequest and its Builder; it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}

	public static final class Builder {
		/**
		 * Always returns an empty request, whereas the library's builder carries what its setters
		 * added.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
