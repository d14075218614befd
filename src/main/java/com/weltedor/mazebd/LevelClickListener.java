/*
 * Opens ZLevelActivity from the main menu: plays the click sound when sound is enabled, then
 * starts the activity for a result with the menu transition animation.
 */
package com.weltedor.mazebd;

import android.content.Intent;
import android.view.View;

final class LevelClickListener implements View.OnClickListener
{
    final MainMenuView2 owner;

    LevelClickListener(MainMenuView2 owner)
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

        Intent intent = new Intent(this.owner.getContext().getApplicationContext(), ZLevelActivity.class);
        owner.activity.startActivityForResult(intent, 0);
        // The transition override has to come right after the start call so it applies to this
        // launch.
        owner.activity.overridePendingTransition(AnimationResources.menuEnter, AnimationResources.menuExit);
    }
}
