/*
 * Handles the back-one-level button of ControlPanel. The navigate sound, which has its own file,
 * plays only while sound is on. Unlike the hint buttons, there is no busy check and no vibration.
 */
package com.weltedor.mazeld;

import android.view.View;

final class PreviousLevelClickListener implements View.OnClickListener {
	final ControlPanel panel;

    PreviousLevelClickListener(ControlPanel paramControlPanel){
        super();
        this.panel = paramControlPanel;
    }

    /**
     * Plays the navigate sound, then calls previousLevel, which moves the maze to the previous
     * level.
     */
    public final void onClick(View paramView){
        if (panel.soundEnabled){
            MenuView.soundPlayer.play(MenuView.soundPlayer.navigateSound);
        }
        this.panel.previousLevel();
    }
}
