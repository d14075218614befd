/*
 * WebView client for the download page. Clicked links go to an outside app through a view intent,
 * or open in place when starting one fails.
 */
package com.weltedor.mazead;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DownloadClient extends WebViewClient {
    final DownloadView view;

    private DownloadClient(DownloadView view) {
        this.view = view;
    }

    /**
     * The byte argument is not read; this constructor only delegates.
     */
    DownloadClient(DownloadView view, byte ignored) {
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
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            this.view.activity.startActivity(intent);
        } catch (Exception e) {
            view.loadUrl(url);
        }
        // Returning true in both cases stops the WebView from also loading the link itself.
        return true;
    }
}
