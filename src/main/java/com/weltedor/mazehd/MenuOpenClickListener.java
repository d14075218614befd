/*
 * Menu button handler that plays a click sound if enabled, marks the popup as shown and shows the
 * menu popup centred on the display.
 */
package com.weltedor.mazehd;

import android.view.View;

final class MenuOpenClickListener implements View.OnClickListener {

  final GameLayout owner;
  
  MenuOpenClickListener(GameLayout owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View view) {

    // play button click sound
    if(owner.soundEnabled) {
      MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.BUTTON);
    }

    // Recomputes posX and posY before the popup is placed. For example, a screen 1280 wide with a
    // layout 800 wide gives posX 240.
    owner.updateScreenSize();
    
    // show the menu popup
    owner.popupShown = true;
    
    owner.menuPopup.showAtLocation(owner, 0, owner.posX, owner.posY);
    owner.menuPopup.update();


  }

}
