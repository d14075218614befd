/*
 * Opens the settings popup: it plays the click sound if enabled, recomputes popupX and popupY,
 * sets popupShown, and shows controlPopup at that offset with gravity 0.
 */
package com.weltedor.mazebd;

import android.view.View;

final class ShowPopupClickListener implements View.OnClickListener
{
    final MainMenuView menu;
    
    ShowPopupClickListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    public final void onClick(final View view) {
        if (menu.soundEnabled) {
            SoundEffects.play(SoundEffects.clickSound);
        }
        menu.updateWindowPosition();
        menu.popupShown = true;
        menu.controlPopup.showAtLocation(menu, 0, menu.popupX, menu.popupY);
        menu.controlPopup.update();
    }
}
