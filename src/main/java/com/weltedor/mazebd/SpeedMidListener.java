/*
 * Selects normal speed on the options panel: plays the click sound first if sound is on, sets
 * speed to 2, lights only the middle switch and then has the activity save the setting.
 */
package com.weltedor.mazebd;

import android.view.View;

final class SpeedMidListener implements View.OnClickListener
{
    final OptionPanel owner;

        SpeedMidListener(OptionPanel owner)
        {
           this.owner = owner;
        }

        public final void onClick(View v)
        {
           if(this.owner.soundOn) {
              MainMenuView2.soundPlayer.play(SoundEffects.clickSound);
           }

           // Set the speed value
           this.owner.speed = 2;

           // Get the speed button to draw in a different state
           this.owner.lowSpeedButton.setSwitchedOn(false);
           // Lighting only this switch keeps the three speed buttons mutually exclusive.
           this.owner.midSpeedButton.setSwitchedOn(true);
           this.owner.highSpeedButton.setSwitchedOn(false);

           this.owner.activity.saveSpeedSetting();
        }
}
