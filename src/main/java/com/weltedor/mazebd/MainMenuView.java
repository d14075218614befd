/*
 * Builds and runs the maze game screen: a fixed-size absolute layout, placed from design units
 * times scale, that holds the time and level displays, score labels, a four-way pad, a hint
 * button, and the maze board with its player and goal marker, plus two popups for settings and an
 * ad banner. The constructor reads the saved sound, vibration and difficulty settings once. Each
 * listener object keeps a back reference and reads or writes this view's fields when its event
 * fires. A pad press calls a move method that queues a direction and starts auto-stepping on
 * success, and the release calls resetDirection. Three flash animations run as a chain that ends
 * in the next level.
 */
package com.weltedor.mazebd;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weltedor.maze.widget.DigitView;
import com.weltedor.maze.widget.PlayerView;
import com.weltedor.maze.widget.ScreenConfig;
import com.weltedor.maze.widget.SelectButton;
import com.weltedor.maze.widget.SmallNumberView;
import com.weltedor.maze.widget.GoalMarkerView;
import com.weltedor.maze.widget.SwitchButton;

import java.util.Random;

public final class MainMenuView extends LinearLayout
{
    public int screenWidth;
    public int screenHeight;
    /**
     * Design-to-pixel factor taken from ScreenConfig; each scaled size and position below is a
     * design value times scale, truncated to int.
     */
    double scale;
    AdListener adListener;
    public boolean soundEnabled;
    public boolean vibrationEnabled;
    /**
     * 1 easy, 2 medium, 3 hard; read from the SPEED preference and mapped to player.speed in the
     * constructor.
     */
    public int difficulty;
    public int currentLevel;
    public boolean paused;
    boolean visible;
    public UpdateHandler2 updateHandler;
    public TickHandler tickHandler;
    /**
     * Set true by BannerAdListener on a successful load; showBanner does nothing until then.
     */
    public boolean adLoaded;
    public int score;
    public AdView adView;
    /**
     * Set true by ShowPopupClickListener when the settings popup opens.
     */
    boolean popupShown;
    Resources resources;
    Random random;
    public MazeView2 gameBoard;
    public PlayerView player;
    public GoalMarkerView goalMarker;
    public int moves;
    public int bestScore;
    public boolean hintShown;
    /**
     * Starts at 14 design units times scale and is rescaled against screen density in the
     * constructor before any label uses it.
     */
    public int textSize;
    public View.OnClickListener showPopupListener;
    public View.OnClickListener soundDismissListener;
    public View.OnClickListener resultDismissListener;
    public View.OnClickListener clickSoundDismissListener;
    public View.OnClickListener soundToggleListener;
    public View.OnClickListener vibrateToggleListener;
    public View.OnClickListener easyModeListener;
    public View.OnClickListener mediumModeListener;
    public View.OnClickListener hardModeListener;
    public View.OnClickListener activityActionListener;
    public View.OnTouchListener upPadListener;
    public View.OnTouchListener downPadListener;
    public View.OnTouchListener leftPadListener;
    public View.OnTouchListener rightPadListener;
    public AutoStepHandler pathHandler;
    /**
     * Allows one hint purchase: HintPurchaseClickListener clears it and resetState sets it again.
     */
    boolean hintAllowed;
    public View.OnClickListener hintClickListener;
    public DelayedRedrawHandler hintHandler;
    AbsoluteLayout menuLayout;
    /**
     * The hosting activity; the constructor casts the context to this type, so only a
     * ZGame2Activity can create this view.
     */
    ZGame2Activity activity;
    public Context context;
    DisplayMetrics metrics;
    public LinearLayout popupContent;
    /**
     * Holds the ad banner; showBanner displays it and hideBanner dismisses it.
     */
    public PopupWindow adPopup;
    public DigitView timeView;
    SelectButton hintButton;
    public SmallNumberView levelLabel;
    public TextView scoreView;
    public TextView bestScoreView;
    SelectButton upButton;
    SelectButton downButton;
    SelectButton leftButton;
    SelectButton rightButton;
    SelectButton menuButton;
    public AbsoluteLayout controlLayout;
    SwitchButton soundSwitch;
    SwitchButton vibrationSwitch;
    SwitchButton easySwitch;
    SwitchButton mediumSwitch;
    SwitchButton hardSwitch;
    /**
     * Settings popup the size of the whole layout; ShowPopupClickListener opens it and
     * HardModeClickListener dismisses it.
     */
    PopupWindow controlPopup;
    Animation spinAnimation;
    public ImageView clearImage;
    /**
     * The three flash images share one rectangle and are animated in turn by the chain listeners.
     */
    public ImageView flashImageF;
    public ImageView flashImageG;
    public ImageView flashImageH;
    public ImageView timeOverImage;
    Animation introAnimation;
    Animation outroAnimation;
    Animation flashAnimationA;
    Animation flashAnimationB;
    Animation flashAnimationC;
    
    /**
     * Fields get defaults first, and the saved preferences then overwrite them. Listeners are
     * created before any view because each only stores this reference and reads fields when its
     * event arrives.
     */
    public MainMenuView(Context context) {
        super(context);
        scale = ScreenConfig.scale;
        adListener = new BannerAdListener(this);
        soundEnabled = true;
        vibrationEnabled = true;
        difficulty = 2;
        currentLevel = 1;
        paused = false;
        visible = true;
        updateHandler = new UpdateHandler2(this);
        tickHandler = new TickHandler(this);
        adLoaded = false;
        score = 0;
        adView = null;
        popupShown = false;
        resources = this.getResources();
        // Seeded with the current time, so each run gets a different sequence.
        random = new Random(System.currentTimeMillis());
        gameBoard = null;
        player = null;
        goalMarker = null;
        moves = 0;
        bestScore = 0;
        hintShown = false;
        textSize = (int)(14.0 * scale);
        showPopupListener = new ShowPopupClickListener(this);
        soundDismissListener = new SoundDismissListener(this);
        resultDismissListener = new ResultDismissListener(this);
        clickSoundDismissListener = new ClickSoundDismissListener(this);
        soundToggleListener = new SoundToggleListener(this);
        vibrateToggleListener = new VibrateToggleListener(this);
        easyModeListener = new EasyModeListener(this);
        mediumModeListener = new MediumModeListener(this);
        hardModeListener = new HardModeClickListener(this);
        activityActionListener = new ActivityActionClickListener(this);
        upPadListener = new UpPadTouchListener(this);
        downPadListener = new DownPadTouchListener(this);
        leftPadListener = new LeftPadTouchListener(this);
        rightPadListener = new RightPadTouchListener(this);
        pathHandler = new AutoStepHandler(this);
        hintAllowed = true;
        hintClickListener = new HintPurchaseClickListener(this);
        hintHandler = new DelayedRedrawHandler(this);
        // 17 is Gravity.CENTER, so menuLayout is centered in this view.
        this.setGravity(17);
        menuLayout = new AbsoluteLayout(context);
        // menuLayout is sized with the unscaled ScreenConfig.SCREEN_WIDTH and SCREEN_HEIGHT at the
        // origin; every child is placed by absolute coordinates inside it.
        final AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(ScreenConfig.SCREEN_WIDTH, ScreenConfig.SCREEN_HEIGHT, 0, 0);
        this.addView(menuLayout, params);
        // Throws ClassCastException if the context is any other kind of context.
        activity = (ZGame2Activity)context;
        this.context = context;
        // Mode 0 is MODE_PRIVATE. The defaults true, true and 2 equal the values assigned above,
        // so a first run without saved settings keeps them.
        final SharedPreferences sharedPreferences = activity.getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0);
        this.soundEnabled = sharedPreferences.getBoolean("SOUND", true);
        this.vibrationEnabled = sharedPreferences.getBoolean("VIBRATION", true);
        this.difficulty = sharedPreferences.getInt("SPEED", 2);
        this.bestScore = this.activity.progress.loadRanks();
        metrics = this.getResources().getDisplayMetrics();
        popupContent = new LinearLayout(this.getContext());
        popupContent.setGravity(17);
        // 480 by 90 design units, created as not focusable.
        adPopup = new PopupWindow(popupContent, (int)(scale * 480.0), (int)(scale * 90.0), false);
        adPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdListener(adListener);
        popupContent.addView(adView, new AbsoluteLayout.LayoutParams(-2, -2, 0, 0));
        menuLayout.setBackgroundResource(DrawableResources.gameBackground);
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Integer math: with scale 1.0 and densityDpi 480 the size is 14 * 240 / 480 = 7, and at
        // 240 dpi it stays 14; TextView.setTextSize treats the result as sp.
        textSize = textSize * 240 / displayMetrics.densityDpi;
        timeView = new DigitView(context);
        timeView.setBoard(this);
        timeView.digits = 3;
        // LayoutParams take width, height, x, y; at scale 1.5 the time display is 144 by 90 at x
        // 990, y 244.
        menuLayout.addView(timeView, new AbsoluteLayout.LayoutParams((int)(scale * 96.0), (int)(scale * 60.0), (int)(scale * 660.0), (int)(scale * 163.0)));
        hintButton = new SelectButton(context);
        hintButton.select(DrawableResources.hintButton, DrawableResources.hintButtonPressed);
        // A click goes to HintPurchaseClickListener, which checks hintAllowed and the time left.
        hintButton.setOnClickListener(hintClickListener);
        menuLayout.addView(hintButton, new AbsoluteLayout.LayoutParams((int)(scale * 86.0), (int)(scale * 65.0), (int)(scale * 535.0), (int)(scale * 163.0)));
        levelLabel = new SmallNumberView(context);
        levelLabel.digits = 2;
        menuLayout.addView(levelLabel, new AbsoluteLayout.LayoutParams((int)(scale * 42.0), (int)(scale * 40.0), (int)(scale * 690.0), (int)(scale * 29.0)));
        // Starts at 1 to match the initial currentLevel.
        levelLabel.setValue(1);
        scoreView = new TextView(context);
        scoreView.setTextSize(this.textSize);
        // -1 is 0xFFFFFFFF, opaque white.
        scoreView.setTextColor(-1);
        scoreView.setText("0");
        menuLayout.addView(scoreView, new AbsoluteLayout.LayoutParams((int)(scale * 90.0), (int)(scale * 26.0), (int)(scale * 660.0), (int)(scale * 72.0)));
        bestScoreView = new TextView(context);
        bestScoreView.setTextSize(this.textSize);
        bestScoreView.setTextColor(-1);
        bestScoreView.setText("" + bestScore);
        menuLayout.addView(bestScoreView, new AbsoluteLayout.LayoutParams((int)(scale * 90.0), (int)(scale * 26.0), (int)(scale * 660.0), (int)(scale * 98.0)));
        upButton = new SelectButton(context);
        upButton.select(DrawableResources.upButton, DrawableResources.upButtonPressed);
        // Pad buttons use touch listeners instead of click listeners, so the move starts on press
        // and resetDirection runs on release.
        upButton.setOnTouchListener(upPadListener);
        menuLayout.addView(upButton, new AbsoluteLayout.LayoutParams((int)(scale * 76.0), (int)(scale * 76.0), (int)(scale * 645.0), (int)(scale * 246.0)));
        downButton = new SelectButton(context);
        downButton.select(DrawableResources.downButton, DrawableResources.downButtonPressed);
        downButton.setOnTouchListener(downPadListener);
        menuLayout.addView(downButton, new AbsoluteLayout.LayoutParams((int)(scale * 76.0), (int)(scale * 76.0), (int)(scale * 645.0), (int)(scale * 404.0)));
        leftButton = new SelectButton(context);
        leftButton.select(DrawableResources.leftButton, DrawableResources.leftButtonPressed);
        leftButton.setOnTouchListener(leftPadListener);
        menuLayout.addView(leftButton, new AbsoluteLayout.LayoutParams((int)(scale * 76.0), (int)(scale * 76.0), (int)(scale * 564.0), (int)(scale * 326.0)));
        rightButton = new SelectButton(context);
        rightButton.select(DrawableResources.rightButton, DrawableResources.rightButtonPressed);
        rightButton.setOnTouchListener(rightPadListener);
        menuLayout.addView(rightButton, new AbsoluteLayout.LayoutParams((int)(scale * 76.0), (int)(scale * 76.0), (int)(scale * 724.0), (int)(scale * 326.0)));
        menuButton = new SelectButton(context);
        menuButton.select(DrawableResources.menuButton, DrawableResources.menuButtonPressed);
        menuButton.setOnClickListener(showPopupListener);
        menuLayout.addView(menuButton, new AbsoluteLayout.LayoutParams((int)(scale * 90.0), (int)(scale * 90.0), (int)(scale * 483.0), (int)(scale * 397.0)));
        // Content of the settings popup; it is built here but only displayed when the menu button
        // is pressed.
        controlLayout = new AbsoluteLayout(context);
        controlLayout.setBackgroundResource(DrawableResources.settingsBackground);
        final SelectButton closeButton = new SelectButton(context);
        closeButton.select(DrawableResources.settingsSideButton, DrawableResources.settingsSideButtonPressed);
        closeButton.setOnClickListener(soundDismissListener);
        controlLayout.addView(closeButton, new AbsoluteLayout.LayoutParams((int)(scale * 50.0), (int)(scale * 480.0), (int)(scale * 460.0), 0));
        final SelectButton newGameButton = new SelectButton(context);
        newGameButton.select(DrawableResources.settingsTopButton, DrawableResources.settingsTopButtonPressed);
        newGameButton.setOnClickListener(resultDismissListener);
        controlLayout.addView(newGameButton, new AbsoluteLayout.LayoutParams((int)(scale * 240.0), (int)(scale * 80.0), (int)(scale * 550.0), (int)(scale * 15.0)));
        soundSwitch = new SwitchButton(context);
        soundSwitch.setBackgrounds(DrawableResources.soundSwitchOff, DrawableResources.soundSwitchPressed, DrawableResources.soundSwitchOn);
        soundSwitch.setOnClickListener(soundToggleListener);
        controlLayout.addView(soundSwitch, new AbsoluteLayout.LayoutParams((int)(scale * 250.0), (int)(scale * 80.0), (int)(scale * 520.0), (int)(scale * 105.0)));
        // The switches take the loaded preferences, so the popup opens showing the saved state.
        soundSwitch.setSwitchedOn(this.soundEnabled);
        vibrationSwitch = new SwitchButton(context);
        vibrationSwitch.setBackgrounds(DrawableResources.vibrationSwitchOff, DrawableResources.vibrationSwitchPressed, DrawableResources.vibrationSwitchOn);
        vibrationSwitch.setOnClickListener(vibrateToggleListener);
        controlLayout.addView(vibrationSwitch, new AbsoluteLayout.LayoutParams((int)(scale * 310.0), (int)(scale * 80.0), (int)(scale * 520.0), (int)(scale * 190.0)));
        vibrationSwitch.setSwitchedOn(this.vibrationEnabled);
        easySwitch = new SwitchButton(context);
        // The second and third images are the same for each difficulty switch, so pressed and
        // selected look alike.
        easySwitch.setBackgrounds(DrawableResources.easyModeOff, DrawableResources.easyModeOn, DrawableResources.easyModeOn);
        easySwitch.setOnClickListener(easyModeListener);
        controlLayout.addView(easySwitch, new AbsoluteLayout.LayoutParams((int)(scale * 96.0), (int)(scale * 80.0), (int)(scale * 508.0), (int)(scale * 300.0)));
        mediumSwitch = new SwitchButton(context);
        mediumSwitch.setBackgrounds(DrawableResources.mediumModeOff, DrawableResources.mediumModeOn, DrawableResources.mediumModeOn);
        mediumSwitch.setOnClickListener(mediumModeListener);
        controlLayout.addView(mediumSwitch, new AbsoluteLayout.LayoutParams((int)(scale * 96.0), (int)(scale * 80.0), (int)(scale * 606.0), (int)(scale * 300.0)));
        hardSwitch = new SwitchButton(context);
        hardSwitch.setBackgrounds(DrawableResources.hardModeOff, DrawableResources.hardModeOn, DrawableResources.hardModeOn);
        hardSwitch.setOnClickListener(hardModeListener);
        controlLayout.addView(hardSwitch, new AbsoluteLayout.LayoutParams((int)(scale * 96.0), (int)(scale * 80.0), (int)(scale * 704.0), (int)(scale * 300.0)));
        final SelectButton quitButton = new SelectButton(context);
        quitButton.select(DrawableResources.actionButton, DrawableResources.actionButtonPressed);
        // Routed through ActivityActionClickListener to the activity's onActionButtonClick.
        quitButton.setOnClickListener(activityActionListener);
        controlLayout.addView(quitButton, new AbsoluteLayout.LayoutParams((int)(scale * 240.0), (int)(scale * 80.0), (int)(scale * 595.0), (int)(scale * 395.0)));
        controlPopup = new PopupWindow(controlLayout, ScreenConfig.SCREEN_WIDTH, ScreenConfig.SCREEN_HEIGHT, false);
        controlPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        gameBoard = new MazeView2(context);
        gameBoard.setScreen(this);
        // The board's size is 4300 design units scaled, but its position uses
        // ScreenConfig.CELL_WIDTH and CELL_HEIGHT directly, without scale.
        menuLayout.addView(gameBoard, new AbsoluteLayout.LayoutParams((int)(scale * 4300.0), (int)(scale * 4300.0), ScreenConfig.CELL_WIDTH, ScreenConfig.CELL_HEIGHT));
        goalMarker = new GoalMarkerView(context);
        // goalMarker and player sit at -1000,-1000 design units. They stay attached to the
        // layout but lie outside the visible area.
        menuLayout.addView(goalMarker, new AbsoluteLayout.LayoutParams((int)(scale * 500.0), (int)(scale * 500.0), (int)(scale * -1000.0), (int)(scale * -1000.0)));
        player = new PlayerView(context);
        player.setScreen(this);
        menuLayout.addView(player, new AbsoluteLayout.LayoutParams((int)(scale * 500.0), (int)(scale * 500.0), (int)(scale * -1000.0), (int)(scale * -1000.0)));
        // By this point the board, goal marker and player exist and are attached, and the board
        // holds this view through setScreen.
        gameBoard.startGame();
        if (this.soundEnabled) {
            SoundEffects.play(SoundEffects.startSound);
        }
        // All three difficulty switches are cleared, then the saved one is lit. Speeds are 1 to 9,
        // 2 to 7 and 3 to 5. A saved value outside 1..3 leaves every switch off and
        // player.speed unchanged. HardModeClickListener uses the same 3 to 5 pairing.
        easySwitch.setSwitchedOn(false);
        mediumSwitch.setSwitchedOn(false);
        hardSwitch.setSwitchedOn(false);
        if (difficulty == 1) {
            easySwitch.setSwitchedOn(true);
            player.speed = 9;
        }
        if (difficulty == 2) {
            mediumSwitch.setSwitchedOn(true);
            player.speed = 7;
        }
        if (difficulty == 3) {
            hardSwitch.setSwitchedOn(true);
            player.speed = 5;
        }
        spinAnimation = AnimationUtils.loadAnimation(context, AnimationResources.spin);
        // -1 is Animation.INFINITE and mode 2 is REVERSE, so the spin runs back and forth without
        // end.
        spinAnimation.setRepeatCount(-1);
        spinAnimation.setRepeatMode(2);
        clearImage = new ImageView(context);
        clearImage.setBackgroundResource(DrawableResources.levelClear);
        menuLayout.addView(clearImage, new AbsoluteLayout.LayoutParams((int)(scale * 480.0), (int)(scale * 480.0), (int)(scale * 10.0), 0));
        // 4 is View.INVISIBLE: the overlay images keep their layout slots but stay hidden until
        // shown or animated.
        clearImage.setVisibility(4);
        // The flash images all sit at 162 by 250 design units at x 160, y 115.
        flashImageF = new ImageView(context);
        flashImageF.setBackgroundResource(DrawableResources.flashFirst);
        menuLayout.addView(flashImageF, new AbsoluteLayout.LayoutParams((int)(scale * 162.0), (int)(scale * 250.0), (int)(scale * 160.0), (int)(scale * 115.0)));
        flashImageF.setVisibility(4);
        flashImageG = new ImageView(context);
        flashImageG.setBackgroundResource(DrawableResources.flashSecond);
        menuLayout.addView(flashImageG, new AbsoluteLayout.LayoutParams((int)(scale * 162.0), (int)(scale * 250.0), (int)(scale * 160.0), (int)(scale * 115.0)));
        flashImageG.setVisibility(4);
        flashImageH = new ImageView(context);
        flashImageH.setBackgroundResource(DrawableResources.flashThird);
        menuLayout.addView(flashImageH, new AbsoluteLayout.LayoutParams((int)(scale * 162.0), (int)(scale * 250.0), (int)(scale * 160.0), (int)(scale * 115.0)));
        flashImageH.setVisibility(4);
        timeOverImage = new ImageView(context);
        timeOverImage.setBackgroundResource(DrawableResources.timeOver);
        menuLayout.addView(timeOverImage, new AbsoluteLayout.LayoutParams((int)(scale * 480.0), (int)(scale * 480.0), (int)(scale * 10.0), 0));
        timeOverImage.setVisibility(4);
        introAnimation = AnimationUtils.loadAnimation(context, AnimationResources.intro);
        introAnimation.setInterpolator(new AnticipateInterpolator());
        // When the intro finishes, HideOnAnimationEndListener hides timeOverImage.
        introAnimation.setAnimationListener(new HideOnAnimationEndListener(this));
        outroAnimation = AnimationUtils.loadAnimation(context, AnimationResources.outro);
        // fillAfter keeps the outro's final transformation applied after it ends.
        outroAnimation.setFillAfter(true);
        // Each flash is loaded as its own Animation because setAnimationListener holds a single
        // listener. A's end starts B on flashImageG, B's end starts C on flashImageH, and C's end
        // starts the outro and the next level.
        flashAnimationA = AnimationUtils.loadAnimation(context, AnimationResources.flash);
        flashAnimationA.setInterpolator(new OvershootInterpolator());
        flashAnimationA.setAnimationListener(new ChainAnimationListenerF(this));
        flashAnimationB = AnimationUtils.loadAnimation(context, AnimationResources.flash);
        flashAnimationB.setInterpolator(new OvershootInterpolator());
        flashAnimationB.setAnimationListener(new ChainAnimationListenerG(this));
        flashAnimationC = AnimationUtils.loadAnimation(context, AnimationResources.flash);
        flashAnimationC.setInterpolator(new OvershootInterpolator());
        flashAnimationC.setAnimationListener(new FinishAnimationListener(this));
    }
    
    /**
     * Shows the banner only after an ad has loaded. The position is recomputed first so the popup
     * uses the current centering offset, and gravity 0 makes x and y plain offsets from the
     * top-left.
     */
    public final void showBanner() {
        if (adLoaded && adView != null && adPopup != null) {
            this.updateWindowPosition();
            adPopup.showAtLocation(menuLayout, 0, popupX, popupY);
            adPopup.update();
        }
    }
    
    /**
     * Called on pad release with a direction code. Stops the auto-step handler and sets
     * player.pendingDirection back to 10 where it holds the direction that the released button
     * queued.
     */
    public final void resetDirection(final int n) {
        // The auto-step handler stops on every release, even when the queued direction is kept.
        pathHandler.stop();
        // Release codes map to directions: 1 (left) clears 4, 2 (right) clears 2, 3 (up) clears 1,
        // and 4 (down) clears 3. Because of the match check, releasing a button whose direction a
        // later press has already replaced leaves the newer direction queued.
        if (n == 1) {
            if (player.pendingDirection == 4) {
                player.pendingDirection = 10;
            }
        }
        else if (n == 2) {
            if (player.pendingDirection == 2) {
                player.pendingDirection = 10;
            }
        }
        else if (n == 3) {
            if (player.pendingDirection == 1) {
                player.pendingDirection = 10;
            }
        }
        else if (n == 4 && player.pendingDirection == 3) {
            player.pendingDirection = 10;
        }
    }
    
    /**
     * Dismisses the banner popup only while it is showing; it uses adPopup, which the constructor
     * creates.
     */
    public final void hideBanner() {
        if (adPopup.isShowing()) {
            adPopup.dismiss();
        }
    }
    
    /**
     * FinishAnimationListener calls this at the end of the flash chain; it plays the level sound,
     * gives a 30 ms pulse if a vibrator exists and advances the board.
     */
    public final void onGameOver() {
        if (this.soundEnabled) {
            SoundEffects.play(SoundEffects.levelSound);
        }
        if (this.vibrationEnabled && MainMenuView2.vibrator != null) {
            MainMenuView2.vibrator.vibrate(30L);
        }
        gameBoard.nextLevel();
    }
    
    /**
     * Acts only when both views exist and the board state is 2. Direction code 4 is stored before
     * tryMove. Auto-stepping and vibration start only if the move succeeded. The other codes are
     * right 2, up 1 and down 3.
     */
    public final void moveLeft() {
        if (gameBoard != null && player != null && gameBoard.state == 2) {
            // The direction is queued even when tryMove fails, so a blocked press still leaves 4
            // pending until the left release clears it.
            player.pendingDirection = 4;
            if (player.tryMove(4)) {
                // Auto-stepping and the 30 ms pulse happen only when the move succeeded.
                pathHandler.running = true;
                pathHandler.start();
                if (vibrationEnabled && MainMenuView2.vibrator != null) {
                    MainMenuView2.vibrator.vibrate(30L);
                }
            }
        }
    }
    
    /**
     * Same flow as moveLeft with direction 2; release code 2 clears it.
     */
    public final void moveRight() {
        if (gameBoard != null && player != null && gameBoard.state == 2) {
            player.pendingDirection = 2;
            if (player.tryMove(2)) {
                pathHandler.running = true;
                pathHandler.start();
                if (vibrationEnabled && MainMenuView2.vibrator != null) {
                    MainMenuView2.vibrator.vibrate(30L);
                }
            }
        }
    }
    
    /**
     * Same flow as moveLeft with direction 1; the up pad releases with code 3.
     */
    public final void moveUp() {
        if (gameBoard != null && player != null && gameBoard.state == 2) {
            player.pendingDirection = 1;
            if (player.tryMove(1)) {
                pathHandler.running = true;
                pathHandler.start();
                if (vibrationEnabled && MainMenuView2.vibrator != null) {
                    MainMenuView2.vibrator.vibrate(30L);
                }
            }
        }
    }
    
    /**
     * Same flow as moveLeft with direction 3; the down pad releases with code 4.
     */
    public final void moveDown() {
        if (gameBoard != null && player != null && gameBoard.state == 2) {
            player.pendingDirection = 3;
            if (player.tryMove(3)) {
                pathHandler.running = true;
                pathHandler.start();
                if (vibrationEnabled && MainMenuView2.vibrator != null) {
                    MainMenuView2.vibrator.vibrate(30L);
                }
            }
        }
    }
    
    /**
     * Reads the real display size on every call, so a changed display size is picked up before a
     * popup is placed.
     */
    public final void updateWindowPosition() {
        // "window" is Context.WINDOW_SERVICE.
        final Display defaultDisplay = ((WindowManager)this.getContext().getSystemService("window")).getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // center the fixed-size layout on the physical screen
        popupX = (screenWidth - ScreenConfig.SCREEN_WIDTH) / 2;
        // Example: a 1280 by 720 display with an 800 by 480 layout gives offsets 240 and 120. A
        // display smaller than the layout gives a negative offset.
        popupY = (screenHeight - ScreenConfig.SCREEN_HEIGHT) / 2;
    }
    
    /**
     * HintPurchaseClickListener calls this right after a hint is bought.
     */
    public final void refreshBoard() {
        gameBoard.showPath();
    }
    
    /**
     * Clears the board's path-display flag and allows one more hint purchase.
     */
    public final void resetState() {
        gameBoard.showingPath = false;
        this.hintAllowed = true;
    }
    
    /**
     * Written only by updateWindowPosition and 0 until its first call. Read by showBanner and
     * ShowPopupClickListener.
     */
    int popupX;
    int popupY;
}
