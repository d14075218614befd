/*
 * Opens ZOptionActivity from the main menu: plays the click sound when enabled, then starts the
 * screen for a result with the menu transition animation.
 */
package com.weltedor.mazebd;

import android.content.Intent;
import android.view.View;

final class OptionClickListener implements View.OnClickListener
{
    final MainMenuView2 owner;

    OptionClickListener(MainMenuView2 owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        // Play a sound if necessary
        if(this.owner.soundEnabled) 
        {
            MainMenuView2.soundPlayer.play(SoundEffects.clickSound);
        }

        Intent intent = new Intent(this.owner.getContext(), ZOptionActivity.class);
        // Started for a result, so the menu activity is called back when the options screen
        // finishes.
        owner.activity.startActivityForResult(intent, 0);
        owner.activity.overridePendingTransition(AnimationResources.menuEnter, AnimationResources.menuExit);
    }
}
