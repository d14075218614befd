package com.weltedor.mazeld;

import android.view.View;

final class RestartClickListener implements View.OnClickListener {
	final ControlPanel panel;

    RestartClickListener(ControlPanel paramControlPanel){
        super();
        this.panel = paramControlPanel;
    }

    /**
     * Plays the navigate sound, then calls restartLevel, which moves the maze to the previous
     * level.
     */
    public final void onClick(View paramView){
        if (panel.soundEnabled){
            AppServices.soundPlayer.play(AppServices.soundPlayer.navigateSound);
        }
        this.panel.restartLevel();
    }
}
