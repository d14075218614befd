package com.weltedor.mazeld;

import android.view.View;

/**
 * Handles the start button. A tap is ignored while the maze is busy or until the ready delay has
 * passed.
 */
final class StartButtonListener implements View.OnClickListener {
    final ControlPanel controller;

    StartButtonListener(ControlPanel controller) {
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
        // Clearing canStart before scheduling blocks repeat taps for the 5-second ready delay.
        controller.canStart = false;
        controller.readyHandler.scheduleReady();
        controller.useSecondHint();
    }
}
