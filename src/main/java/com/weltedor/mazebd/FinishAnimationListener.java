/*
 * Ends the flash chain as the listener of flashAnimationC: flashImageH plays the outro, which
 * keeps its last frame, then onGameOver moves the board to the next level and the banner closes.
 */
package com.weltedor.mazebd;

import android.view.animation.Animation;

final class FinishAnimationListener implements Animation.AnimationListener
{
    final MainMenuView menu;
    
    FinishAnimationListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    public final void onAnimationEnd(final Animation animation) {
        menu.flashImageH.startAnimation(menu.outroAnimation);
        menu.onGameOver();
        menu.hideBanner();
    }
    
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    public final void onAnimationStart(final Animation animation) {
    }
}
