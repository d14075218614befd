/*
 * Opens the help popup: optional click sound and 30 ms vibration, then prepareHelp fills it before
 * helpShowing is set and the popup is shown.
 */
package com.weltedor.mazebd;

import android.view.View;

final class ShowHelpClickListener implements View.OnClickListener
{
    final Game game;

    ShowHelpClickListener(Game game1)
    {
        game = game1;
    }

    public final void onClick(View view)
    {
        if(game.soundEnabled)
        {
            SoundEffects.play(SoundEffects.clickSound);
        }
        if(game.vibrationEnabled)
        {
            if(MainMenuView2.vibrator != null)
            {
                MainMenuView2.vibrator.vibrate(30L);
            }
        }
        game.prepareHelp();
        game.helpShowing = true;
        // Gravity 0 places the popup at helpPopupX and helpPopupY in the window that holds the
        // game view.
        game.helpPopup.showAtLocation(game, 0, game.helpPopupX, game.helpPopupY);
        game.helpPopup.update();
    }
}
