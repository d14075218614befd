/*
 * Builds the maze game screen and routes player input. The constructor places a fixed-coordinate
 * board of counters, labels, arrows, settings and ad popups, the maze engine, goal marker and
 * player, then applies saved sound, vibration and speed and restarts the engine. Arrow touch
 * listeners call the move methods, which queue a direction on the player and start moveTracker;
 * releaseDirection stops it on release. Frame animations A, B and C chain through their listeners
 * into onGameOver, which advances the engine a level. The listener classes hold this view and read
 * and write its fields directly.
 */
package com.weltedor.mazewd;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.weltedor.widget.IconButton;
import com.weltedor.widget.MovesView;
import com.weltedor.widget.PlayerView;
import com.weltedor.widget.ScoreView;
import com.weltedor.widget.ScreenConfig;
import com.weltedor.widget.ToggleButton;
import com.weltedor.widget.ToggleView;

import java.util.Random;

public final class MazeGameView extends LinearLayout {
    public ImageView glowImage;
    public ImageView frameAImage;
    public ImageView frameBImage;
    public ImageView frameCImage;
    public ImageView pulseImage;
    public TextView scoreLabel;
    public TextView bestScoreLabel;
    /**
     * Played on pulseImage; HideFlashAnimationListener hides that image when the animation ends.
     */
    Animation pulseAnimation;
    /**
     * Started on frame C by FrameCAnimationListener; fill-after keeps frame C at the animation's
     * end state afterwards.
     */
    Animation exitAnimation;
    /**
     * The three frame animations are loaded from the same enter resource as separate instances, so
     * each can carry its own listener that starts the next frame.
     */
    Animation frameAAnimation;
    Animation frameBAnimation;
    Animation frameCAnimation;
    Animation blinkAnimation;
    AbsoluteLayout boardLayout;
    /**
     * The maze engine. Listeners read its countdown and finished fields, and the move methods act
     * only while its state is 2.
     */
    public MazeView2 engine;
    public LinearLayout menuContent;
    /**
     * Holds the ad banner; showMenuPopup requires adLoaded before it shows this popup.
     */
    public PopupWindow menuPopup;
    public AbsoluteLayout settingsLayout;
    PopupWindow settingsPopup;
    public ToggleView goalMarker;
    public PlayerView player;
    public AdView adView;
    AdListener adListener;
    Resources resources;
    IconButton hintButton;
    /**
     * Loaded from the activity's point store and shown as text in bestScoreLabel.
     */
    public int bestScore;
    public ScoreView countdownDisplay;
    public int screenWidth;
    public int screenHeight;
    /**
     * Top-left offsets set by updateScreenSize that center a design-sized popup on the display.
     */
    int popupX;
    int popupY;
    /**
     * Copied once from ScreenConfig.scale. Every design coordinate here is multiplied by it and
     * truncated by an int cast, so 76 at scale 1.5 gives 114.
     */
    double scale;
    IconButton topArrow;
    IconButton bottomArrow;
    IconButton leftArrow;
    IconButton rightArrow;
    IconButton settingsButton;
    public Context context;
    /**
     * Starts true and is then overwritten from the SOUND preference; each sound effect in these
     * classes checks it first.
     */
    public boolean soundOn;
    public boolean vibrationOn;
    public PrimaryTimerHandler menuShowHandler;
    boolean enabled;
    /**
     * Set true by OpenSettingsClickListener when the settings popup opens.
     */
    boolean settingsOpen;
    /**
     * Values 1, 2 and 3 select 9, 7 and 5 player steps per cell; it is read from the SPEED
     * preference in the constructor.
     */
    public int speedLevel;
    public int level;
    ToggleButton soundToggle;
    ToggleButton vibrationToggle;
    ToggleButton easyToggle;
    ToggleButton mediumToggle;
    ToggleButton hardToggle;
    public boolean paused;
    /**
     * Set true by AdLoadListener.onAdLoaded; showMenuPopup does nothing while it is false.
     */
    public boolean adLoaded;
    Random random;
    public MovesView levelView;
    public int unusedCount;
    public int unusedScore;
    public boolean unusedFlag;
    /**
     * Base text size of 14 times scale, rescaled by screen density later in the constructor.
     */
    public int textSize;
    /**
     * The host activity, cast from the constructor's context; it supplies preferences, the point
     * store and startGame.
     */
    ZGame2Activity activity;
    DisplayMetrics metrics;
    public SecondaryTimerHandler menuDismissHandler;
    public View.OnClickListener openSettingsListener;
    public View.OnClickListener backListener;
    public View.OnClickListener newGameListener;
    public View.OnClickListener dismissListener;
    public View.OnClickListener soundToggleListener;
    public View.OnClickListener vibrationToggleListener;
    public View.OnClickListener easySpeedListener;
    public View.OnClickListener mediumSpeedListener;
    public View.OnClickListener hardSpeedListener;
    public View.OnClickListener startGameListener;
    public View.OnTouchListener upTouchListener;
    public View.OnTouchListener downTouchListener;
    public View.OnTouchListener leftTouchListener;
    public View.OnTouchListener rightTouchListener;
    public TickHandler moveTracker;
    /**
     * Cleared when a hint is bought and set again by enableHint; BuyHintClickListener ignores
     * clicks while it is false.
     */
    boolean hintAvailable;
    public View.OnClickListener buyHintListener;
    public HintDelayHandler hintAnimator;

    public MazeGameView(Context context) {
        super(context);
        scale = ScreenConfig.scale;
        adListener = new AdLoadListener(this);
        soundOn = true;
        vibrationOn = true;
        // Defaults for sound, vibration and speed; the stored preferences replace them further
        // down.
        speedLevel = 2;
        level = 1;
        paused = false;
        enabled = true;
        menuShowHandler = new PrimaryTimerHandler(this);
        menuDismissHandler = new SecondaryTimerHandler(this);
        adLoaded = false;
        unusedCount = 0;
        adView = null;
        settingsOpen = false;
        resources = getResources();
        // Seeded with the current time, so each construction starts from a different sequence.
        random = new Random(System.currentTimeMillis());
        engine = null;
        player = null;
        goalMarker = null;
        unusedScore = 0;
        bestScore = 0;
        unusedFlag = false;
        textSize = (int) (14 * scale);
        openSettingsListener = new OpenSettingsClickListener(this);
        backListener = new DialogDismissSoundListener(this);
        newGameListener = new GameOverClickListener(this);
        dismissListener = new DialogDismissListener(this);
        soundToggleListener = new ToggleSoundListener(this);
        vibrationToggleListener = new ToggleVibrateListener(this);
        easySpeedListener = new EasyDifficultyListener(this);
        mediumSpeedListener = new MediumDifficultyListener(this);
        hardSpeedListener = new HardSpeedClickListener(this);
        startGameListener = new StartGameClickListener(this);
        upTouchListener = new MoveUpTouchListener(this);
        downTouchListener = new MoveDownTouchListener(this);
        leftTouchListener = new MoveLeftTouchListener(this);
        rightTouchListener = new MoveRightTouchListener(this);
        moveTracker = new TickHandler(this);
        hintAvailable = true;
        buyHintListener = new BuyHintClickListener(this);
        hintAnimator = new HintDelayHandler(this);
        this.setGravity(Gravity.CENTER);
        boardLayout = new AbsoluteLayout(context);
        this.addView(boardLayout, new AbsoluteLayout.LayoutParams(ScreenConfig.designWidth,
                ScreenConfig.designHeight, 0, 0));
        // The context must be a ZGame2Activity, or this line throws ClassCastException. The
        // activity supplies the preferences, the point store, saveDifficulty and startGame.
        this.activity = (ZGame2Activity) context;
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. The defaults passed below match the field defaults, so
        // with no stored values the game has sound, vibration and speed 2.
        SharedPreferences activityFile = this.activity.getSharedPreferences(
                ScreenConfig.preferenceKey, 0);
        this.soundOn = activityFile.getBoolean("SOUND", true);
        this.vibrationOn = activityFile.getBoolean("VIBRATION", true);
        this.speedLevel = activityFile.getInt("SPEED", 2);
        this.bestScore = this.activity.pointStore.loadRanks();
        this.metrics = this.getResources().getDisplayMetrics();
        this.menuContent = new LinearLayout(this.getContext());
        this.menuContent.setGravity(Gravity.CENTER);
        // A 480 by 90 strip scaled to the screen. The final false makes the popup non-focusable,
        // so it does not take focus from the game.
        menuPopup = new PopupWindow(this.menuContent, (int) (480 * scale),
                (int) (90 * scale), false);
        menuPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        this.adView = new AdView(this.activity);
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // AdLoadListener sets adLoaded when a banner arrives, which is the condition showMenuPopup
        // waits for.
        this.adView.setAdListener(this.adListener);
        this.menuContent.addView(this.adView, new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
        boardLayout.setBackgroundResource(DrawableRes.boardBackground);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Rescales the text size by density. At scale 1.0 and 480 dpi, 14 * 240 / 480 gives 7, and
        // integer division drops any fraction.
        textSize = textSize * 240 / dm.densityDpi;
        countdownDisplay = new ScoreView(context);
        // The countdown shows up to three digits; buying a hint writes the reduced
        // engine.countdown into it.
        countdownDisplay.setGame(this);
        countdownDisplay.digitCount = 3;
        boardLayout.addView(countdownDisplay,
                new AbsoluteLayout.LayoutParams((int) (96 * scale),
                        (int) (60 * scale), (int) (660 * scale), (int) (163 * scale)));
        this.hintButton = new IconButton(context);
        this.hintButton.setImages(DrawableRes.hintNormal, DrawableRes.hintPressed);
        // Clicks go to BuyHintClickListener, which trades countdown for a hint.
        this.hintButton.setOnClickListener(buyHintListener);
        boardLayout.addView(hintButton, new AbsoluteLayout.LayoutParams(
                (int) (86 * scale), (int) (65 * scale), (int) (535 * scale),
                (int) (163 * scale)));
        // Two-digit level display, set to 1 to match the starting level.
        levelView = new MovesView(context);
        levelView.digitCount = 2;
        boardLayout.addView(levelView, new AbsoluteLayout.LayoutParams(
                (int) (42 * scale), (int) (40 * scale), (int) (690 * scale),
                (int) (29 * scale)));
        levelView.setValue(1);
        scoreLabel = new TextView(context);
        this.scoreLabel.setTextSize(textSize);
        this.scoreLabel.setTextColor(Color.WHITE);
        scoreLabel.setText("0");
        boardLayout.addView(scoreLabel, new AbsoluteLayout.LayoutParams(
                (int) (90 * scale), (int) (26 * scale), (int) (660 * scale),
                (int) (72 * scale)));
        bestScoreLabel = new TextView(context);
        this.bestScoreLabel.setTextSize(textSize);
        this.bestScoreLabel.setTextColor(Color.WHITE);
        // Concatenating with an empty string turns the int score into text.
        this.bestScoreLabel.setText("" + bestScore);
        boardLayout.addView(bestScoreLabel, new AbsoluteLayout.LayoutParams(
                (int) (90 * scale), (int) (26 * scale), (int) (660 * scale),
                (int) (98 * scale)));
        // The arrows use touch listeners rather than click listeners, so both the press and the
        // release reach the game.
        topArrow = new IconButton(context);
        this.topArrow.setImages(DrawableRes.arrowTopNormal, DrawableRes.arrowTopPressed);
        topArrow.setOnTouchListener(upTouchListener);
        // The four arrows form a cross. Up and down share x 645 at y 246 and 404; left and right
        // share y 326 at x 564 and 724.
        boardLayout.addView(topArrow, new AbsoluteLayout.LayoutParams(
                (int) (76 * scale), (int) (76 * scale), (int) (645 * scale),
                (int) (246 * scale)));
        bottomArrow = new IconButton(context);
        this.bottomArrow.setImages(DrawableRes.arrowBottomNormal, DrawableRes.arrowBottomPressed);
        bottomArrow.setOnTouchListener(downTouchListener);
        boardLayout.addView(bottomArrow, new AbsoluteLayout.LayoutParams(
                (int) (76 * scale), (int) (76 * scale), (int) (645 * scale),
                (int) (404 * scale)));
        leftArrow = new IconButton(context);
        this.leftArrow.setImages(DrawableRes.arrowLeftNormal, DrawableRes.arrowLeftPressed);
        leftArrow.setOnTouchListener(leftTouchListener);
        boardLayout.addView(leftArrow, new AbsoluteLayout.LayoutParams(
                (int) (76 * scale), (int) (76 * scale), (int) (564 * scale),
                (int) (326 * scale)));
        rightArrow = new IconButton(context);
        this.rightArrow.setImages(DrawableRes.arrowRightNormal, DrawableRes.arrowRightPressed);
        rightArrow.setOnTouchListener(rightTouchListener);
        boardLayout.addView(rightArrow, new AbsoluteLayout.LayoutParams(
                (int) (76 * scale), (int) (76 * scale), (int) (724 * scale),
                (int) (326 * scale)));
        settingsButton = new IconButton(context);
        this.settingsButton.setImages(DrawableRes.settingsNormal, DrawableRes.settingsPressed);
        settingsButton.setOnClickListener(openSettingsListener);
        boardLayout.addView(settingsButton, new AbsoluteLayout.LayoutParams(
                (int) (90 * scale), (int) (90 * scale), (int) (483 * scale),
                (int) (397 * scale)));
        // Settings content is laid out in design coordinates and later shown in settingsPopup.
        settingsLayout = new AbsoluteLayout(context);
        settingsLayout.setBackgroundResource(DrawableRes.settingsBackground);
        IconButton backButton = new IconButton(context);
        backButton.setImages(DrawableRes.backNormal, DrawableRes.backPressed);
        backButton.setOnClickListener(backListener);
        settingsLayout.addView(backButton, new AbsoluteLayout.LayoutParams(
                (int) (50 * scale), (int) (480 * scale), (int) (460 * scale), 0));
        IconButton newGameButton = new IconButton(context);
        newGameButton.setImages(DrawableRes.newGameNormal, DrawableRes.newGamePressed);
        newGameButton.setOnClickListener(newGameListener);
        settingsLayout.addView(newGameButton,
                new AbsoluteLayout.LayoutParams((int) (240 * scale),
                        (int) (80 * scale), (int) (550 * scale), (int) (15 * scale)));
        soundToggle = new ToggleButton(context);
        soundToggle.setImages(DrawableRes.soundOff, DrawableRes.soundOn, DrawableRes.soundPressed);
        soundToggle.setOnClickListener(soundToggleListener);
        settingsLayout.addView(soundToggle, new AbsoluteLayout.LayoutParams(
                (int) (250 * scale), (int) (80 * scale), (int) (520 * scale),
                (int) (105 * scale)));
        // The toggles are set after the preferences are read, so they show the stored sound and
        // vibration choices.
        soundToggle.setChecked(this.soundOn);
        vibrationToggle = new ToggleButton(context);
        vibrationToggle.setImages(DrawableRes.vibrationOff, DrawableRes.vibrationOn,
                DrawableRes.vibrationPressed);
        vibrationToggle.setOnClickListener(vibrationToggleListener);
        settingsLayout.addView(vibrationToggle, new AbsoluteLayout.LayoutParams(
                (int) (310 * scale), (int) (80 * scale), (int) (520 * scale),
                (int) (190 * scale)));
        vibrationToggle.setChecked(this.vibrationOn);
        easyToggle = new ToggleButton(context);
        // Each speed toggle uses the same image for checked and pressed.
        easyToggle.setImages(DrawableRes.easyOff, DrawableRes.easyOn, DrawableRes.easyOn);
        easyToggle.setOnClickListener(easySpeedListener);
        settingsLayout.addView(easyToggle, new AbsoluteLayout.LayoutParams(
                (int) (96 * scale), (int) (80 * scale), (int) (508 * scale),
                (int) (300 * scale)));
        mediumToggle = new ToggleButton(context);
        mediumToggle.setImages(DrawableRes.mediumOff, DrawableRes.mediumOn, DrawableRes.mediumOn);
        mediumToggle.setOnClickListener(mediumSpeedListener);
        settingsLayout.addView(mediumToggle, new AbsoluteLayout.LayoutParams(
                (int) (96 * scale), (int) (80 * scale), (int) (606 * scale),
                (int) (300 * scale)));
        hardToggle = new ToggleButton(context);
        hardToggle.setImages(DrawableRes.hardOff, DrawableRes.hardOn, DrawableRes.hardOn);
        hardToggle.setOnClickListener(hardSpeedListener);
        settingsLayout.addView(hardToggle, new AbsoluteLayout.LayoutParams(
                (int) (96 * scale), (int) (80 * scale), (int) (704 * scale),
                (int) (300 * scale)));
        IconButton startButton = new IconButton(context);
        startButton.setImages(DrawableRes.startNormal, DrawableRes.startPressed);
        startButton.setOnClickListener(startGameListener);
        settingsLayout.addView(startButton, new AbsoluteLayout.LayoutParams(
                (int) (240 * scale), (int) (80 * scale), (int) (595 * scale),
                (int) (395 * scale)));
        // Covers the full design area and is not focusable; OpenSettingsClickListener shows it at
        // popupX and popupY.
        settingsPopup = new PopupWindow(settingsLayout, ScreenConfig.designWidth, ScreenConfig.designHeight, false);
        settingsPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        this.engine = new MazeView2(context);
        this.engine.setHost(this);
        // The maze surface is 4300 design units square, offset by ScreenConfig.tileSize and
        // smallTileSize on the board.
        boardLayout.addView(this.engine, new AbsoluteLayout.LayoutParams(
                (int) (4300 * scale), (int) (4300 * scale), ScreenConfig.tileSize,
                ScreenConfig.smallTileSize));
        goalMarker = new ToggleView(context);
        // The goal marker and player start at -1000 design units on each axis, off the top-left of
        // the board.
        boardLayout.addView(goalMarker, new AbsoluteLayout.LayoutParams(
                (int) (500 * scale), (int) (500 * scale), (int) (-1000 * scale),
                (int) (-1000 * scale)));
        player = new PlayerView(context);
        player.setBoard(this);
        boardLayout.addView(player, new AbsoluteLayout.LayoutParams(
                (int) (500 * scale), (int) (500 * scale), (int) (-1000 * scale),
                (int) (-1000 * scale)));
        // This runs only after engine, goalMarker and player exist and are attached, and before
        // stepsPerCell is set from the speed level.
        this.engine.restartGame();
        // The start sound plays once per construction if sound is on.
        if (soundOn) {
            SoundEffects.play(MainView.soundPlayer.startSound);
        }
        // All three toggles are cleared, then the one matching speedLevel is checked. A stored
        // value outside 1 to 3 leaves every toggle unchecked and stepsPerCell as PlayerView set
        // it.
        easyToggle.setChecked(false);
        mediumToggle.setChecked(false);
        hardToggle.setChecked(false);
        if (speedLevel == 1) {
            easyToggle.setChecked(true);
            player.stepsPerCell = 9;
        }
        if (speedLevel == 2) {
            mediumToggle.setChecked(true);
            player.stepsPerCell = 7;
        }
        if (speedLevel == 3) {
            hardToggle.setChecked(true);
            player.stepsPerCell = 5;
        }
        // Repeats without end, playing forward and then backward on each cycle.
        blinkAnimation = AnimationUtils.loadAnimation(context, AnimationRes.blink);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        // Glow and pulse share one 480 square at x 10, and frames A, B and C share a 162 by 250
        // rectangle. All of them start hidden.
        glowImage = new ImageView(context);
        this.glowImage.setBackgroundResource(DrawableRes.glow);
        boardLayout.addView(this.glowImage, new AbsoluteLayout.LayoutParams(
                (int) (480 * scale), (int) (480 * scale), (int) (10 * scale), 0));
        this.glowImage.setVisibility(View.INVISIBLE);
        frameAImage = new ImageView(context);
        this.frameAImage.setBackgroundResource(DrawableRes.frameA);
        boardLayout.addView(this.frameAImage, new AbsoluteLayout.LayoutParams(
                (int) (162 * scale), (int) (250 * scale), (int) (160 * scale),
                (int) (115 * scale)));
        this.frameAImage.setVisibility(View.INVISIBLE);
        frameBImage = new ImageView(context);
        this.frameBImage.setBackgroundResource(DrawableRes.frameB);
        boardLayout.addView(this.frameBImage, new AbsoluteLayout.LayoutParams(
                (int) (162 * scale), (int) (250 * scale), (int) (160 * scale),
                (int) (115 * scale)));
        this.frameBImage.setVisibility(View.INVISIBLE);
        frameCImage = new ImageView(context);
        this.frameCImage.setBackgroundResource(DrawableRes.frameC);
        boardLayout.addView(this.frameCImage, new AbsoluteLayout.LayoutParams(
                (int) (162 * scale), (int) (250 * scale), (int) (160 * scale),
                (int) (115 * scale)));
        this.frameCImage.setVisibility(View.INVISIBLE);
        pulseImage = new ImageView(context);
        this.pulseImage.setBackgroundResource(DrawableRes.pulse);
        boardLayout.addView(this.pulseImage, new AbsoluteLayout.LayoutParams(
                (int) (480 * scale), (int) (480 * scale), (int) (10 * scale), 0));
        this.pulseImage.setVisibility(View.INVISIBLE);
        pulseAnimation = AnimationUtils.loadAnimation(context, AnimationRes.pulseOut);
        // The anticipate interpolator pulls back slightly before moving forward.
        pulseAnimation.setInterpolator(new AnticipateInterpolator());
        pulseAnimation.setAnimationListener(new HideFlashAnimationListener(this));
        exitAnimation = AnimationUtils.loadAnimation(context, AnimationRes.frameExit);
        exitAnimation.setFillAfter(true);
        // The three frame animations run one after another before the level starts.
        frameAAnimation = AnimationUtils.loadAnimation(context, AnimationRes.frameEnter);
        // Overshoot carries each frame past its end point before it settles.
        frameAAnimation.setInterpolator(new OvershootInterpolator());
        frameAAnimation.setAnimationListener(new FrameAAnimationListener(this));
        frameBAnimation = AnimationUtils.loadAnimation(context, AnimationRes.frameEnter);
        frameBAnimation.setInterpolator(new OvershootInterpolator());
        frameBAnimation.setAnimationListener(new FrameBAnimationListener(this));
        frameCAnimation = AnimationUtils.loadAnimation(context, AnimationRes.frameEnter);
        frameCAnimation.setInterpolator(new OvershootInterpolator());
        frameCAnimation.setAnimationListener(new FrameCAnimationListener(this));
    }

    /**
     * Shows the ad strip only when an ad is loaded and both objects exist. The position is
     * refreshed first so the strip is centered on the current display.
     */
    public final void showMenuPopup() {
        if ((adLoaded) && (adView != null) && (menuPopup != null)) {
            updateScreenSize();
            // Gravity 0 means popupX and popupY are offsets from the top-left of the window.
            menuPopup.showAtLocation(boardLayout, 0, popupX, popupY);
            menuPopup.update();
        }
    }

    /**
     * Called on ACTION_UP of an arrow. It stops moveTracker and sets pendingDirection to 10 only
     * when it holds the direction that arrow queued.
     */
    public final void releaseDirection(int d) {
        moveTracker.stop();
        // Release codes differ from direction codes. Release 1 (left) clears 4, 2 (right) clears
        // 2, 3 (up) clears 1, and 4 (down) clears 3. Pressing left and then releasing up stops
        // moveTracker but leaves 4 pending.
        if (d == 1) {
            if (player.pendingDirection == 4) {
                player.pendingDirection = 10;
            }
        } else if (d == 2) {
            if (player.pendingDirection == 2) {
                player.pendingDirection = 10;
            }
        } else if (d == 3) {
            if (player.pendingDirection == 1) {
                player.pendingDirection = 10;
            }
        } else if (d == 4) {
            if (player.pendingDirection == 3) {
                player.pendingDirection = 10;
            }
        }
    }

    public final void dismissMenuPopup() {
        // Checking isShowing first lets FrameCAnimationListener call this at each chain end
        // whether or not the ad popup is up.
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
    }

    /**
     * Reached from FrameCAnimationListener at the end of the frame chain. It plays the go sound
     * and a 30 ms vibration before the engine moves to its next level.
     */
    public final void onGameOver() {
        if (soundOn) {
            SoundEffects.play(MainView.soundPlayer.goSound);
        }
        if (vibrationOn && (MainView.vibrator != null)) {
            MainView.vibrator.vibrate(30);
        }
        this.engine.nextLevel();
    }

    /**
     * Direction codes are 1 up, 2 right, 3 down and 4 left. This acts only while engine.state is
     * 2. pendingDirection stays set even if tryMove fails, but moveTracker starts and the device
     * vibrates only on a successful move.
     */
    public final void moveLeft() {
        boolean moved = false;
        if (engine != null && player != null) {
            if (engine.state == 2) {
                player.pendingDirection = 4;
                moved = player.tryMove(4);
                if (moved) {
                    // running is set before start(); releaseDirection calls stop() when any arrow
                    // is let go.
                    moveTracker.running = true;
                    moveTracker.start();
                    if (vibrationOn && MainView.vibrator != null) {
                        MainView.vibrator.vibrate(30);
                    }
                }
            }
        }
    }

    /**
     * Same as moveLeft, with direction code 2.
     */
    public final void moveRight() {
        boolean moved = false;
        if (engine != null && player != null) {
            if (engine.state == 2) {
                player.pendingDirection = 2;
                moved = player.tryMove(2);
                if (moved) {
                    moveTracker.running = true;
                    moveTracker.start();
                    if (vibrationOn && MainView.vibrator != null) {
                        MainView.vibrator.vibrate(30);
                    }
                }
            }
        }
    }

    /**
     * Same as moveLeft, with direction code 1.
     */
    public final void moveUp() {
        boolean moved = false;
        if (engine != null && player != null) {
            if (engine.state == 2) {
                player.pendingDirection = 1;
                moved = player.tryMove(1);
                if (moved) {
                    moveTracker.running = true;
                    moveTracker.start();
                    if (vibrationOn && MainView.vibrator != null) {
                        MainView.vibrator.vibrate(30);
                    }
                }
            }
        }
    }

    /**
     * Same as moveLeft, with direction code 3.
     */
    public final void moveDown() {
        boolean moved = false;
        if (engine != null && player != null) {
            if (engine.state == 2) {
                player.pendingDirection = 3;
                moved = player.tryMove(3);
                if (moved) {
                    moveTracker.running = true;
                    moveTracker.start();
                    if (vibrationOn && MainView.vibrator != null) {
                        MainView.vibrator.vibrate(30);
                    }
                }
            }
        }
    }

    /**
     * Reads the current display size on every call, so the popup offsets follow the display as it
     * is when a popup is placed.
     */
    public final void updateScreenSize() {
        Display d = ((WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Centers the design area. A 1280 by 720 display with an 800 by 480 design gives popupX
        // 240 and popupY 120; a display smaller than the design gives negative offsets.
        popupX = (screenWidth - ScreenConfig.designWidth) / 2;
        popupY = (screenHeight - ScreenConfig.designHeight) / 2;
    }

    /**
     * BuyHintClickListener calls this after spending countdown, so the engine's solution display
     * serves as the hint.
     */
    public final void resumeGame() {
        this.engine.showSolution();
    }

    /**
     * Turns off the engine's solution display and lets the hint button work again.
     */
    public final void enableHint() {
        this.engine.showingSolution = false;
        this.hintAvailable = true;
    }

}
