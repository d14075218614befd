/*
 * Listener for flashAnimationA. When that flash ends, it hides flashImageF, starts flashAnimationB
 * on flashImageG and plays the tick sound if sound is enabled, so the images flash one after
 * another.
 */
package com.weltedor.mazebd;

import android.view.animation.Animation;

final class ChainAnimationListenerF implements Animation.AnimationListener
{
    final MainMenuView menu;
    
    ChainAnimationListenerF(final MainMenuView menu) {
        this.menu = menu;
    }
    
    public final void onAnimationEnd(final Animation animation) {
        menu.flashImageF.setVisibility(4);
        menu.flashImageG.startAnimation(menu.flashAnimationB);
        if (menu.soundEnabled) {
            SoundEffects.play(SoundEffects.tickSound);
        }
    }
    
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    public final void onAnimationStart(final Animation animation) {
    }
}
