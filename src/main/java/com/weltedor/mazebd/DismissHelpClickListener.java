/*
 * Closes the help popup on tap, first playing the click sound when the game's sound setting is on.
 */
package com.weltedor.mazebd;

import android.view.View;

final class DismissHelpClickListener implements View.OnClickListener
{
    final Game game;

    DismissHelpClickListener(Game game1)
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
    }
}
