/*
 * Hosts Game as the whole screen for free play and starts its banner load. On pause it stops the
 * game's handlers and closes its popups, so nothing runs while the screen is hidden. Back closes
 * the help popup first and otherwise ends the activity.
 */
package com.weltedor.mazebd;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

/**
 * Game 1: free level play.
 */
public class ZGame1Activity extends Activity
{
    Game game;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        game = new Game(this);
        setContentView(game);
        game.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Stopping the handlers and removing pending what-0 messages keeps queued level starts and
        // transitions from firing after the screen has left.
        game.pathHandler.stop();
        game.levelStartHandler.removeMessages(0);
        game.transitionHandler.removeMessages(0);
        game.player.spriteHandler.stop();
        game.helpPopup.dismiss();
        // Cleared together with the dismiss so the flag matches the closed popup.
        game.helpShowing = false;
        game.adPopup.dismiss();
    }

    @Override
    public void onBackPressed()
    {
        if (game.helpPopup.isShowing())
        {
            game.helpPopup.dismiss();
            game.helpShowing = false;
            return;
        }
        finish();
    }
}
