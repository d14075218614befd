/*
 * Picks difficulty 3 from the settings popup. It gives click and 30 ms vibration feedback, sets
 * player speed 5, lights only the hard switch, calls activity.saveSpeedSetting, then dismisses the
 * settings popup.
 */
package com.weltedor.mazebd;

import android.view.View;

final class HardModeClickListener implements View.OnClickListener
{
    final MainMenuView menu;
    
    HardModeClickListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    public final void onClick(final View view) {
        if (menu.soundEnabled) {
            SoundEffects.play(SoundEffects.clickSound);
        }
        if (menu.vibrationEnabled && MainMenuView2.vibrator != null) {
            MainMenuView2.vibrator.vibrate(30L);
        }
        menu.difficulty = 3;
        menu.player.speed = 5;
        menu.easySwitch.setSwitchedOn(false);
        menu.mediumSwitch.setSwitchedOn(false);
        menu.hardSwitch.setSwitchedOn(true);
        menu.activity.saveSpeedSetting();
        menu.controlPopup.dismiss();
    }
}
