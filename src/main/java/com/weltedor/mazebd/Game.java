/*
 * The constructor reads the saved options, lays out every control at design coordinates multiplied
 * by scale, builds the help and ad popups and then starts a new game. The four pad buttons share
 * this object as their touch listener, which turns a press into a move plus auto-repeat through
 * pathHandler. The ad popup is shown by onUpdateTick and removed by onRefreshTick, while
 * onLevelChanged hides the cleared picture. The constructor needs a ZGame1Activity context and
 * builds everything before handleNewGameButton touches it.
 */
package com.weltedor.mazebd;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weltedor.maze.widget.PlayerView;
import com.weltedor.maze.widget.ScreenConfig;
import com.weltedor.maze.widget.SelectButton;
import com.weltedor.maze.widget.SmallNumberView;
import com.weltedor.maze.widget.GoalMarkerView;

/**
 * Game 1 screen: free level play without a timer. The board, player, goal marker, level label,
 * new game, next level and help buttons and the d-pad sit in one absolute layout; it owns the help
 * popup and the ad banner popup.
 */
public final class Game extends LinearLayout implements View.OnTouchListener
{
    /**
     * Copied once at construction; later changes to ScreenConfig.scale do not resize this screen.
     */
    double scale = ScreenConfig.scale;
    ZGame1Activity activity;
    AbsoluteLayout layout;
    public MazeView gameBoard;
    public PlayerView player;
    public GoalMarkerView goalMarker;
    public SmallNumberView levelLabel;
    public View transitionView;
    public int currentLevel;
    /**
     * These field initialisers run before the constructor body, so the handlers receive this
     * before any child view exists.
     */
    public AutoRepeatHandler pathHandler = new AutoRepeatHandler(this);
    public InputReenableHandler inputReenableHandler = new InputReenableHandler(this);
    public RefreshHandler levelStartHandler = new RefreshHandler(this);
    public UpdateHandler transitionHandler = new UpdateHandler(this);
    public PopupWindow helpPopup;
    public int helpPopupX;
    public int helpPopupY;
    public boolean helpShowing = false;
    public boolean buttonsEnabled = true;
    public boolean soundEnabled = true;
    public boolean vibrationEnabled = true;
    public int difficulty = 2;
    SelectButton upButton;
    SelectButton downButton;
    SelectButton leftButton;
    SelectButton rightButton;
    public AdView adView;
    public PopupWindow adPopup;

    public Game(Context context)
    {
        super(context);
        // 17 is Gravity.CENTER, so the fixed-size layout sits centred when the screen is larger.
        this.setGravity(17);
        layout = new AbsoluteLayout(context);
        this.addView(layout, new AbsoluteLayout.LayoutParams(ScreenConfig.SCREEN_WIDTH, ScreenConfig.SCREEN_HEIGHT, 0, 0));
        // Any context other than a ZGame1Activity makes this cast throw ClassCastException.
        activity = (ZGame1Activity)context;
        // Mode 0 is MODE_PRIVATE; missing keys fall back to sound and vibration on and SPEED 2,
        // matching the fields' own defaults.
        SharedPreferences settings = activity.getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0);
        soundEnabled = settings.getBoolean("SOUND", true);
        vibrationEnabled = settings.getBoolean("VIBRATION", true);
        difficulty = settings.getInt("SPEED", 2);
        layout.setBackgroundResource(DrawableResources.game1Background);

        gameBoard = new MazeView(context);
        gameBoard.setGame(this);
        // Sizes are design pixels times scale, truncated: with scale 1.5 the 430 board becomes 645
        // pixels square.
        layout.addView(gameBoard, new AbsoluteLayout.LayoutParams((int)(430.0*scale), (int)(430.0*scale), ScreenConfig.CELL_WIDTH, ScreenConfig.CELL_HEIGHT));
        goalMarker = new GoalMarkerView(context);
        // The goal marker and player get zero size at the origin here; nothing in this constructor
        // sizes them.
        layout.addView(goalMarker, new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        player = new PlayerView(context);
        player.setGame(this);
        layout.addView(player, new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        // Speeds as in game 2: 1 gives 9 ticks per cell, 2 gives 7, 3 gives 5.
        if (difficulty == 1) {
            player.speed = 9;
        }
        // Separate ifs with no else: a SPEED outside 1 to 3 matches none and leaves the speed
        // PlayerView starts with.
        if (difficulty == 2) {
            player.speed = 7;
        }
        if (difficulty == 3) {
            player.speed = 5;
        }
        transitionView = new ImageView(context);
        transitionView.setBackgroundResource(DrawableResources.levelClear);
        // The cleared picture is added after the board, marker and player, so it draws over them
        // when made visible.
        layout.addView(transitionView, new AbsoluteLayout.LayoutParams((int)(480.0*scale), (int)(480.0*scale), (int)(10.0*scale), 0));
        transitionView.setVisibility(View.INVISIBLE);

        levelLabel = new SmallNumberView(context);
        levelLabel.digits = 2;
        layout.addView(levelLabel, new AbsoluteLayout.LayoutParams((int)(42.0*scale), (int)(40.0*scale), (int)(690.0*scale), (int)(29.0*scale)));
        SelectButton newGameButton = new SelectButton(context);
        newGameButton.select(DrawableResources.newGameNormal, DrawableResources.newGamePressed);
        newGameButton.setOnClickListener(new NewGameClickListener(this));
        layout.addView(newGameButton, new AbsoluteLayout.LayoutParams((int)(240.0*scale), (int)(80.0*scale), (int)(535.0*scale), (int)(80.0*scale)));
        SelectButton nextLevelButton = new SelectButton(context);
        nextLevelButton.select(DrawableResources.nextLevelNormal, DrawableResources.nextLevelPressed);
        nextLevelButton.setOnClickListener(new NextLevelClickListener(this));
        layout.addView(nextLevelButton, new AbsoluteLayout.LayoutParams((int)(110.0*scale), (int)(60.0*scale), (int)(535.0*scale), (int)(170.0*scale)));
        SelectButton helpButton = new SelectButton(context);
        helpButton.select(DrawableResources.helpNormal, DrawableResources.helpPressed);
        helpButton.setOnClickListener(new ShowHelpClickListener(this));
        layout.addView(helpButton, new AbsoluteLayout.LayoutParams((int)(90.0*scale), (int)(90.0*scale), (int)(483.0*scale), (int)(397.0*scale)));

        upButton = padButton(context, DrawableResources.upButton, DrawableResources.upButtonPressed, 645, 246);
        downButton = padButton(context, DrawableResources.downButton, DrawableResources.downButtonPressed, 645, 404);
        leftButton = padButton(context, DrawableResources.leftButton, DrawableResources.leftButtonPressed, 564, 326);
        rightButton = padButton(context, DrawableResources.rightButton, DrawableResources.rightButtonPressed, 724, 326);

        // Help popup: a close button and a restart button on the help picture.
        AbsoluteLayout helpLayout = new AbsoluteLayout(context);
        helpLayout.setBackgroundResource(DrawableResources.helpBackground);
        SelectButton closeButton = new SelectButton(context);
        closeButton.select(DrawableResources.closeNormal, DrawableResources.closePressed);
        closeButton.setOnClickListener(new DismissHelpClickListener(this));
        helpLayout.addView(closeButton, new AbsoluteLayout.LayoutParams((int)(80.0*scale), (int)(80.0*scale), (int)(320.0*scale), 0));
        SelectButton restartButton = new SelectButton(context);
        restartButton.select(DrawableResources.restartNormal, DrawableResources.restartPressed);
        restartButton.setOnClickListener(new RestartClickListener(this));
        helpLayout.addView(restartButton, new AbsoluteLayout.LayoutParams((int)(240.0*scale), (int)(80.0*scale), (int)(80.0*scale), (int)(210.0*scale)));
        // focusable false, so the popup does not take key events such as Back from the activity.
        helpPopup = new PopupWindow(helpLayout, (int)(400.0*scale), (int)(300.0*scale), false);
        helpPopup.setAnimationStyle(android.R.style.Animation_Translucent);

        // Banner popup, shown when a level is cleared and hidden when a level starts.
        LinearLayout popupContent = new LinearLayout(context);
        popupContent.setGravity(17);
        adPopup = new PopupWindow(popupContent, (int)(scale * 480.0), (int)(scale * 90.0), false);
        adPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // -2 is WRAP_CONTENT, so the banner keeps its own size inside the 480 by 90 design-pixel
        // popup.
        popupContent.addView(adView, new AbsoluteLayout.LayoutParams(-2, -2, 0, 0));

        // Must stay last: it uses gameBoard, levelLabel and transitionView, all built above.
        handleNewGameButton();
    }

    private SelectButton padButton(Context context, int normal, int pressed, int x, int y)
    {
        SelectButton button = new SelectButton(context);
        button.select(normal, pressed);
        // Every pad button shares this listener, and onTouch tells them apart by object identity.
        button.setOnTouchListener(this);
        layout.addView(button, new AbsoluteLayout.LayoutParams((int)(76.0*scale), (int)(76.0*scale), (int)(x*scale), (int)(y*scale)));
        return button;
    }

    /**
     * Pad: a press moves one cell and keeps moving while held (pathHandler); a release stops.
     * Directions are 1 up, 2 right, 3 down, 4 left.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Any view that is not up, right or down maps to 4; only the four pad buttons use this
            // listener, so that view is leftButton.
            int direction = view == upButton ? 1 : view == rightButton ? 2 : view == downButton ? 3 : 4;
            // A move and auto-repeat start only when board state is 2 and tryMove accepts the
            // direction; the 30 ms buzz marks only a move that started.
            if (gameBoard.state == 2 && player.tryMove(direction)) {
                pathHandler.running = true;
                pathHandler.start();
                if (vibrationEnabled && MainMenuView2.vibrator != null) {
                    MainMenuView2.vibrator.vibrate(30L);
                }
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            // Release always stops auto-repeat, even when the press started none.
            pathHandler.stop();
        }
        return false;
    }

    public final void restart()
    {
        gameBoard.restartLevel();
    }

    public final void handleNewGameButton()
    {
        gameBoard.resetGame();
        // The level is read back from the board after resetGame, so the label shows what the board
        // chose.
        currentLevel = gameBoard.level;
        levelLabel.setValue(currentLevel);
        onLevelChanged();
        // The 10 ms delayed message lets levelStartHandler act on a later turn of the message
        // loop, after this method and, on the first call, the constructor have returned.
        levelStartHandler.sendEmptyMessageDelayed(0, 10L);
    }

    public final void handleNextLevelButton()
    {
        gameBoard.nextLevel();
    }

    /**
     * Centres the help popup on the design area, as the other screens place their popups.
     */
    public final void prepareHelp()
    {
        Display display = ((WindowManager)this.getContext().getSystemService("window")).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Centres on the whole display in pixels: a 1280 wide display with scale 1.5 gives a 600
        // wide popup at x (1280 - 600) / 2 = 340.
        helpPopupX = (outMetrics.widthPixels - (int)(400.0*scale)) / 2;
        helpPopupY = (outMetrics.heightPixels - (int)(300.0*scale)) / 2;
    }

    /**
     * A level was cleared: show the banner.
     */
    public final void onUpdateTick()
    {
        // Needs a window token, since showing a popup before the view is attached to a window
        // fails; the isShowing check stops a second show.
        if (!adPopup.isShowing() && getWindowToken() != null) {
            Display display = ((WindowManager)this.getContext().getSystemService("window")).getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Gravity 0 with these offsets puts the popup at the top-left corner of the centred
            // layout: a 1280 by 800 display with a 1200 by 720 layout gives (40, 40).
            adPopup.showAtLocation(layout, 0, (outMetrics.widthPixels - ScreenConfig.SCREEN_WIDTH) / 2, (outMetrics.heightPixels - ScreenConfig.SCREEN_HEIGHT) / 2);
        }
    }

    /**
     * A level starts: hide the banner.
     */
    public final void onRefreshTick()
    {
        if (adPopup.isShowing()) {
            adPopup.dismiss();
        }
    }

    /**
     * A level starts: the cleared picture goes away.
     */
    public final void onLevelChanged()
    {
        // Clears any animation first so one still in progress cannot keep the picture drawn after
        // it is hidden.
        transitionView.clearAnimation();
        transitionView.setVisibility(View.INVISIBLE);
    }
}
