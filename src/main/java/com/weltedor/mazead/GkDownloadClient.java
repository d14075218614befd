/*
 * WebView client for the second download page. Each clicked link is offered to an outside app
 * through a view intent with the browsable category.
 */
package com.weltedor.mazead;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class GkDownloadClient extends WebViewClient {
    final GkDownloadView view;

    private GkDownloadClient(GkDownloadView view) {
        this.view = view;
    }

    /**
     * The byte argument is not read; this constructor just calls the private one.
     */
    GkDownloadClient(GkDownloadView view, byte ignored) {
        this(view);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // A null component leaves the choice of app to the system's intent resolution.
            intent.setComponent(null);
            this.view.activity.startActivity(intent);
        } catch (Exception e) {
            // If starting fails, the link loads in place.
            view.loadUrl(url);
        }
        return true;
    }
}
