/*
 * On click, plays the click sound if enabled, closes the menu popup, and then has the controller
 * restart the current level.
 */
package com.weltedor.mazeld;

import android.view.View;

final class ResetPopupListener implements View.OnClickListener {
    final ControlPanel controller;

    ResetPopupListener(ControlPanel controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        if (controller.soundEnabled) {
            MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
        }
        controller.menuWindow.dismiss();
        controller.restartLevel();
    }
}
