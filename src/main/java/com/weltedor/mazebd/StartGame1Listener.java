/*
 * Opens ZGame1Activity from the menu with request code 0, after a click sound when soundOn is set.
 * The default transition is replaced by the enter and exit animations.
 */
package com.weltedor.mazebd;

import android.content.Intent;
import android.view.View;

final class StartGame1Listener implements android.view.View.OnClickListener {

    final MenuLayout menu;

    StartGame1Listener(MenuLayout layout) {
        menu = layout;
    }

    public final void onClick(View view) {
        if (menu.soundOn) {
            SoundEffects.play(SoundEffects.clickSound);
        }
        Intent intent = new Intent(menu.getContext(), ZGame1Activity.class);
        menu.activity.startActivityForResult(intent, 0);
        // overridePendingTransition must come straight after the start call to take effect.
        menu.activity.overridePendingTransition(AnimationResources.ACTIVITY_ENTER, AnimationResources.ACTIVITY_EXIT);
    }
}
