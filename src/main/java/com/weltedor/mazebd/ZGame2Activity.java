/*
 * Runs the time-attack mode. The best-score store is built before MainMenuView, because the view
 * reads it while being built, and then the banner loads. The view calls the save methods after
 * menu toggles, and each one writes a single key to the shared options preferences. onPause stops
 * the countdown, path movement and pending tick and update messages and closes the popups.
 * onResume restarts the board timer only when a game is under way.
 */
package com.weltedor.mazebd;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.weltedor.maze.widget.ScreenConfig;
import com.weltedor.mazead.Game2Scores;

/**
 * Game 2: time attack with score.
 */
public class ZGame2Activity extends Activity
{
    /** The best score, read by the view when it is built. */
    Game2Scores progress;
    MainMenuView view;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before the view's construction, which reads progress.
        progress = new Game2Scores(this);
        view = new MainMenuView(this);
        setContentView(view);
        view.adView.loadAd(new AdRequest.Builder().build());
    }

    void saveSoundSetting()
    {
        // commit writes on the calling thread, so the value is stored before the method returns.
        getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0).edit().putBoolean("SOUND", view.soundEnabled).commit();
    }

    void saveVibrationSetting()
    {
        getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0).edit().putBoolean("VIBRATION", view.vibrationEnabled).commit();
    }

    /**
     * A speed switch of the menu: the speed is already applied, so this saves it.
     */
    void saveSpeedSetting()
    {
        getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0).edit().putInt("SPEED", view.difficulty).commit();
    }

    /**
     * The menu's action button: asks whether to quit the game.
     */
    void onActionButtonClick()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Quit the game?");
        // Both listeners receive this activity so they can call back into it.
        builder.setPositiveButton("Yes", new DialogConfirmListener(this));
        builder.setNegativeButton("No", new DialogNoOpListener(this));
        builder.show();
    }

    void onDialogConfirmed()
    {
        finish();
    }

    /**
     * An ad was closed: back to play.
     */
    void afterAdClosed()
    {
        view.controlPopup.dismiss();
    }

    void submitScore(int score)
    {
        // A fresh Game2Scores is created for each submission; progress is not reused.
        new Game2Scores(this).submitScore(score);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The countdown resumes only when the board is neither idle nor moving. Otherwise it stays
        // stopped, as onPause left it.
        if (!view.gameBoard.idle && !view.gameBoard.moving)
        {
            view.gameBoard.timer.start();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        view.gameBoard.stopCountdown();
        view.pathHandler.stop();
        view.player.pendingDirection = 10;
        view.tickHandler.removeMessages(0);
        view.updateHandler.removeMessages(0);
        view.hideBanner();
        view.controlPopup.dismiss();
    }

    @Override
    public void onBackPressed()
    {
        // Back closes an open control popup and keeps the activity. A press with the popup closed
        // finishes it.
        if (view.controlPopup.isShowing())
        {
            view.controlPopup.dismiss();
            return;
        }
        finish();
    }
}
