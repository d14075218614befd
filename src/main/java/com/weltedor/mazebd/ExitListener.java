/*
 * Finishes the menu's hosting activity when the exit button is clicked.
 */
package com.weltedor.mazebd;

import android.view.View;

final class ExitListener implements android.view.View.OnClickListener {

    final MenuLayout menu;

    ExitListener(MenuLayout layout) {
        menu = layout;
    }

    public final void onClick(View view) {
        menu.activity.finish();
    }
}
