/*
 * Builds the top menu: a full-screen AbsoluteLayout holding an exit button and two game buttons,
 * each placed in design units multiplied by ScreenConfig.scale. The exit button finishes the
 * activity, and the game buttons open ZGame1Activity or ZGame2Activity through the listeners
 * created here. The sound preference is read once in the constructor and kept in soundOn for the
 * game-button clicks. The context must be a ZLevelActivity, since it is cast to one.
 */
package com.weltedor.mazebd;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.weltedor.maze.widget.ScreenConfig;
import com.weltedor.maze.widget.SelectButton;

public final class MenuLayout extends LinearLayout {

    double scale;
    boolean soundOn;
    AbsoluteLayout buttonLayer;
    ZLevelActivity activity;
    Context context;
    public android.view.View.OnClickListener exitListener;
    public android.view.View.OnClickListener game1Listener;
    public android.view.View.OnClickListener game2Listener;

    public MenuLayout(Context ctx) {
        super(ctx);
        scale = ScreenConfig.scale;
        soundOn = true;
        exitListener = new ExitListener(this);
        game1Listener = new StartGame1Listener(this);
        game2Listener = new StartGame2Listener(this);
        setGravity(17);
        buttonLayer = new AbsoluteLayout(ctx);
        AbsoluteLayout.LayoutParams layerParams = new AbsoluteLayout.LayoutParams(ScreenConfig.SCREEN_WIDTH, ScreenConfig.SCREEN_HEIGHT, 0, 0);
        addView(buttonLayer, layerParams);
        activity = (ZLevelActivity) ctx;
        context = ctx;
        // Sound defaults to on when the SOUND key has never been stored.
        SharedPreferences preferences = activity.getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0);
        soundOn = preferences.getBoolean("SOUND", true);
        buttonLayer.setBackgroundResource(DrawableResources.MENU_BACKGROUND);
        SelectButton exitButton = new SelectButton(ctx);
        exitButton.select(DrawableResources.EXIT_NORMAL, DrawableResources.EXIT_PRESSED);
        exitButton.setOnClickListener(exitListener);
        // The exit button is 120 by 120 units at x 690 on the top edge; at scale 1.5 that is 180
        // pixels square at x 1035.
        AbsoluteLayout.LayoutParams exitParams = new AbsoluteLayout.LayoutParams((int) (120D * scale), (int) (120D * scale), (int) (690D * scale), 0);
        buttonLayer.addView(exitButton, exitParams);
        SelectButton game1Button = new SelectButton(ctx);
        game1Button.select(DrawableResources.GAME1_NORMAL, DrawableResources.GAME1_PRESSED);
        game1Button.setOnClickListener(game1Listener);
        // Both game buttons are 290 by 180 on the row at y 140, side by side at x 95 and 425.
        AbsoluteLayout.LayoutParams game1Params = new AbsoluteLayout.LayoutParams((int) (290D * scale), (int) (180D * scale), (int) (95D * scale), (int) (140D * scale));
        buttonLayer.addView(game1Button, game1Params);
        SelectButton game2Button = new SelectButton(ctx);
        game2Button.select(DrawableResources.GAME2_NORMAL, DrawableResources.GAME2_PRESSED);
        game2Button.setOnClickListener(game2Listener);
        AbsoluteLayout.LayoutParams game2Params = new AbsoluteLayout.LayoutParams((int) (290D * scale), (int) (180D * scale), (int) (425D * scale), (int) (140D * scale));
        buttonLayer.addView(game2Button, game2Params);
        Animation leftIn = AnimationUtils.loadAnimation(ctx, AnimationResources.LEFT_IN);
        Animation rightIn = AnimationUtils.loadAnimation(ctx, AnimationResources.RIGHT_IN);
        // The animations are attached rather than started, so each plays when its button is next
        // drawn.
        game1Button.setAnimation(leftIn);
        game2Button.setAnimation(rightIn);
    }
}
