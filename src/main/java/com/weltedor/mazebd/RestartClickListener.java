/*
 * Plays the click sound if enabled, then closes the help popup before calling the game's restart.
 */
package com.weltedor.mazebd;

import android.view.View;

final class RestartClickListener implements View.OnClickListener
{
    final Game game;

    RestartClickListener(Game game1)
    {
        game = game1;
    }

    public final void onClick(View view)
    {
        if(game.soundEnabled)
        {
            SoundEffects.play(SoundEffects.clickSound);
        }
        game.helpPopup.dismiss();
        game.restart();
    }
}
