/*
 * Opens a web guide chosen by the device language: after the optional click sound, a Korean
 * language setting launches WebG_KActivity and any other language launches WebG_EActivity, both
 * with the guide transition animation.
 */
package com.weltedor.mazebd;

import android.content.Intent;
import android.view.View;

import com.weltedor.mazead.WebG_EActivity;
import com.weltedor.mazead.WebG_KActivity;

import java.util.Locale;

final class LocaleWebClickListener implements View.OnClickListener
{
    final MainMenuView2 owner;

    LocaleWebClickListener(MainMenuView2 owner)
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

        Locale locale = this.owner.getResources().getConfiguration().locale;
        String country = locale.getDisplayCountry();
        String coun = locale.getCountry();
        String lang = locale.getLanguage();

        // Only the ISO language code decides the branch, so any Korean locale matches whatever its
        // region, e.g. both ko_KR and ko_KP open the Korean page.
        if(lang.equals("ko"))
        {
            // KOREAN WEBPAGE
            Intent intent = new Intent(this.owner.getContext(), WebG_KActivity.class);
            owner.activity.startActivity(intent);
            owner.activity.overridePendingTransition(AnimationResources.guideEnter, AnimationResources.guideExit);
        }
        else
        {
            Intent intent = new Intent(this.owner.getContext(), WebG_EActivity.class);
            owner.activity.startActivity(intent);
            owner.activity.overridePendingTransition(AnimationResources.guideEnter, AnimationResources.guideExit);
        }
    }
}
