/*
 * Handles the next-level button with the new-game listener's checks: taps are ignored during a
 * transition or while buttons are disabled, else it gives optional vibration and sound and calls
 * handleNextLevelButton.
 */
package com.weltedor.mazebd;

import android.view.View;

final class NextLevelClickListener implements View.OnClickListener
{
    final Game game;

    NextLevelClickListener(Game game1)
    {
        game = game1;
    }

    public final void onClick(View view)
    {
        if(game.gameBoard.transitioning)
        {
            return;
        }
        if(!game.buttonsEnabled)
        {
            return;
        }
        if(game.vibrationEnabled)
        {
            if(MainMenuView2.vibrator != null)
            {
                MainMenuView2.vibrator.vibrate(30L);
            }
        }
        if(game.soundEnabled)
        {
            SoundEffects.play(SoundEffects.buttonSound);
        }
        // The lockout is set before the handler runs, so further taps are dropped until the 5 s
        // reset fires.
        game.buttonsEnabled = false;
        game.inputReenableHandler.scheduleReset();
        game.handleNextLevelButton();
    }
}
