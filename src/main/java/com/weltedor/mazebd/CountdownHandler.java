/*
 * Counts a level's seconds down and shows them on screen.timeView. start arms a tick one second
 * ahead. Each tick decrements timeLeft, refreshes the display and re-arms while ticking is set, so
 * stop ends the chain. When the count reaches zero it runs the time-over sequence instead.
 */
package com.weltedor.mazebd;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

public final class CountdownHandler extends Handler {

    final MazeView2 view;
    public boolean ticking;

    public CountdownHandler(MazeView2 mazeView) {
        ticking = false;
        view = mazeView;
    }

    public final void stop() {
        removeMessages(0);
        ticking = false;
    }

    public final void start() {
        ticking = true;
        removeMessages(0);
        sendEmptyMessageDelayed(0, 1000L);
    }

    public final void handleMessage(Message message) {
        removeMessages(0);
        view.timeLeft--;
        if (view.timeLeft > 0) {
            // Shrinks the display to one digit at 9 and to two at 99.
            if (view.timeLeft == 9) {
                view.screen.timeView.setDigits(1);
            }
            if (view.timeLeft == 99) {
                view.screen.timeView.setDigits(2);
            }
            view.screen.timeView.setValue(view.timeLeft);
            // Re-arming through start, not a bare send, keeps ticking true and drops any other
            // queued tick.
            if (ticking) {
                start();
            }
        } else if (!view.moving && !view.idle) {
            view.stopCountdown();
            view.screen.timeView.setValue(0);
            view.pauseGame();
            if (!view.screen.hintShown) {
                view.screen.activity.submitScore(view.score);
            }
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), AnimationResources.POPUP_IN);
            animation.setInterpolator(new OvershootInterpolator());
            view.screen.timeOverImage.startAnimation(animation);
            view.screen.timeOverImage.setVisibility(View.VISIBLE);
        }
    }
}
