/*
 * Close-button handler for RankView that finishes the view's ZRankActivity.
 */
package com.weltedor.mazead;

import android.view.View;

final class RankCloseListener implements View.OnClickListener 
{
	final RankView rankView;

	RankCloseListener (RankView rankViewParameter) 
	{
		super();

		this.rankView = rankViewParameter;
	}

	@Override
	public final void onClick (View paramView) 
	{
		this.rankView.activity.finish();
	}
}
