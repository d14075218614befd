/*
 * Buys a path hint: it deducts time, updates the time display, blocks further hints until
 * resetState, calls hintHandler.postDelayedRedraw and has the board show the path.
 */
package com.weltedor.mazebd;

import android.view.View;

final class HintPurchaseClickListener implements View.OnClickListener
{
    final MainMenuView menu;
    
    HintPurchaseClickListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    public final void onClick(final View view) {
        // Needs a board that is not moving, an unused hint and at least 10 time units, so 12 drops
        // to 7 and the result never falls below 5.
        if (!menu.gameBoard.moving && menu.hintAllowed && menu.gameBoard.timeLeft >= 10) {
            if (menu.vibrationEnabled && MainMenuView2.vibrator != null) {
                MainMenuView2.vibrator.vibrate(30L);
            }
            if (menu.soundEnabled) {
                SoundEffects.play(SoundEffects.hintSound);
            }

            // showing the path costs five units of time
            menu.gameBoard.timeLeft -= 5;
            menu.timeView.setValue(menu.gameBoard.timeLeft);
            menu.hintAllowed = false;
            menu.hintHandler.postDelayedRedraw();
            menu.refreshBoard();
        }
    }
}
