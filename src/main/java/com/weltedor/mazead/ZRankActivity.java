/*
 * Rank screen host: constructs a RankStore into rankData before setting a RankView as content, so
 * the store exists when the view is made.
 */
package com.weltedor.mazead;

import android.app.Activity;
import android.os.Bundle;

/**
 * Rank screen: the top ten of the rank file. Shared by all five games.
 */
public class ZRankActivity extends Activity {
	RankStore rankData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rankData = new RankStore(this);
		setContentView(new RankView(this));
	}
}
