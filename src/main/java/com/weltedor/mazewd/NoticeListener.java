/*
 * Opens the notice web page activity from the options panel, playing a click first when the
 * panel's sound setting is on.
 */
package com.weltedor.mazewd;

import android.content.Intent;
import android.view.View;

final class NoticeListener implements View.OnClickListener {
    final OptionPanel owner;

	NoticeListener(OptionPanel view) {
		this.owner = view;
	}
	
    @Override
    public final void onClick(View view) {
    	if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
    	Intent intent = new Intent(owner.getContext(),com.weltedor.mazead.WebNoticeActivity.class);
    	owner.activity.startActivity(intent);
    }
}
