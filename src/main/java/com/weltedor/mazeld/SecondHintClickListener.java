/*
 * Handles the second hint button of ControlPanel; the hint itself runs in useSecondHint, after
 * canUseHint is cleared.
 */
package com.weltedor.mazeld;

import android.view.View;

/**
 * Handles the second hint button. A tap is ignored while the maze is busy or until the ready
 * delay has passed.
 */
final class SecondHintClickListener implements View.OnClickListener {
    final ControlPanel controller;

    SecondHintClickListener(ControlPanel controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // ThirdHintClickListener reads the same canUseHint field, so on one panel a tap on either
        // hint button locks both.
        if (controller.mazeView.busy || !controller.canUseHint) {
            return;
        }
        if (controller.vibrationEnabled && MenuView.vibrator != null) {
            MenuView.vibrator.vibrate(30);
        }
        if (controller.soundEnabled) {
            // hintSound is the same pool id as SoundEffects.PURCHASE, so both names play one
            // sound.
            MenuView.soundPlayer.play(MenuView.soundPlayer.hintSound);
        }
        // Clearing canUseHint before scheduling blocks repeat taps for the 5-second ready delay.
        controller.canUseHint = false;
        controller.readyHandler.scheduleReady();
        controller.useSecondHint();
    }
}
