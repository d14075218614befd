/*
 * Handles the new-game button, ignoring taps during a transition or while buttons are disabled;
 * otherwise it gives the optional 30 ms vibration and button sound, then hands off to
 * handleNewGameButton.
 */
package com.weltedor.mazebd;

import android.view.View;

final class NewGameClickListener implements View.OnClickListener
{
    final Game game;

    NewGameClickListener(Game game1)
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
        // Disabled buttons drop further taps until InputReenableHandler re-enables them 5 s later.
        game.buttonsEnabled = false;
        game.inputReenableHandler.scheduleReset();
        game.handleNewGameButton();
    }
}
