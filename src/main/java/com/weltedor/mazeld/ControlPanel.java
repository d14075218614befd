/*
 * Builds the game screen: a fixed-size absolute layout holding the maze, player and icon views,
 * the control buttons, an options menu popup and a banner ad popup. Instance initializer blocks
 * create every listener and the timer handler before the constructor body runs, so each button
 * receives a listener that already exists. Saved sound, vibration and speed preferences then set
 * the toggles, the start sound and the player's steps per cell. An arrow press queues a direction
 * on the player and, if the move is accepted, starts the timer loop; a release goes through
 * resetDirection. Level and hint methods hide the image or buttons and pass the maze change to
 * MazeView.
 */
package com.weltedor.mazeld;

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
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weltedor.mazeengine.MediumCounterView;
import com.weltedor.mazeengine.PlayerView;
import com.weltedor.mazeengine.PressButton;
import com.weltedor.mazeengine.Settings;
import com.weltedor.mazeengine.ToggleButton;
import com.weltedor.mazeengine.ToggleIconView;

import java.util.Random;

public final class ControlPanel extends LinearLayout {
	
    /**
     * Top-left position of the ad popup in display pixels. updateScreenMetrics computes it, and
     * showAd calls that method right before it shows the popup.
     */
    int popupX;
    int popupY;
    /**
     * Multiplier applied to every hard-coded size and position below. With a scale of 1.5, a
     * 75-unit button becomes (int) 112.5 = 112 pixels wide.
     */
    double scale = Settings.scale;
    /**
     * Raw display size in pixels. Only updateScreenMetrics fills it, so it stays 0 until that
     * method first runs.
     */
    public int screenWidthPixels;
    public int screenHeightPixels;
    public ShowHandler showHandler;
    public HideHandler hideHandler;
    boolean active;
    public ImageView levelClearImage;
    Animation levelClearAnimation;
    public MazeView mazeView;
    public PlayerView playerView;
    public ToggleIconView toggleIconView;

    PressButton nextLevelButton;
    PressButton previousLevelButton;
    PressButton showPopupButton;
    PressButton upButton;
    PressButton downButton;
    PressButton leftButton;
    PressButton rightButton;
    PressButton firstHintButton;
    PressButton secondHintButton;
    PressButton thirdHintButton;

    public MediumCounterView counterView;
    AbsoluteLayout gameLayout;
    public AbsoluteLayout menuLayout;

    ToggleButton soundToggle;
    ToggleButton vibrationToggle;
    /**
     * For a speed of 1, 2 or 3, exactly one of these three toggles is checked; the constructor and
     * the speed listeners keep the toggles in step with speed.
     */
    ToggleButton speedSlowToggle;
    ToggleButton speedMediumToggle;
    ToggleButton speedFastToggle;

    /**
     * Full-screen options menu whose content is menuLayout; the speed listeners and
     * DismissPopupListener close it.
     */
    PopupWindow menuWindow;

    AdListener adListener; 
    boolean optionsOpen;
    public boolean soundEnabled;
    public boolean vibrationEnabled;
    /**
     * Speed setting 1, 2 or 3, read from the SPEED preference with a default of 2 and mapped to
     * playerView.stepsPerCell values of 9, 7 or 5.
     */
    public int speed;
    /**
     * Starts at 1; the constructor shows it on counterView.
     */
    public int level;
    Animation pulseAnimation;

    public AdView adView;
    /**
     * Non-focusable popup that holds the banner ad; showAd opens it and hideAd dismisses it.
     */
    public PopupWindow popupWindow;
    public LinearLayout popupContent;

    public Context context;

    public ControlPanel(Context context) {
        super(context);
        this.optionsOpen = false;
        this.adListener = new AdLoadListener(this);
        // The preference reads below overwrite these sound, vibration and speed defaults, and
        // their fallback values match them.
        this.soundEnabled = true;
        this.vibrationEnabled = true;
        this.speed = 2;
        this.level = 1;

        this.active = true;

        this.showHandler = new ShowHandler(this);
        this.hideHandler = new HideHandler(this);

        // The view fields are created near the end of the constructor; the move methods check them
        // for null before use.
        this.mazeView = null;
        this.playerView = null;
        this.toggleIconView = null;
        // 17 is Gravity.CENTER, which centres gameLayout inside this panel.
        this.setGravity(17);

        this.gameLayout = new AbsoluteLayout(context);
        // gameLayout uses the unscaled Settings screen size, and every child below is placed
        // inside that fixed area.
        final AbsoluteLayout.LayoutParams gameLayoutParams = new AbsoluteLayout.LayoutParams(Settings.screenWidth, Settings.screenHeight, 0, 0);
        this.addView(this.gameLayout, gameLayoutParams);

        // The context must be the game activity; any other context makes this cast throw a
        // ClassCastException.
        this.activity = (ZGame1Activity)context;

        // Mode 0 opens a private preferences file. Missing keys fall back to sound on, vibration
        // on and speed 2.
        final SharedPreferences sharedPreferences = this.activity.getSharedPreferences(Settings.optionKey, 0);
        this.soundEnabled = sharedPreferences.getBoolean("SOUND", true);
        this.vibrationEnabled = sharedPreferences.getBoolean("VIBRATION", true);
        this.speed = sharedPreferences.getInt("SPEED", 2);

        this.metrics = this.getResources().getDisplayMetrics();

        this.context = context;

        this.popupContent = new LinearLayout(this.getContext());
        // 49 is Gravity.TOP | CENTER_HORIZONTAL, so the banner sits at the top centre of the ad
        // popup.
        this.popupContent.setGravity(49);

        // The popup is 480 by 90 scaled units. Passing false makes it non-focusable, so it does
        // not take focus from the game.
        this.popupWindow = new PopupWindow(this.popupContent, (int)(480.0f * this.scale), (int)(90.0f * this.scale), false);
        this.popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        
        this.adView = new AdView(this.activity);
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // onAdLoaded in this listener sets adLoaded, and that flag is what lets showAd display the
        // popup.
        this.adView.setAdListener(this.adListener);
        // -2 is WRAP_CONTENT for both the width and the height.
        this.popupContent.addView(this.adView, new AbsoluteLayout.LayoutParams(-2, -2, 0, 0));
        
        this.gameLayout.setBackgroundResource(DrawableIds.gameBackground);

        this.counterView = new MediumCounterView(context);
        this.counterView.digitCount = 2;
        // Every position below is given as (width, height, x, y) in design units multiplied by
        // scale. For example, at a scale of 1.0 the counter is 64 by 60 at (617, 52).
        this.gameLayout.addView(this.counterView, new AbsoluteLayout.LayoutParams((int)(64.0f * this.scale), (int)(60.0f * this.scale), (int)(617.0f * this.scale), (int)(52.0f * this.scale)));
        this.counterView.setValue(this.level);

        this.previousLevelButton = new PressButton(context);
        this.previousLevelButton.setBackgrounds(DrawableIds.previousLevelButton, DrawableIds.previousLevelButtonPressed);
        this.previousLevelButton.setOnClickListener(this.previousLevelListener);
        this.gameLayout.addView(this.previousLevelButton, new AbsoluteLayout.LayoutParams((int)(75.0f * this.scale), (int)(75.0f * this.scale), (int)(538.0f * this.scale), (int)(47.0f * this.scale)));

        this.nextLevelButton = new PressButton(context);
        this.nextLevelButton.setBackgrounds(DrawableIds.nextLevelButton, DrawableIds.nextLevelButtonPressed);
        this.nextLevelButton.setOnClickListener(this.nextLevelListener);
        this.gameLayout.addView(this.nextLevelButton, new AbsoluteLayout.LayoutParams((int)(75.0f * this.scale), (int)(75.0f * this.scale), (int)(684.0f * this.scale), (int)(47.0f * this.scale)));
        
        // The three hint buttons share one set of artwork and differ only in their x position
        // (520, 605 and 690) and in their listener.
        this.firstHintButton = new PressButton(context);
        this.firstHintButton.setBackgrounds(DrawableIds.hintButton, DrawableIds.hintButtonPressed);
        this.firstHintButton.setOnClickListener(this.firstHintListener);
        this.gameLayout.addView(this.firstHintButton, new AbsoluteLayout.LayoutParams((int)(86.0f * this.scale), (int)(65.0f * this.scale), (int)(520.0f * this.scale), (int)(163.0f * this.scale)));

        this.secondHintButton = new PressButton(context);
        this.secondHintButton.setBackgrounds(DrawableIds.hintButton, DrawableIds.hintButtonPressed);
        this.secondHintButton.setOnClickListener(this.secondHintListener);
        this.gameLayout.addView(this.secondHintButton, new AbsoluteLayout.LayoutParams((int)(86.0f * this.scale), (int)(65.0f * this.scale), (int)(605.0f * this.scale), (int)(163.0f * this.scale)));
        
        this.thirdHintButton = new PressButton(context);
        this.thirdHintButton.setBackgrounds(DrawableIds.hintButton, DrawableIds.hintButtonPressed);
        this.thirdHintButton.setOnClickListener(this.thirdHintListener);
        this.gameLayout.addView(this.thirdHintButton, new AbsoluteLayout.LayoutParams((int)(86.0f * this.scale), (int)(65.0f * this.scale), (int)(690.0f * this.scale), (int)(163.0f * this.scale)));

        // The four arrows form a cross: up and down share x 645 at y 246 and 404, and left and
        // right share y 326 at x 564 and 724.
        this.upButton = new PressButton(context);
        this.upButton.setBackgrounds(DrawableIds.arrowUp, DrawableIds.arrowUpPressed);
        // Arrow buttons take touch listeners instead of click listeners, so a press starts a move
        // and a release calls resetDirection.
        this.upButton.setOnTouchListener(this.upTouchListener);
        this.gameLayout.addView(this.upButton, new AbsoluteLayout.LayoutParams((int)(76.0f * this.scale), (int)(76.0f * this.scale), (int)(645.0f * this.scale), (int)(246.0f * this.scale)));

        this.downButton = new PressButton(context);
        this.downButton.setBackgrounds(DrawableIds.arrowDown, DrawableIds.arrowDownPressed);
        this.downButton.setOnTouchListener(this.downTouchListener);
        this.gameLayout.addView(this.downButton, new AbsoluteLayout.LayoutParams((int)(76.0f * this.scale), (int)(76.0f * this.scale), (int)(645.0f * this.scale), (int)(404.0f * this.scale)));

        this.leftButton = new PressButton(context);
        this.leftButton.setBackgrounds(DrawableIds.arrowLeft, DrawableIds.arrowLeftPressed);
        this.leftButton.setOnTouchListener(this.leftTouchListener);
        this.gameLayout.addView(this.leftButton, new AbsoluteLayout.LayoutParams((int)(76.0f * this.scale), (int)(76.0f * this.scale), (int)(564.0f * this.scale), (int)(326.0f * this.scale)));

        this.rightButton = new PressButton(context);
        this.rightButton.setBackgrounds(DrawableIds.arrowRight, DrawableIds.arrowRightPressed);
        this.rightButton.setOnTouchListener(this.rightTouchListener);
        this.gameLayout.addView(this.rightButton, new AbsoluteLayout.LayoutParams((int)(76.0f * this.scale), (int)(76.0f * this.scale), (int)(724.0f * this.scale), (int)(326.0f * this.scale)));

        this.showPopupButton = new PressButton(context);
        this.showPopupButton.setBackgrounds(DrawableIds.menuButton, DrawableIds.menuButtonPressed);
        this.showPopupButton.setOnClickListener(this.showPopupListener);
        this.gameLayout.addView(this.showPopupButton, new AbsoluteLayout.LayoutParams((int)(90.0f * this.scale), (int)(90.0f * this.scale), (int)(483.0f * this.scale), (int)(397.0f * this.scale)));
        
        // menuLayout becomes the content of menuWindow below and is displayed through that popup.
        this.menuLayout = new AbsoluteLayout(context);
        this.menuLayout.setBackgroundResource(DrawableIds.gameMenuBackground);

        final PressButton closeOverlayButton = new PressButton(context);
        closeOverlayButton.setBackgrounds(DrawableIds.menuCloseStrip, DrawableIds.menuCloseStripPressed);
        closeOverlayButton.setOnClickListener(this.closePopupListener);
        // A tall 50 by 480 strip at x 460, to the left of the other menu items, closes the menu
        // when clicked.
        this.menuLayout.addView(closeOverlayButton, new AbsoluteLayout.LayoutParams((int)(50.0f * this.scale), (int)(480.0f * this.scale), (int)(460.0f * this.scale), 0));

        final PressButton resetButton = new PressButton(context);
        resetButton.setBackgrounds(DrawableIds.resetButton, DrawableIds.resetButtonPressed);
        resetButton.setOnClickListener(this.resetPopupListener);
        this.menuLayout.addView(resetButton, new AbsoluteLayout.LayoutParams((int)(240.0f * this.scale), (int)(80.0f * this.scale), (int)(550.0f * this.scale), (int)(15.0f * this.scale)));

        this.soundToggle = new ToggleButton(context);
        this.soundToggle.setBackgrounds(DrawableIds.soundToggleNormal, DrawableIds.soundTogglePressed, DrawableIds.soundToggleChecked);
        this.soundToggle.setOnClickListener(this.soundToggleListener);
        this.menuLayout.addView(this.soundToggle, new AbsoluteLayout.LayoutParams((int)(250.0f * this.scale), (int)(80.0f * this.scale), (int)(520.0f * this.scale), (int)(105.0f * this.scale)));
        // setChecked runs after the preferences are read, so each toggle opens matching the saved
        // setting.
        this.soundToggle.setChecked(this.soundEnabled);

        this.vibrationToggle = new ToggleButton(context);
        this.vibrationToggle.setBackgrounds(DrawableIds.vibrationToggleNormal, DrawableIds.vibrationTogglePressed, DrawableIds.vibrationToggleChecked);
        this.vibrationToggle.setOnClickListener(this.vibrationToggleListener);
        this.menuLayout.addView(this.vibrationToggle, new AbsoluteLayout.LayoutParams((int)(310.0f * this.scale), (int)(80.0f * this.scale), (int)(520.0f * this.scale), (int)(190.0f * this.scale)));
        this.vibrationToggle.setChecked(this.vibrationEnabled);
        
        this.speedSlowToggle = new ToggleButton(context);
        // Each speed toggle uses its selected image for both the pressed and the checked
        // background.
        this.speedSlowToggle.setBackgrounds(DrawableIds.speedSlowButton, DrawableIds.speedSlowButtonSelected, DrawableIds.speedSlowButtonSelected);
        this.speedSlowToggle.setOnClickListener(this.speedSlowListener);
        this.menuLayout.addView(this.speedSlowToggle, new AbsoluteLayout.LayoutParams((int)(96.0f * this.scale), (int)(80.0f * this.scale), (int)(508.0f * this.scale), (int)(300.0f * this.scale)));

        this.speedMediumToggle = new ToggleButton(context);
        this.speedMediumToggle.setBackgrounds(DrawableIds.speedMediumButton, DrawableIds.speedMediumButtonSelected, DrawableIds.speedMediumButtonSelected);
        this.speedMediumToggle.setOnClickListener(this.speedMediumListener);
        this.menuLayout.addView(this.speedMediumToggle, new AbsoluteLayout.LayoutParams((int)(96.0f * this.scale), (int)(80.0f * this.scale), (int)(606.0f * this.scale), (int)(300.0f * this.scale)));

        this.speedFastToggle = new ToggleButton(context);
        this.speedFastToggle.setBackgrounds(DrawableIds.speedFastButton, DrawableIds.speedFastButtonSelected, DrawableIds.speedFastButtonSelected);
        this.speedFastToggle.setOnClickListener(this.speedFastListener);
        this.menuLayout.addView(this.speedFastToggle, new AbsoluteLayout.LayoutParams((int)(96.0f * this.scale), (int)(80.0f * this.scale), (int)(704.0f * this.scale), (int)(300.0f * this.scale)));

        final PressButton menuBackButton = new PressButton(context);
        menuBackButton.setBackgrounds(DrawableIds.gameMenuButton, DrawableIds.gameMenuButtonPressed);
        menuBackButton.setOnClickListener(this.gameMenuListener);
        this.menuLayout.addView(menuBackButton, new AbsoluteLayout.LayoutParams((int)(240.0f * this.scale), (int)(80.0f * this.scale), (int)(595.0f * this.scale), (int)(395.0f * this.scale)));

        // Create options menu popup window
        this.menuWindow = new PopupWindow(this.menuLayout, Settings.screenWidth, Settings.screenHeight, false);
        this.menuWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        
        // Create the maze grid view
        this.mazeView = new MazeView(context);
        // The maze receives this panel as its controller before resetGame is called below.
        this.mazeView.setController(this);
        // The maze is 430 by 430 scaled units and is placed at x Settings.tileSize and y
        // Settings.smallTileSize instead of at scaled literal values.
        final AbsoluteLayout.LayoutParams mazeParams = new AbsoluteLayout.LayoutParams((int)(430.0f * this.scale), (int)(430.0f * this.scale), Settings.tileSize, Settings.smallTileSize);
        this.gameLayout.addView(this.mazeView, mazeParams);

        // Create the toggle icon view
        this.toggleIconView = new ToggleIconView(context);
        // The icon view and the player view both start at (-100, -100) scaled, outside the visible
        // layout.
        final AbsoluteLayout.LayoutParams toggleParams = new AbsoluteLayout.LayoutParams((int)(50.0f * this.scale), (int)(50.0f * this.scale), (int)(-100.0f * this.scale), (int)(-100.0f * this.scale));
        this.gameLayout.addView(this.toggleIconView, toggleParams);

        // Create the player view
        this.playerView = new PlayerView(context);
        // setActivity receives this panel, not the activity.
        this.playerView.setActivity(this);
        final AbsoluteLayout.LayoutParams playerParams = new AbsoluteLayout.LayoutParams((int)(50.0f * this.scale), (int)(50.0f * this.scale), (int)(-100.0f * this.scale), (int)(-100.0f * this.scale));
        this.gameLayout.addView(this.playerView, playerParams);
        
        // Initialize the game
        this.mazeView.resetGame();

        // The start sound plays once each time a panel is constructed, and only when sound is
        // enabled.
        if (this.soundEnabled)
        {
            MenuView.soundPlayer.play(MenuView.soundPlayer.startSound);
        }
        
        // All three toggles are cleared first, and the checks below then set at most one of them.
        // A saved speed other than 1, 2 or 3 leaves no toggle checked and leaves stepsPerCell at
        // whatever PlayerView set.
        this.speedSlowToggle.setChecked(false);
        this.speedMediumToggle.setChecked(false);
        this.speedFastToggle.setChecked(false);
        
        // A higher speed uses fewer steps per cell: speeds 1, 2 and 3 give 9, 7 and 5.
        if (this.speed == 1)
        {
            this.speedSlowToggle.setChecked(true);
            this.playerView.stepsPerCell = 9;
        }
        
        if (this.speed == 2)
        {
            this.speedMediumToggle.setChecked(true);
            this.playerView.stepsPerCell = 7;
        }
        
        if (this.speed == 3)
        {
            this.speedFastToggle.setChecked(true);
            this.playerView.stepsPerCell = 5;
        }
        
        this.pulseAnimation = AnimationUtils.loadAnimation(context, AnimationResources.pulse);
        // -1 is Animation.INFINITE and mode 2 is Animation.REVERSE, so once started the pulse
        // plays forward and back without end.
        this.pulseAnimation.setRepeatCount(-1);
        this.pulseAnimation.setRepeatMode(2);
        
        this.levelClearImage = new ImageView(context);
        this.levelClearImage.setBackgroundResource(DrawableIds.levelClearImage);
        // The image covers a 480 by 480 scaled area at x 10, y 0, and it is added after the maze,
        // so it is drawn above it.
        final AbsoluteLayout.LayoutParams layoutPrams = new AbsoluteLayout.LayoutParams((int)(480.0f * this.scale), (int)(480.0f * this.scale), (int)(10.0f * this.scale), 0);
        this.gameLayout.addView(this.levelClearImage, layoutPrams);
        // Stays invisible until a level is cleared. nextLevel, restartLevel and previousLevel hide
        // it again if it is still shown.
        this.levelClearImage.setVisibility(View.INVISIBLE);
        
        this.levelClearAnimation = AnimationUtils.loadAnimation(context, AnimationResources.levelClear);
        // AnticipateInterpolator makes the animation move slightly backward before it runs
        // forward.
        this.levelClearAnimation.setInterpolator(new AnticipateInterpolator());
        // Apart from nextLevel, restartLevel and previousLevel, this listener's end callback is
        // the other place that hides levelClearImage.
        this.levelClearAnimation.setAnimationListener(new BlinkAnimationListener(this));
    }

    /**
     * Shows the ad popup only after an ad has loaded and when adView exists. The offsets are
     * refreshed first, so the popup lines up with the centred game layout at the current display
     * size.
     */
    public final void showAd() {
        if (this.adLoaded)
        {
            if (this.adView != null)
            {
                this.updateScreenMetrics();
                // Gravity 0 makes popupX and popupY plain offsets from the top-left of the window.
                this.popupWindow.showAtLocation(this.gameLayout, 0, this.popupX, this.popupY);
                this.popupWindow.update();
            }
        }	
    }

    /**
     * Taken from the constructor's context cast; the listeners use it to save settings and to open
     * the game menu.
     */
    ZGame1Activity activity;
    public View.OnClickListener nextLevelListener; 
    public View.OnClickListener previousLevelListener; 
    boolean canUseHint;
    public View.OnClickListener firstHintListener; 
    public View.OnClickListener secondHintListener; 
    public View.OnClickListener thirdHintListener; 
    public View.OnClickListener showPopupListener; 
    public View.OnClickListener closePopupListener; 
    public View.OnClickListener resetPopupListener; 
    public View.OnClickListener dismissPopupListener; 
    public View.OnClickListener soundToggleListener; 
    public View.OnClickListener vibrationToggleListener; 
    public View.OnClickListener speedSlowListener; 
    public View.OnClickListener speedMediumListener; 
    public View.OnClickListener speedFastListener; 
    public View.OnClickListener gameMenuListener;
    public View.OnTouchListener upTouchListener; 
    public View.OnTouchListener downTouchListener; 
    public View.OnTouchListener leftTouchListener;
    public View.OnTouchListener rightTouchListener; 

    {
        // This block runs before the constructor body, so every listener is in place when the
        // buttons are created. canUseHint starts true so the first hint can be used.
        this.nextLevelListener = new NextLevelClickListener(this);
        this.previousLevelListener = new PreviousLevelClickListener(this);
        this.canUseHint = true;
        this.firstHintListener = new FirstHintClickListener(this);
        this.secondHintListener = new SecondHintClickListener(this);
        this.thirdHintListener = new ThirdHintClickListener(this);
        this.showPopupListener = new ShowPopupListener(this);
        this.closePopupListener = new ClosePopupListener(this);
        this.resetPopupListener = new ResetPopupListener(this);
        this.dismissPopupListener = new DismissPopupListener(this);
        this.soundToggleListener = new SoundToggleListener(this);
        this.vibrationToggleListener = new VibrationToggleListener(this);
        this.speedSlowListener = new SpeedSlowListener(this);
        this.speedMediumListener = new SpeedMediumListener(this);
        this.speedFastListener = new SpeedFastListener(this);
        this.gameMenuListener = new GameMenuListener(this);
        this.upTouchListener = new UpTouchListener(this);
        this.downTouchListener = new DownTouchListener(this);
        this.leftTouchListener = new LeftTouchListener(this);
        this.rightTouchListener = new RightTouchListener(this);
    }

    Resources resources; 
    DisplayMetrics metrics; 
    Random random; 

    {
        this.resources = this.getResources();
        this.random = new Random(System.currentTimeMillis());
    }

    /**
     * Set by AdLoadListener.onAdLoaded; showAd does nothing while it is false.
     */
    public boolean adLoaded;
    public int adLoadCount;

    {
        this.adLoaded = false;
        this.adLoadCount = 0;
        // adView is nulled here before the constructor body runs, and the constructor then creates
        // the banner; showAd still checks adView for null.
        this.adView = null;
    }

    /**
     * Called on button release with a code for the released button. It always stops the move timer.
     * It sets queuedDirection to 10, a value none of the move methods uses as a direction, only when
     * queuedDirection holds what the released button's press queued.
     */
    public final void resetDirection(final int n) {
        // The timer stops on every release, even when the released button never started a move.
        this.timerHandler.stopLoop();
        // The codes match the touch listeners: 1 left, 2 right, 3 up and 4 down, checked against
        // the direction values 4, 2, 1 and 3. Releasing left with queuedDirection 4 sets it to 10,
        // but if up was pressed in the meantime, the queued 1 is kept.
        if (n == 1) {
            if (this.playerView.queuedDirection == 4) {
                this.playerView.queuedDirection = 10;
            }
        }
        else if (n == 2) {
            if (this.playerView.queuedDirection == 2) {
                this.playerView.queuedDirection = 10;
            }
        }
        else if (n == 3) {
            if (this.playerView.queuedDirection == 1) {
                this.playerView.queuedDirection = 10;
            }
        }
        else if (n == 4 && this.playerView.queuedDirection == 3) {
            this.playerView.queuedDirection = 10;
        }
    }
    
    public boolean blinking;

    {
        this.blinking = false;
    }
    
    /**
     * Dismisses the ad popup only while it is showing, so a call made while the popup is hidden
     * does nothing.
     */
    public final void hideAd(){
        if (this.popupWindow.isShowing())
        {
            this.popupWindow.dismiss();
        }
    }
    
    /**
     * Vibrates for 30 ms when vibration is on and a vibrator exists, hides the level-clear image
     * if it is visible, then advances the maze.
     */
    public final void nextLevel() {
        if (this.vibrationEnabled && MenuView.vibrator != null)
        {
            MenuView.vibrator.vibrate(30L);
        }

        // isShown also requires every ancestor to be visible, so the image is only hidden here
        // when it is actually on screen.
        if (this.levelClearImage.isShown())
        {
            this.levelClearImage.setVisibility(View.INVISIBLE);
        }
        this.mazeView.nextLevel();
    }

    /**
     * Gives the same feedback and image handling as nextLevel but restarts the current maze level.
     */
    public final void restartLevel() {
        if (this.vibrationEnabled && MenuView.vibrator != null)
        {
            MenuView.vibrator.vibrate(30L);
        }
        if (this.levelClearImage.isShown())
        {
            this.levelClearImage.setVisibility(View.INVISIBLE);
        }
        this.mazeView.restartLevel();
    }
    
    /**
     * Does not vibrate. Hides the level-clear image and moves the maze to the previous level.
     * PreviousLevelClickListener calls this.
     */
    public final void previousLevel() {
        if (this.levelClearImage.isShown())
        {
            this.levelClearImage.setVisibility(View.INVISIBLE);
        }
        this.mazeView.previousLevel();
    }
    
   /**
    * Each hint button hides itself after one press and calls mazeView.toggleSolution; showHelpers
    * brings all three buttons back.
    */
   public final void useFirstHint(){
        this.firstHintButton.setVisibility(View.INVISIBLE);
        this.mazeView.toggleSolution();
    }

   public final void useSecondHint()
   {
       this.secondHintButton.setVisibility(View.INVISIBLE);
       this.mazeView.toggleSolution();
   }

   public final void useThirdHint()
   {
       this.thirdHintButton.setVisibility(View.INVISIBLE);
       this.mazeView.toggleSolution();
   }
    
   /**
    * Resets the hint state: solution hidden, canUseHint true and all three hint buttons visible.
    */
   public final void showHelpers() {
       this.mazeView.showingSolution = false;
       this.canUseHint = true;
       this.firstHintButton.setVisibility(View.VISIBLE);
       this.secondHintButton.setVisibility(View.VISIBLE);
       this.thirdHintButton.setVisibility(View.VISIBLE);
   }
    
   public TimerHandler timerHandler;
   public ReadyHandler readyHandler;

   {
       // Both handlers exist before the constructor body runs, so the move and release methods can
       // use timerHandler from the first touch onward.
       this.timerHandler = new TimerHandler(this);
       this.readyHandler = new ReadyHandler(this);
   }

   /**
    * Acts only while mazeView.state is 2 and both views exist. The direction is queued before
    * tryMove, so it stays queued even when the move is refused; only an accepted move starts the
    * timer loop and vibrates for 30 ms.
    */
   public final void moveLeft() {
       if (this.mazeView == null || this.playerView == null || this.mazeView.state != 2)
       {
           return;
       }

       this.playerView.queuedDirection = 4;
       if (this.playerView.tryMove(4)) {
           this.timerHandler.running = true;
           this.timerHandler.startLoop();
           if (this.vibrationEnabled && MenuView.vibrator != null)
           {
               MenuView.vibrator.vibrate(30L);
           }
       }
   }

   /**
    * Same flow as moveLeft with direction code 2, which resetDirection(2) clears on release.
    */
   public final void moveRight() 
   {
       if (this.mazeView == null || this.playerView == null || this.mazeView.state != 2)
       {
           return;
       }
       this.playerView.queuedDirection = 2;
       if (this.playerView.tryMove(2)) {
           this.timerHandler.running = true;
           this.timerHandler.startLoop();
           if (this.vibrationEnabled && MenuView.vibrator != null)
           {
               MenuView.vibrator.vibrate(30L);
           }
       }
   }

   /**
    * Same flow as moveLeft with direction code 1, which resetDirection(3) clears on release.
    */
   public final void moveUp() {
       if (this.mazeView == null || this.playerView == null || this.mazeView.state != 2)
       {
           return;
       }
       this.playerView.queuedDirection = 1;
       if (this.playerView.tryMove(1)) {
           this.timerHandler.running = true;
           this.timerHandler.startLoop();
           if (this.vibrationEnabled && MenuView.vibrator != null)
           {
               MenuView.vibrator.vibrate(30L);
           }
       }
   }

   /**
    * Same flow as moveLeft with direction code 3, which resetDirection(4) clears on release.
    */
   public final void moveDown() {
       if (this.mazeView == null || this.playerView == null || this.mazeView.state != 2)
       {
           return;
       }
       this.playerView.queuedDirection = 3;
       if (this.playerView.tryMove(3)) {
           this.timerHandler.running = true;
           this.timerHandler.startLoop();
           if (this.vibrationEnabled && MenuView.vibrator != null)
           {
               MenuView.vibrator.vibrate(30L);
           }
       }
   }

   // Offsets that center the fixed-size game layout on the physical display.
   public final void updateScreenMetrics() {
       // Each call reads the current default display, so the offsets follow the display size at
       // the time of the call.
       final Display defaultDisplay = ((WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
       final DisplayMetrics displayMetrics = new DisplayMetrics();
       defaultDisplay.getMetrics(displayMetrics);
       this.screenWidthPixels = displayMetrics.widthPixels;
       this.screenHeightPixels = displayMetrics.heightPixels;
       // Example: a 1281 by 800 display with Settings sizes 800 by 480 gives popupX (481)/2 = 240
       // after integer truncation and popupY 160; a display smaller than the layout gives negative
       // offsets.
       this.popupX = (this.screenWidthPixels - Settings.screenWidth) / 2;
       this.popupY = (this.screenHeightPixels - Settings.screenHeight) / 2;
   }
}
