package com.weltedor.mazeld;

import android.view.View;

/**
 * Same as the start button, but hides the retry button with hideButtonP.
 */
final class RetryButtonListener implements View.OnClickListener {
    final ControlPanel controller;

    RetryButtonListener(ControlPanel controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        if (controller.mazeView.busy || !controller.canStart) {
            return;
        }
        if (controller.vibrationEnabled && MenuView.vibrator != null) {
            MenuView.vibrator.vibrate(30);
        }
        if (controller.soundEnabled) {
            MenuView.soundPlayer.play(MenuView.soundPlayer.hintSound);
        }
        // Repeat taps are ignored until ReadyHandler sets canStart again.
        controller.canStart = false;
        controller.readyHandler.scheduleReady();
        controller.useThirdHint();
    }
}
