/*
 * Listener for flashAnimationB. When it ends, it hides flashImageG, starts flashAnimationC on
 * flashImageH and ticks when sound is on, so only one flash image is visible at a time.
 */
package com.weltedor.mazebd;

import android.view.animation.Animation;

final class ChainAnimationListenerG implements Animation.AnimationListener
{
    final MainMenuView menu;
    
    ChainAnimationListenerG(final MainMenuView menu) {
        this.menu = menu;
    }
    
    public final void onAnimationEnd(final Animation animation) {
        menu.flashImageG.setVisibility(4);
        menu.flashImageH.startAnimation(menu.flashAnimationC);
        if (menu.soundEnabled) {
            SoundEffects.play(SoundEffects.tickSound);
        }
    }
    
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    public final void onAnimationStart(final Animation animation) {
    }
}
