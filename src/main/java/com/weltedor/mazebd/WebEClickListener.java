/*
 * Opens WebEActivity from the main menu, playing the click sound when enabled and using the web
 * exit animation instead of the usual menu exit.
 */
package com.weltedor.mazebd;

import android.content.Intent;
import android.view.View;

import com.weltedor.mazead.WebEActivity;

final class WebEClickListener implements View.OnClickListener
{
    final MainMenuView2 owner;

    WebEClickListener(MainMenuView2 owner)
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

        // The intent is built from the application context, but startActivity is still called on
        // the activity, so no new-task flag is needed.
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), WebEActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.overridePendingTransition(AnimationResources.menuEnter, AnimationResources.webExit);
    }
}
