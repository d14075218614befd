/*
 * Builds and runs the maze game screen: a design-sized absolute layout holding the maze, player
 * and goal views, a level counter, level and hint buttons, a direction pad and a settings button.
 * Two popups hold the settings panel and an ad banner. Stored sound, vibration and speed settings
 * are read first and applied to the widgets. Small listener classes keep a reference to this
 * overlay and call back into its public methods, which pass the work on to MazeView and
 * PlayerView. Direction buttons call a move method on press and releaseDirection on release, and
 * both share player.pendingDirection and moveTracker.
 */
package com.weltedor.mazewd;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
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
import com.weltedor.widget.IconButton;
import com.weltedor.widget.PlayerView;
import com.weltedor.widget.ScreenConfig;
import com.weltedor.widget.TimerView;
import com.weltedor.widget.ToggleButton;
import com.weltedor.widget.ToggleView;

import java.util.Random;

/**
 * Centers rootLayout in itself, and every game view lives inside rootLayout.
 */
public final class GameOverlay extends LinearLayout {
   /**
    * The move methods test mazeView and player for null because the constructor creates these
    * views late.
    */
   public MazeView mazeView;
   public PlayerView player;
   public ToggleView goalMarker;
   /**
    * Read in the constructor; updateAdPosition takes fresh metrics of its own instead.
    */
   DisplayMetrics displayMetrics;
   /**
    * Size factor from ScreenConfig. Each design coordinate below is multiplied by it and
    * truncated, so with scale 1.5 an x of 617 becomes 925.
    */
   double scale;
   /**
    * Top-left offset for the ad popup, recomputed by updateAdPosition before each show.
    */
   int adX;
   int adY;
   /**
    * The listeners call it with onSpeedChanged, onSoundChanged, onVibrationChanged and openMenu.
    */
   ZGame1Activity activity;
   AdListener adListener;
   public TimerView timerView;
   /**
    * Checked before each click sound and each vibration in this overlay and its listeners.
    */
   public boolean soundEnabled;
   public boolean vibrationEnabled;
   /**
    * Speed setting 1, 2 or 3, read from the SPEED preference. The constructor and the speed
    * listeners turn it into player.stepsPerCell.
    */
   public int speed;
   /**
    * Starts at 1 and is shown on timerView by the constructor.
    */
   public int level;
   /**
    * Cleared by FlashAnimationListener when the flash animation ends.
    */
   public boolean animating;
   boolean active;
   public DelayedUpdateHandler delayedHandler;
   public RepeatUpdateHandler adTimer;
   /**
    * Becomes true in AdStateListener.onAdLoaded; showAdBanner does nothing while it is false.
    */
   public boolean adLoaded;
   public int counter;
   /**
    * Pixel size of the default display, filled in by updateAdPosition.
    */
   public int screenWidth;
   public int screenHeight;
   public LinearLayout adContainer;
   public PopupWindow adPopup;
   /**
    * Set in the constructor, yet showAdBanner still checks it for null.
    */
   public AdView adView;
   /**
    * Holds all in-game views at the fixed design size; this view centers it.
    */
   AbsoluteLayout rootLayout;
   /**
    * The level and hint buttons use click listeners, while the four direction buttons below use
    * touch listeners.
    */
   IconButton previousLevelButton;
   IconButton nextLevelButton;
   IconButton leftHintButton;
   IconButton middleHintButton;
   IconButton rightHintButton;
   IconButton upButton;
   IconButton downButton;
   IconButton leftButton;
   IconButton rightButton;
   IconButton settingsButton;
   /**
    * Content of settingsPopup, with the sound, vibration, speed and menu controls.
    */
   public AbsoluteLayout controlLayout;
   ToggleButton soundToggle;
   ToggleButton vibrationToggle;
   ToggleButton easyToggle;
   ToggleButton mediumToggle;
   ToggleButton hardToggle;
   /**
    * The speed listeners and PopupCloseListener dismiss it.
    */
   PopupWindow settingsPopup;
   boolean closed;
   Resources resources;
   public Context context;
   Random random;
   Animation pulseAnimation;
   public ImageView flashImage;
   Animation flashAnimation;
   public View.OnClickListener previousLevelClickListener;
   public View.OnClickListener nextLevelClickListener;
   /**
    * Starts true, and showHintButtons sets it back to true.
    */
   boolean hintAvailable;
   public View.OnClickListener leftHintClickListener;
   public View.OnClickListener middleHintClickListener;
   public View.OnClickListener rightHintClickListener;
   public View.OnClickListener newMazeClickListener;
   public View.OnClickListener popupCloseListener;
   public View.OnClickListener soundToggleListener;
   public View.OnClickListener vibrationToggleListener;
   public View.OnClickListener easyListener;
   public View.OnClickListener mediumListener;
   public View.OnClickListener hardListener;
   public View.OnClickListener menuListener;
   /**
    * Each touch listener starts a move on ACTION_DOWN, releases it on ACTION_UP and returns false.
    */
   public View.OnTouchListener upTouchListener;
   public View.OnTouchListener downTouchListener;
   public View.OnTouchListener leftTouchListener;
   public View.OnTouchListener rightTouchListener;
   public View.OnClickListener settingsClickListener;
   public View.OnClickListener closeClickListener;
   /**
    * Started after each move that tryMove accepts, and stopped on each direction release.
    */
   public AnimationTickHandler moveTracker;
   public ResumeHandler hintTimer;

   /**
    * The context must be a ZGame1Activity, because it is cast to one. MainView.soundPlayer must
    * exist when sound is on, because the open sound plays here.
    */
   public GameOverlay(Context context) {
      super(context);
      // Read once into a primitive, so the views built below keep the scale that held at
      // construction.
      this.scale = ScreenConfig.scale;
      this.adListener = new AdStateListener(this);
      // The sound, vibration and speed defaults here are replaced by stored preferences further
      // down.
      this.soundEnabled = true;
      this.vibrationEnabled = true;
      this.speed = 2;
      this.level = 1;
      this.animating = false;
      this.active = true;
      this.delayedHandler = new DelayedUpdateHandler(this);
      this.adTimer = new RepeatUpdateHandler(this);
      this.adLoaded = false;
      this.counter = 0;
      this.adView = null;
      this.closed = false;
      this.resources = this.getResources();
      // Seeded with the current time, so each launch gets a different sequence.
      this.random = new Random(System.currentTimeMillis());
      this.mazeView = null;
      this.player = null;
      this.goalMarker = null;
      // Each listener keeps this overlay and calls back into it. They are created before the views
      // they are attached to.
      this.nextLevelClickListener = new NextLevelClickListener(this);
      this.previousLevelClickListener = new PreviousLevelClickListener(this);
      this.hintAvailable = true;
      this.leftHintClickListener = new LeftHintClickListener(this);
      this.middleHintClickListener = new MiddleHintClickListener(this);
      this.rightHintClickListener = new RightHintClickListener(this);
      this.settingsClickListener = new PopupOpenListener(this);
      this.closeClickListener = new PopupDismissListener(this);
      this.newMazeClickListener = new PopupDismissRestartListener(this);
      this.popupCloseListener = new PopupCloseListener(this);
      this.soundToggleListener = new SoundToggleListener(this);
      this.vibrationToggleListener = new VibrationToggleListener(this);
      this.easyListener = new EasySpeedListener(this);
      this.mediumListener = new MediumSpeedListener(this);
      this.hardListener = new HardSpeedListener(this);
      this.menuListener = new MenuClickListener(this);
      this.upTouchListener = new UpTouchListener(this);
      this.downTouchListener = new DownTouchListener(this);
      this.leftTouchListener = new LeftTouchListener(this);
      this.rightTouchListener = new RightTouchListener(this);
      this.moveTracker = new AnimationTickHandler(this);
      this.hintTimer = new ResumeHandler(this);
      // The design-sized root layout sits centered inside this view.
      this.setGravity(Gravity.CENTER);
      this.rootLayout = new AbsoluteLayout(context);
      // params is reassigned for each child: width and height come first, then x and y.
      AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(ScreenConfig.designWidth, ScreenConfig.designHeight, 0, 0);
      this.addView(this.rootLayout, params);
      // Throws ClassCastException if the context is any other kind of object.
      this.activity = (ZGame1Activity)context;
      this.context = context;
      // Mode 0 is private mode. SOUND, VIBRATION and SPEED fall back to true, true and 2 when they
      // are absent.
      SharedPreferences preferences = this.activity.getSharedPreferences(ScreenConfig.preferenceKey, 0);
      this.soundEnabled = preferences.getBoolean("SOUND", true);
      this.vibrationEnabled = preferences.getBoolean("VIBRATION", true);
      this.speed = preferences.getInt("SPEED", 2);
      this.displayMetrics = this.getResources().getDisplayMetrics();
      this.adContainer = new LinearLayout(this.getContext());
      // The banner sits at the top middle of its popup.
      this.adContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
      // The banner popup is 480 by 90 scaled units and cannot take focus.
      this.adPopup = new PopupWindow(this.adContainer, (int)(480.0D * this.scale), (int)(90.0D * this.scale), false);
      this.adPopup.setAnimationStyle(android.R.style.Animation_Translucent);
      this.adView = new AdView(this.activity);
      this.adView.setAdSize(AdSize.BANNER);
      this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
      // This is the listener whose onAdLoaded sets adLoaded.
      this.adView.setAdListener(this.adListener);
      // WRAP_CONTENT keeps the banner at its own size inside the container.
      params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0);
      this.adContainer.addView(this.adView, params);
      this.rootLayout.setBackgroundResource(DrawableRes.BACKGROUND);
      this.timerView = new TimerView(context);
      this.timerView.digitCount = 2;
      params = new AbsoluteLayout.LayoutParams((int)(64.0D * this.scale), (int)(60.0D * this.scale), (int)(617.0D * this.scale), (int)(52.0D * this.scale));
      this.rootLayout.addView(this.timerView, params);
      // Shows the starting level, 1.
      this.timerView.setValue(this.level);
      // The level buttons are 75 units square, previous at x 538 and next at x 684, with timerView
      // between them at x 617.
      this.previousLevelButton = new IconButton(context);
      this.previousLevelButton.setImages(DrawableRes.ACTION_3_NORMAL, DrawableRes.ACTION_3_PRESSED);
      this.previousLevelButton.setOnClickListener(this.previousLevelClickListener);
      params = new AbsoluteLayout.LayoutParams((int)(75.0D * this.scale), (int)(75.0D * this.scale), (int)(538.0D * this.scale), (int)(47.0D * this.scale));
      this.rootLayout.addView(this.previousLevelButton, params);
      this.nextLevelButton = new IconButton(context);
      this.nextLevelButton.setImages(DrawableRes.ACTION_1_NORMAL, DrawableRes.ACTION_1_PRESSED);
      this.nextLevelButton.setOnClickListener(this.nextLevelClickListener);
      params = new AbsoluteLayout.LayoutParams((int)(75.0D * this.scale), (int)(75.0D * this.scale), (int)(684.0D * this.scale), (int)(47.0D * this.scale));
      this.rootLayout.addView(this.nextLevelButton, params);
      // The three hint buttons sit in a row at y 163. x steps by 85 while each button is 86 wide,
      // so neighbours overlap by one unit.
      this.leftHintButton = new IconButton(context);
      this.leftHintButton.setImages(DrawableRes.SMALL_BUTTON_NORMAL, DrawableRes.SMALL_BUTTON_PRESSED);
      this.leftHintButton.setOnClickListener(this.leftHintClickListener);
      params = new AbsoluteLayout.LayoutParams((int)(86.0D * this.scale), (int)(65.0D * this.scale), (int)(520.0D * this.scale), (int)(163.0D * this.scale));
      this.rootLayout.addView(this.leftHintButton, params);
      this.middleHintButton = new IconButton(context);
      this.middleHintButton.setImages(DrawableRes.SMALL_BUTTON_NORMAL, DrawableRes.SMALL_BUTTON_PRESSED);
      this.middleHintButton.setOnClickListener(this.middleHintClickListener);
      params = new AbsoluteLayout.LayoutParams((int)(86.0D * this.scale), (int)(65.0D * this.scale), (int)(605.0D * this.scale), (int)(163.0D * this.scale));
      this.rootLayout.addView(this.middleHintButton, params);
      this.rightHintButton = new IconButton(context);
      this.rightHintButton.setImages(DrawableRes.SMALL_BUTTON_NORMAL, DrawableRes.SMALL_BUTTON_PRESSED);
      this.rightHintButton.setOnClickListener(this.rightHintClickListener);
      params = new AbsoluteLayout.LayoutParams((int)(86.0D * this.scale), (int)(65.0D * this.scale), (int)(690.0D * this.scale), (int)(163.0D * this.scale));
      this.rootLayout.addView(this.rightHintButton, params);
      // Direction pad: up and down share x 645, and left and right share y 326. These buttons get
      // touch listeners, so both press and release reach the overlay.
      this.upButton = new IconButton(context);
      this.upButton.setImages(DrawableRes.UP_NORMAL, DrawableRes.UP_PRESSED);
      this.upButton.setOnTouchListener(this.upTouchListener);
      params = new AbsoluteLayout.LayoutParams((int)(76.0D * this.scale), (int)(76.0D * this.scale), (int)(645.0D * this.scale), (int)(246.0D * this.scale));
      this.rootLayout.addView(this.upButton, params);
      this.downButton = new IconButton(context);
      this.downButton.setImages(DrawableRes.DOWN_NORMAL, DrawableRes.DOWN_PRESSED);
      this.downButton.setOnTouchListener(this.downTouchListener);
      params = new AbsoluteLayout.LayoutParams((int)(76.0D * this.scale), (int)(76.0D * this.scale), (int)(645.0D * this.scale), (int)(404.0D * this.scale));
      this.rootLayout.addView(this.downButton, params);
      this.leftButton = new IconButton(context);
      this.leftButton.setImages(DrawableRes.LEFT_NORMAL, DrawableRes.LEFT_PRESSED);
      this.leftButton.setOnTouchListener(this.leftTouchListener);
      params = new AbsoluteLayout.LayoutParams((int)(76.0D * this.scale), (int)(76.0D * this.scale), (int)(564.0D * this.scale), (int)(326.0D * this.scale));
      this.rootLayout.addView(this.leftButton, params);
      this.rightButton = new IconButton(context);
      this.rightButton.setImages(DrawableRes.RIGHT_NORMAL, DrawableRes.RIGHT_PRESSED);
      this.rightButton.setOnTouchListener(this.rightTouchListener);
      params = new AbsoluteLayout.LayoutParams((int)(76.0D * this.scale), (int)(76.0D * this.scale), (int)(724.0D * this.scale), (int)(326.0D * this.scale));
      this.rootLayout.addView(this.rightButton, params);
      this.settingsButton = new IconButton(context);
      this.settingsButton.setImages(DrawableRes.CENTER_NORMAL, DrawableRes.CENTER_PRESSED);
      this.settingsButton.setOnClickListener(this.settingsClickListener);
      params = new AbsoluteLayout.LayoutParams((int)(90.0D * this.scale), (int)(90.0D * this.scale), (int)(483.0D * this.scale), (int)(397.0D * this.scale));
      this.rootLayout.addView(this.settingsButton, params);
      // The settings panel is built in controlLayout and appears only through settingsPopup.
      this.controlLayout = new AbsoluteLayout(context);
      this.controlLayout.setBackgroundResource(DrawableRes.CONTROL_BACKGROUND);
      // Side strip 50 by 480 at x 460, wired to closeClickListener.
      IconButton button = new IconButton(context);
      button.setImages(DrawableRes.SIDE_RESET_NORMAL, DrawableRes.SIDE_RESET_PRESSED);
      button.setOnClickListener(this.closeClickListener);
      params = new AbsoluteLayout.LayoutParams((int)(50.0D * this.scale), (int)(480.0D * this.scale), (int)(460.0D * this.scale), 0);
      this.controlLayout.addView(button, params);
      // This button is wired to newMazeClickListener, which restarts through the popup.
      button = new IconButton(context);
      button.setImages(DrawableRes.CLOSE_NORMAL, DrawableRes.CLOSE_PRESSED);
      button.setOnClickListener(this.newMazeClickListener);
      params = new AbsoluteLayout.LayoutParams((int)(240.0D * this.scale), (int)(80.0D * this.scale), (int)(550.0D * this.scale), (int)(15.0D * this.scale));
      this.controlLayout.addView(button, params);
      this.soundToggle = new ToggleButton(context);
      this.soundToggle.setImages(DrawableRes.SOUND_ON, DrawableRes.SOUND_OFF, DrawableRes.SOUND_PRESSED);
      this.soundToggle.setOnClickListener(this.soundToggleListener);
      params = new AbsoluteLayout.LayoutParams((int)(250.0D * this.scale), (int)(80.0D * this.scale), (int)(520.0D * this.scale), (int)(105.0D * this.scale));
      this.controlLayout.addView(this.soundToggle, params);
      // The toggles start from the stored values, so the panel matches the loaded preferences.
      this.soundToggle.setChecked(this.soundEnabled);
      this.vibrationToggle = new ToggleButton(context);
      this.vibrationToggle.setImages(DrawableRes.VIBRATE_ON, DrawableRes.VIBRATE_OFF, DrawableRes.VIBRATE_PRESSED);
      this.vibrationToggle.setOnClickListener(this.vibrationToggleListener);
      params = new AbsoluteLayout.LayoutParams((int)(310.0D * this.scale), (int)(80.0D * this.scale), (int)(520.0D * this.scale), (int)(190.0D * this.scale));
      this.controlLayout.addView(this.vibrationToggle, params);
      this.vibrationToggle.setChecked(this.vibrationEnabled);
      // The three speed toggles sit in a row at y 300, 98 units apart and 96 wide each.
      this.easyToggle = new ToggleButton(context);
      this.easyToggle.setImages(DrawableRes.EASY_OFF, DrawableRes.EASY_ON, DrawableRes.EASY_ON);
      this.easyToggle.setOnClickListener(this.easyListener);
      params = new AbsoluteLayout.LayoutParams((int)(96.0D * this.scale), (int)(80.0D * this.scale), (int)(508.0D * this.scale), (int)(300.0D * this.scale));
      this.controlLayout.addView(this.easyToggle, params);
      this.mediumToggle = new ToggleButton(context);
      this.mediumToggle.setImages(DrawableRes.MEDIUM_OFF, DrawableRes.MEDIUM_ON, DrawableRes.MEDIUM_ON);
      this.mediumToggle.setOnClickListener(this.mediumListener);
      params = new AbsoluteLayout.LayoutParams((int)(96.0D * this.scale), (int)(80.0D * this.scale), (int)(606.0D * this.scale), (int)(300.0D * this.scale));
      this.controlLayout.addView(this.mediumToggle, params);
      this.hardToggle = new ToggleButton(context);
      this.hardToggle.setImages(DrawableRes.HARD_OFF, DrawableRes.HARD_ON, DrawableRes.HARD_ON);
      this.hardToggle.setOnClickListener(this.hardListener);
      params = new AbsoluteLayout.LayoutParams((int)(96.0D * this.scale), (int)(80.0D * this.scale), (int)(704.0D * this.scale), (int)(300.0D * this.scale));
      this.controlLayout.addView(this.hardToggle, params);
      // Menu button; MenuClickListener opens the activity's menu.
      button = new IconButton(context);
      button.setImages(DrawableRes.PAUSE_NORMAL, DrawableRes.PAUSE_PRESSED);
      button.setOnClickListener(this.menuListener);
      params = new AbsoluteLayout.LayoutParams((int)(240.0D * this.scale), (int)(80.0D * this.scale), (int)(595.0D * this.scale), (int)(395.0D * this.scale));
      this.controlLayout.addView(button, params);
      // Sized to the full design area and cannot take focus. It uses the same translucent window
      // animation as the ad popup.
      this.settingsPopup = new PopupWindow(this.controlLayout, ScreenConfig.designWidth, ScreenConfig.designHeight, false);
      this.settingsPopup.setAnimationStyle(android.R.style.Animation_Translucent);
      // The maze is 430 units square. Its x and y come from ScreenConfig.tileSize and
      // smallTileSize without scaling, unlike the other positions.
      this.mazeView = new MazeView(context);
      // The controller is set here, before resetGame runs below.
      this.mazeView.setController(this);
      params = new AbsoluteLayout.LayoutParams((int)(430.0D * this.scale), (int)(430.0D * this.scale), ScreenConfig.tileSize, ScreenConfig.smallTileSize);
      this.rootLayout.addView(this.mazeView, params);
      this.goalMarker = new ToggleView(context);
      // The goal marker and player views start at -100 scaled units, off screen, until they move.
      params = new AbsoluteLayout.LayoutParams((int)(50.0D * this.scale), (int)(50.0D * this.scale), (int)(-100.0D * this.scale), (int)(-100.0D * this.scale));
      this.rootLayout.addView(this.goalMarker, params);
      this.player = new PlayerView(context);
      this.player.setOverlay(this);
      params = new AbsoluteLayout.LayoutParams((int)(50.0D * this.scale), (int)(50.0D * this.scale), (int)(-100.0D * this.scale), (int)(-100.0D * this.scale));
      // Added after goalMarker, so the player draws on top of it.
      this.rootLayout.addView(this.player, params);
      // This runs only after player and goalMarker have been created and attached.
      this.mazeView.resetGame();
      // MainView.soundPlayer must already be set when sound is on.
      if(this.soundEnabled) {
         SoundEffects soundPlayer = MainView.soundPlayer;
         soundPlayer.play(SoundEffects.OPEN);
      }

      // All three are cleared first so that only the matching toggle ends up checked. A stored
      // speed other than 1, 2 or 3 leaves none checked and stepsPerCell unchanged.
      this.easyToggle.setChecked(false);
      this.mediumToggle.setChecked(false);
      this.hardToggle.setChecked(false);
      // Speed maps to stepsPerCell as 1 to 9, 2 to 7 and 3 to 5. The speed listeners repeat this
      // table, so keep them matching. This must come after player is created, which happens
      // above.
      if(this.speed == 1) {
         this.easyToggle.setChecked(true);
         this.player.stepsPerCell = 9;
      }

      if(this.speed == 2) {
         this.mediumToggle.setChecked(true);
         this.player.stepsPerCell = 7;
      }

      if(this.speed == 3) {
         this.hardToggle.setChecked(true);
         this.player.stepsPerCell = 5;
      }

      this.pulseAnimation = AnimationUtils.loadAnimation(context, AnimationRes.PULSE);
      // With REVERSE the pulse plays forward, then backward, without end.
      this.pulseAnimation.setRepeatCount(Animation.INFINITE);
      this.pulseAnimation.setRepeatMode(Animation.REVERSE);
      // Flash image 480 units square at x 10. It starts hidden and is hidden again by
      // FlashAnimationListener and by the level methods.
      this.flashImage = new ImageView(context);
      this.flashImage.setBackgroundResource(DrawableRes.FLASH);
      params = new AbsoluteLayout.LayoutParams((int)(480.0D * this.scale), (int)(480.0D * this.scale), (int)(10.0D * this.scale), 0);
      // Added after the maze, goal and player views, so it draws over all of them.
      this.rootLayout.addView(this.flashImage, params);
      this.flashImage.setVisibility(INVISIBLE);
      this.flashAnimation = AnimationUtils.loadAnimation(context, AnimationRes.FADE);
      // AnticipateInterpolator first moves slightly backward before it runs forward.
      this.flashAnimation.setInterpolator(new AnticipateInterpolator());
      this.flashAnimation.setAnimationListener(new FlashAnimationListener(this));
   }

   /**
    * Does nothing until an ad has loaded. The position is recomputed on each call, so any change
    * in display size since the last show is picked up. Gravity 0 places the popup at plain offsets
    * from the top-left.
    */
   public final void showAdBanner() {
      if(this.adLoaded && this.adView != null) {
         this.updateAdPosition();
         this.adPopup.showAtLocation(this.rootLayout, 0, this.adX, this.adY);
         this.adPopup.update();
      }
   }

   /**
    * This stops moveTracker and clears pendingDirection only when it holds the direction
    * that the released button queued: release code 1 clears 4, 2 clears 2, 3 clears 1, 4 clears 3.
    */
   public final void releaseDirection(int direction) {
      // Stops the tracker for any code, even one that clears nothing. Example: holding left sets
      // pendingDirection 4, and pressing up then sets 1. Releasing left sends 1, which looks for
      // 4, finds 1 and leaves it, so the up move stays queued.
      this.moveTracker.stop();
      if(direction == 1) {
         if(this.player.pendingDirection == 4) {
            this.player.pendingDirection = 10;
         }
      } else if(direction == 2) {
         if(this.player.pendingDirection == 2) {
            this.player.pendingDirection = 10;
         }
      } else if(direction == 3) {
         if(this.player.pendingDirection == 1) {
            this.player.pendingDirection = 10;
         }
      } else if(direction == 4 && this.player.pendingDirection == 3) {
         this.player.pendingDirection = 10;
      }

   }

   /**
    * Because of the isShowing check, calling this while the banner is hidden does nothing.
    */
   public final void dismissAdPopup() {
      if(this.adPopup.isShowing()) {
         this.adPopup.dismiss();
      }

   }

   /**
    * Vibrates 30 ms when enabled, hides a visible flash so it does not stay over the new maze,
    * then asks mazeView for the next level.
    */
   public final void onNextLevel() {
      if(this.vibrationEnabled && MainView.vibrator != null) {
         MainView.vibrator.vibrate(30L);
      }

      if(this.flashImage.isShown()) {
         this.flashImage.setVisibility(INVISIBLE);
      }

      this.mazeView.nextLevel();
   }

   /**
    * Same steps as onNextLevel, but it restarts the current level instead.
    */
   public final void onNewMaze() {
      if(this.vibrationEnabled && MainView.vibrator != null) {
         MainView.vibrator.vibrate(30L);
      }

      if(this.flashImage.isShown()) {
         this.flashImage.setVisibility(INVISIBLE);
      }

      this.mazeView.restartLevel();
   }

   /**
    * Unlike onNextLevel and onNewMaze, this gives no vibration.
    */
   public final void onPreviousLevel() {
      if(this.flashImage.isShown()) {
         this.flashImage.setVisibility(INVISIBLE);
      }

      this.mazeView.previousLevel();
   }

   /**
    * Each hide method hides one of the three hint buttons and toggles the solution display.
    * showHintButtons shows all three again.
    */
   public final void hideLeftHintButton() {
      this.leftHintButton.setVisibility(INVISIBLE);
      this.mazeView.toggleSolution();
   }

   public final void hideMiddleHintButton() {
      this.middleHintButton.setVisibility(INVISIBLE);
      this.mazeView.toggleSolution();
   }

   public final void hideRightHintButton() {
      this.rightHintButton.setVisibility(INVISIBLE);
      this.mazeView.toggleSolution();
   }

   /**
    * Undoes the hide methods and sets hintAvailable back to true, which lets the hint buttons act
    * again.
    */
   public final void showHintButtons() {
      // The flag is set directly, not toggled, so it ends false however many toggleSolution calls
      // ran before.
      this.mazeView.showSolution = false;
      this.hintAvailable = true;
      this.leftHintButton.setVisibility(VISIBLE);
      this.middleHintButton.setVisibility(VISIBLE);
      this.rightHintButton.setVisibility(VISIBLE);
   }

   /**
    * The move methods act only when both views exist and mazeView.state is 2.
    * pendingDirection is set even when tryMove refuses; moveTracker and vibration happen only
    * after a successful move.
    */
   public final void moveLeft() {
      // Direction codes used with pendingDirection and tryMove: 1 up, 2 right, 3 down, 4 left.
      if(this.mazeView != null && this.player != null && this.mazeView.state == 2) {
         this.player.pendingDirection = 4;
         if(this.player.tryMove(4)) {
            this.moveTracker.running = true;
            this.moveTracker.start();
            if(this.vibrationEnabled && MainView.vibrator != null) {
               MainView.vibrator.vibrate(30L);
            }
         }

      }
   }

   /**
    * Same as moveLeft, using direction 2.
    */
   public final void moveRight() {
      if(this.mazeView != null && this.player != null && this.mazeView.state == 2) {
         this.player.pendingDirection = 2;
         if(this.player.tryMove(2)) {
            this.moveTracker.running = true;
            this.moveTracker.start();
            if(this.vibrationEnabled && MainView.vibrator != null) {
               MainView.vibrator.vibrate(30L);
            }
         }

      }
   }

   /**
    * Same as moveLeft, using direction 1.
    */
   public final void moveUp() {
      if(this.mazeView != null && this.player != null && this.mazeView.state == 2) {
         this.player.pendingDirection = 1;
         if(this.player.tryMove(1)) {
            this.moveTracker.running = true;
            this.moveTracker.start();
            if(this.vibrationEnabled && MainView.vibrator != null) {
               MainView.vibrator.vibrate(30L);
            }
         }

      }
   }

   /**
    * Same as moveLeft, using direction 3.
    */
   public final void moveDown() {
      if(this.mazeView != null && this.player != null && this.mazeView.state == 2) {
         this.player.pendingDirection = 3;
         if(this.player.tryMove(3)) {
            this.moveTracker.running = true;
            this.moveTracker.start();
            if(this.vibrationEnabled && MainView.vibrator != null) {
               MainView.vibrator.vibrate(30L);
            }
         }

      }
   }

   // Reads the screen size and centers the design-sized area on it.
   public final void updateAdPosition() {
      // Uses the default display from the window service, not this view's size, so the numbers
      // cover the whole screen.
      Display display = ((WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      display.getMetrics(metrics);
      this.screenWidth = metrics.widthPixels;
      this.screenHeight = metrics.heightPixels;
      // Example: a 1280-pixel-wide screen with designWidth 800 gives adX (1280 - 800) / 2 = 240. A
      // screen narrower than the design gives a negative offset, and an odd difference rounds
      // toward zero.
      this.adX = (this.screenWidth - ScreenConfig.designWidth) / 2;
      this.adY = (this.screenHeight - ScreenConfig.designHeight) / 2;
   }
}
