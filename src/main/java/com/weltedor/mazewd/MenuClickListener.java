/*
 * Click handler that asks the hosting activity to open its menu; it plays no sound.
 */
package com.weltedor.mazewd;

import android.view.View;

final class MenuClickListener implements View.OnClickListener {
   final GameOverlay owner;

   MenuClickListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   public final void onClick(View view) {
      this.owner.activity.openMenu();
   }
}
