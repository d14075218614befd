/*
 * First hint button of ControlPanel. An accepted tap vibrates and plays the hint sound when those
 * settings are on, locks hints, schedules readyHandler, then runs useFirstHint.
 */
package com.weltedor.mazeld;

import android.view.View;

final class FirstHintClickListener implements View.OnClickListener {
	final ControlPanel panel;

    FirstHintClickListener(ControlPanel paramControlPanel){
        super();
        this.panel = paramControlPanel;
    }

    /**
     * Ignored while the maze is busy or after a hint has been used. canUseHint is cleared before the
     * hint runs, so repeated taps do nothing until showHelpers sets it back to true.
     */
    public final void onClick(View paramView){
        if (!panel.mazeView.busy && this.panel.canUseHint){
            if ((panel.vibrationEnabled) && (MenuView.vibrator != null)) {
                MenuView.vibrator.vibrate(30L);
            }
            if (panel.soundEnabled) {
                // hintSound is read through the shared soundPlayer instance on MenuView.
                MenuView.soundPlayer.play(MenuView.soundPlayer.hintSound);
            }
            
            this.panel.canUseHint = false;
            // Scheduled before the hint runs, so the re-enable is queued whatever useFirstHint
            // then does.
            this.panel.readyHandler.scheduleReady();
            this.panel.useFirstHint();
        }
    }
}
