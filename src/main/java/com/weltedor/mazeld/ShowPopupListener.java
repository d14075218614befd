/*
 * Opens the options popup on click. It plays the click sound first if sound is on, and vibrates
 * for 30 ms if vibration is on and a vibrator exists.
 */
package com.weltedor.mazeld;

import android.view.View;

final class ShowPopupListener implements View.OnClickListener {
    final ControlPanel controller;

    ShowPopupListener(ControlPanel controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        if (controller.soundEnabled) {
            MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
        }
        if (controller.vibrationEnabled && MenuView.vibrator != null) {
            MenuView.vibrator.vibrate(30);
        }
        // Metrics are refreshed first so the popup opens at the current popupX and popupY.
        controller.updateScreenMetrics();
        controller.optionsOpen = true;
        // Gravity 0 places the popup at the absolute popupX and popupY; update then applies the
        // current layout to the shown window.
        controller.menuWindow.showAtLocation(controller, 0, controller.popupX, controller.popupY);
        controller.menuWindow.update();
    }
}
