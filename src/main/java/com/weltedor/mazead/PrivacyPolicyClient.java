/*
 * WebView client for the privacy policy page that keeps every clicked link inside the same
 * WebView.
 */
package com.weltedor.mazead;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PrivacyPolicyClient extends WebViewClient {
    final PrivacyPolicyView view;

    private PrivacyPolicyClient(PrivacyPolicyView view) {
        this.view = view;
    }

    PrivacyPolicyClient(PrivacyPolicyView view, byte ignored) {
        this(view);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link here and returning true keeps navigation in this view instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
