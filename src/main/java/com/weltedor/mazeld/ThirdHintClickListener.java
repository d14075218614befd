/*
 * Handles the third hint button of ControlPanel; apart from calling useThirdHint, its steps match
 * SecondHintClickListener step for step.
 */
package com.weltedor.mazeld;

import android.view.View;

/**
 * Same as the second hint button, but hides the third hint button with useThirdHint.
 */
final class ThirdHintClickListener implements View.OnClickListener {
    final ControlPanel controller;

    ThirdHintClickListener(ControlPanel controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // canUseHint belongs to the panel, so while it is false the second hint button is locked
        // as well.
        if (controller.mazeView.busy || !controller.canUseHint) {
            return;
        }
        if (controller.vibrationEnabled && MenuView.vibrator != null) {
            MenuView.vibrator.vibrate(30);
        }
        if (controller.soundEnabled) {
            MenuView.soundPlayer.play(MenuView.soundPlayer.hintSound);
        }
        // Repeat taps are ignored until ReadyHandler sets canUseHint again.
        controller.canUseHint = false;
        controller.readyHandler.scheduleReady();
        // Runs last, after the flag is cleared and the ready message is scheduled.
        controller.useThirdHint();
    }
}
