/*
 * WebView that loads the privacy policy with JavaScript enabled and routes links through
 * PrivacyPolicyClient. It finishes its WebNoticeActivity when Back is pressed.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class PrivacyPolicyView extends WebView {
    WebNoticeActivity activity;

    public PrivacyPolicyView(Context context) {
        super(context);
        // Creating it from any context other than a WebNoticeActivity fails with a
        // ClassCastException.
        this.activity = (WebNoticeActivity) context;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        loadUrl("https://www.publisher.example/privacy_policy.htm");
        setWebViewClient(new PrivacyPolicyClient(this, (byte) 0));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
