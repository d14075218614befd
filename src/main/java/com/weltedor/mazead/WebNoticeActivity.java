/*
 * Shows a PrivacyPolicyView, created with this activity as context, as its sole content.
 */
package com.weltedor.mazead;

import android.app.Activity;
import android.os.Bundle;

/**
 * Web page screen showing PrivacyPolicyView; Back closes it. Shared by all five games.
 */
public class WebNoticeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new PrivacyPolicyView(this));
	}
}
