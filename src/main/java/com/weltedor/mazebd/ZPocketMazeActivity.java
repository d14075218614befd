/*
 * Launcher that builds MainMenuView2, attaches its ad listener before starting the load, and keeps
 * the view's handler in step with the lifecycle. onRestart schedules a what-0 message after half a
 * second. onPause removes that message and closes the popup, so nothing fires while the screen is
 * hidden. Returning from a child activity reloads the sound setting, whatever the request or
 * result code.
 */
package com.weltedor.mazebd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

/**
 * Launcher: the main menu.
 */
public class ZPocketMazeActivity extends Activity
{
    public boolean hideVersionButton = false;
    MainMenuView2 view;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        view = new MainMenuView2(this);
        setContentView(view);
        // The listener is attached before loadAd so that the load's callbacks reach it.
        view.adView.setAdListener(view.adListener);
        view.adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The webE button: opens the event page through the view's event listener.
     */
    void onExtraButtonClick()
    {
        // Reuses the view's listener and passes webEButton, so it acts as a tap on that button.
        view.webEListener.onClick(view.webEButton);
    }

    /**
     * Back from the game select or the options: pick up a changed sound setting.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        view.loadSoundSetting();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        view.handler.sendEmptyMessageDelayed(0, 500L);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        view.handler.removeMessages(0);
        view.popup.dismiss();
    }

    @Override
    public void onBackPressed()
    {
        if (view.popup.isShowing())
        {
            view.popup.dismiss();
            return;
        }
        finish();
    }
}
