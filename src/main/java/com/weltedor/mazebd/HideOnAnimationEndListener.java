/*
 * Attached to introAnimation. When that animation finishes, timeOverImage is set to 4
 * (View.INVISIBLE), so it keeps its layout slot but is no longer drawn.
 */
package com.weltedor.mazebd;

import android.view.animation.Animation;

final class HideOnAnimationEndListener implements Animation.AnimationListener
{
    final MainMenuView menu;
    
    HideOnAnimationEndListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    public final void onAnimationEnd(final Animation animation) {
        menu.timeOverImage.setVisibility(4);
    }
    
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    public final void onAnimationStart(final Animation animation) {
    }
}
