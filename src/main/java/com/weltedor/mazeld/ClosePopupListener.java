/*
 * Closes the controller's menu popup on click, playing the click sound first when sound is
 * enabled; it changes no other game state.
 */
package com.weltedor.mazeld;

import android.view.View;

final class ClosePopupListener implements View.OnClickListener {
    final ControlPanel controller;

    ClosePopupListener(ControlPanel controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        if (controller.soundEnabled) {
            MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
        }
        controller.menuWindow.dismiss();
    }
}
