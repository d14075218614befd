/*
 * Forwards any click to the activity's onActionButtonClick through the menu's activity field; the
 * clicked view is ignored.
 */
package com.weltedor.mazebd;

import android.view.View;

final class ActivityActionClickListener implements View.OnClickListener
{
    final MainMenuView menu;
    
    ActivityActionClickListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    public final void onClick(final View view) {
        menu.activity.onActionButtonClick();
    }
}
