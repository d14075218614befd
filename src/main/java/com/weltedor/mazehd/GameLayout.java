package com.weltedor.mazehd;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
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
import com.weltedor.mazeview.ButtonView;
import com.weltedor.mazeview.Config;
import com.weltedor.mazeview.MazePlayerView;
import com.weltedor.mazeview.ScoreView;
import com.weltedor.mazeview.StepCounterView;

import java.util.Random;

// layout of the game screen with its controls and popups
public final class GameLayout extends LinearLayout {

  // x position of the menu and the advert popup 
  int posX;

  // y position of the menu and the advert popup 
  int posY;

  // width of the screen
  public int screenWidth;

  // height of the screen
  public int screenHeight;

  // game settings

  // scale of all elements contained in the layout
  double scale = Config.scale;
  
  // listener used to detect and handle when the ad is loaded
  AdListener adListener = new AdLoadListener2(this);

  // signals if sound is enabled
  public boolean soundEnabled = true;
  
  // signals if vibration is enabled
  public boolean vibrationEnabled = true;
  
  // stores the difficulty level
  public int difficulty = 2;
  
  public int currentLevel = 1;
  
  public boolean paused = false;
  
  boolean canStart = true;  
  
  public AdShowHandler2 adShowHandler = new AdShowHandler2(this);
  
  public AdDismissHandler2 adDismissHandler = new AdDismissHandler2(this);
  
  // signals that the ad was loaded successfully
  public boolean adLoaded = false;
  
  public int adStatus = 0;
  
  // ad view member
  public AdView adView = null;
  
  // set when the menu popup is shown
  boolean popupShown = false;

  // used to get the resources
  Resources resources = getResources();
  
  // random number generator
  Random random = new Random(System.currentTimeMillis());
  
  // game objects
  
  // game field view
  public MazeView2 gameView = null;

  // main character
  public MazePlayerView player = null;

  // goal marker
  public ButtonView goalMarker = null;

  public int hintCount = 0;

  // best score, from the rank file
  public int bestScore = 0;

  public boolean ready = false;

  // size of text labels
  public int textSize = (int)(14 * scale);
  
  // listeners
  
  // menu opening listener
  public OnClickListener menuOpenListener = new MenuOpenClickListener(this);

  /**
   * Click handler of the menu's back button.
   */
  public OnClickListener backListener = new SoundDismissListener(this);

  /**
   * Click handler of the menu's new game button.
   */
  public OnClickListener newGameListener = new NewGameClickListener(this);
  
  public OnClickListener normalListener = new CloseDialogListener(this);

  // enables or disables sound
  public OnClickListener soundToggleListener = new SoundToggleListener(this);

  // enables or disables vibration feedback when selecting items
  public OnClickListener vibrationToggleListener = new VibrationToggleListener(this);

  // enables or disables easy mode
  public OnClickListener easyModeListener = new EasyModeListener(this);

  // enables or disables medium mode
  public OnClickListener normalModeListener = new MediumModeListener(this);

  // enables or disables hard mode
  public OnClickListener hardModeListener = new HardModeClickListener(this);
  
  /**
   * Click handler of the menu's resume button; it passes resuming to the activity.
   */
  public OnClickListener resumeListener = new ResumeClickListener(this);

  // moves the droid upward
  public OnTouchListener upTouchListener = new UpTouchListener(this);

  // moves the droid down
  public OnTouchListener downTouchListener = new DownTouchListener(this);
  
  // moves the droid to the left
  public OnTouchListener leftTouchListener = new LeftTouchListener(this);
  
  // moves the droid to the right
  public OnTouchListener rightTouchListener = new RightTouchListener(this);
  
  // controls movement of the player droid
  public AnimationTickHandler moveController = new AnimationTickHandler(this);

  // signals if the hint is available
  boolean hintAvailable = true;
  
  // triggers the hint action
  public OnClickListener hintClickListener = new HintClickListener2(this);

  // handler started when a hint is used
  public HintTimerHandler hintEffect = new HintTimerHandler(this);
  
  // interface elements
  
  // container holding the ad view
  public LinearLayout adContainer;
  
  // dialog showing the ad
  public PopupWindow adPopup;
  
  // dialog containing buttons shown when pressing the menu button
  PopupWindow menuPopup;

  // shows the remaining time
  public StepCounterView timeDisplay;
  
  // shows the level number
  public ScoreView levelIndicator;
  
  // shows the score
  public TextView scoreLabel;

  // shows the best score
  public TextView bestScoreLabel;
  
  // buttons of the layout
  com.weltedor.mazeview.ImageButton upButton;
  com.weltedor.mazeview.ImageButton downButton;
  com.weltedor.mazeview.ImageButton leftButton;
  com.weltedor.mazeview.ImageButton rightButton;

  com.weltedor.mazeview.ImageButton menuButton;
  com.weltedor.mazeview.ImageButton hintButton;

  /**
   * Full-screen container of the menu buttons, shown through menuPopup.
   */
  public AbsoluteLayout menuLayout;
  
  /**
   * Menu toggles; their checked state mirrors soundEnabled, vibrationEnabled and difficulty.
   */
  com.weltedor.mazeview.ToggleImageButton soundToggle;
  com.weltedor.mazeview.ToggleImageButton vibrationToggle;
  com.weltedor.mazeview.ToggleImageButton easyToggle;
  com.weltedor.mazeview.ToggleImageButton normalToggle;
  com.weltedor.mazeview.ToggleImageButton hardToggle;
  
  // used by the intro animation
  Animation introAnimation;
  /**
   * Keeps its end state after finishing, so the last pulse frame stays faded.
   */
  Animation fadeOutAnimation;

  /**
   * Repeats forever, reversing direction on every cycle.
   */
  Animation spinAnimation;
  
  // used by pulse animations
  Animation frameAnimation1;
  /**
   * Each pulse frame has its own Animation instance so that each can carry its own end listener.
   */
  Animation frameAnimation2;
  Animation frameAnimation3;

  // shows the highlight image
  public ImageView highlightImage;
  
  // frames of the pulse animation
  public ImageView pulseFrame1;
  public ImageView pulseFrame2;
  public ImageView pulseFrame3;
  
  // image hidden when the intro animation ends
  public ImageView fadeImage;
  
  // context used by the views
  public Context context;
  
  // root layout holding all game views
  AbsoluteLayout root;
  
  // reference to the activity
  ZGame2Activity activity;
  
  // object used to get screen dimensions
  DisplayMetrics displayMetrics;
  
  // constructor
  public GameLayout(Context context) {    
    // The context must be a ZGame2Activity. It is cast below and used for preferences, the stored
    // score and the ad view.
    super(context);
      
    setGravity(Gravity.CENTER);
    
    // create the custom layout
    root = new AbsoluteLayout(context);       
    // Every element is placed in a fixed design space of Config.screenWidth by
    // Config.screenHeight. Sizes and positions are design units times scale, truncated to int.
    AbsoluteLayout.LayoutParams params = 
      new AbsoluteLayout.LayoutParams(Config.screenWidth, Config.screenHeight, 0, 0);
    addView(root, params);
    
    // store reference to the context / activity
    this.activity = (ZGame2Activity)context;
    
    // get context used by popups
    this.context = context;
    
    // get default preference values
    SharedPreferences prefs = activity.getSharedPreferences(Config.optionKey, Context.MODE_PRIVATE);    
    // Missing keys fall back to sound on, vibration on and difficulty 2 (normal).
    soundEnabled = prefs.getBoolean("SOUND", true);
    vibrationEnabled = prefs.getBoolean("VIBRATION", true);
    difficulty = prefs.getInt("SPEED", 2);
    // Uses activity, so this must stay after the cast above.
    bestScore = activity.scoreStore.loadRanks();

    // get the size of the screen
    displayMetrics = getResources().getDisplayMetrics();
      
    // initialize the ad popup, shown once the ad was loaded    
    adContainer = new LinearLayout(getContext());
    adContainer.setGravity(Gravity.CENTER);
    // The ad popup is 480 by 90 design units and not focusable. It stays hidden until showAdPopup
    // finds adLoaded set.
    adPopup = new PopupWindow(adContainer, (int)(480 * scale), (int)(90 * scale), false);
    adPopup.setAnimationStyle(android.R.style.Animation_Translucent);
    
    adView = new AdView(activity);
    adView.setAdSize(AdSize.BANNER);
    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    adView.setAdListener(adListener);
    
    adContainer.addView(adView, new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0));
    
    // set background
    root.setBackgroundResource(DrawableRes.BACKGROUND);

    // calculate text size
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    
    // Multiplying before dividing keeps integer division from losing more. setTextSize takes sp,
    // which Android multiplies by densityDpi / 160, so the pixel size stays near textSize * 1.5
    // before font scaling, whatever the density. Example with scale 1 at 320 dpi: 14 * 240 / 320 =
    // 10 (10.5 truncated), drawn as 10 * 2 = 20 pixels.
    textSize = textSize * 240 / metrics.densityDpi;
    
    // create and add the move / time display
    timeDisplay = new StepCounterView(context);
    timeDisplay.setMaze(this);
    timeDisplay.digitCount = 3;
    root.addView(timeDisplay, 
        new AbsoluteLayout.LayoutParams((int)(96 * scale), (int)(60 * scale), (int)(660 * scale), (int)(163 * scale)));
     
    // create and add hint button
    hintButton = new com.weltedor.mazeview.ImageButton(context);
    hintButton.setImages(DrawableRes.HINT_NORMAL, DrawableRes.HINT_PRESSED);
    hintButton.setOnClickListener(hintClickListener);
    root.addView(hintButton, 
        new AbsoluteLayout.LayoutParams((int)(86 * scale), (int)(65 * scale), (int)(535 * scale), (int)(163 * scale)));
    
    // create and add level indicator
    levelIndicator = new ScoreView(context);
    levelIndicator.digitCount = 2;
    root.addView(levelIndicator, 
        new AbsoluteLayout.LayoutParams((int)(42 * scale), (int)(40 * scale), (int)(690 * scale), (int)(29 * scale)));
    levelIndicator.setValue(1);
    
    // create and add the label above the move / time display
    scoreLabel = new TextView(context);
    scoreLabel.setTextSize(textSize);
    scoreLabel.setTextColor(Color.WHITE);
    scoreLabel.setText("0");
    root.addView(scoreLabel, 
        new AbsoluteLayout.LayoutParams((int)(90 * scale), (int)(26 * scale), (int)(660 * scale), (int)(72 * scale)));
    
    // add best score label
    bestScoreLabel = new TextView(context);
    bestScoreLabel.setTextSize(textSize);
    bestScoreLabel.setTextColor(Color.WHITE);
    bestScoreLabel.setText("" + bestScore);
    root.addView(bestScoreLabel, 
        new AbsoluteLayout.LayoutParams((int)(90 * scale), (int)(26 * scale), (int)(660 * scale), (int)(98 * scale)));
    
    // create and add up navigation button
    upButton = new com.weltedor.mazeview.ImageButton(context);
    upButton.setImages(DrawableRes.UP_NORMAL, DrawableRes.UP_PRESSED);
    // Wired to upTouchListener. A press calls moveUp (direction 1) and a release calls
    // stopDirection(3).
    upButton.setOnTouchListener(upTouchListener);
    root.addView(upButton, 
        new AbsoluteLayout.LayoutParams((int)(76 * scale), (int)(76 * scale), (int)(645 * scale), (int)(246 * scale)));   

    // create and add down navigation button
    downButton = new com.weltedor.mazeview.ImageButton(context);
    downButton.setImages(DrawableRes.DOWN_NORMAL, DrawableRes.DOWN_PRESSED);
    // Wired to downTouchListener. A press calls moveDown (direction 3) and a release calls
    // stopDirection(4).
    downButton.setOnTouchListener(downTouchListener);
    root.addView(downButton, 
        new AbsoluteLayout.LayoutParams((int)(76 * scale), (int)(76 * scale), (int)(645 * scale), (int)(404 * scale)));

    // create and add left navigation button
    leftButton = new com.weltedor.mazeview.ImageButton(context);
    leftButton.setImages(DrawableRes.LEFT_NORMAL, DrawableRes.LEFT_PRESSED);
    // Wired to leftTouchListener. A press calls moveLeft (direction 4) and a release calls
    // stopDirection(1).
    leftButton.setOnTouchListener(leftTouchListener);
    root.addView(leftButton, 
        new AbsoluteLayout.LayoutParams((int)(76 * scale), (int)(76 * scale), (int)(564 * scale), (int)(326 * scale))); 

    // create and add right navigation button
    rightButton = new com.weltedor.mazeview.ImageButton(context);
    rightButton.setImages(DrawableRes.RIGHT_NORMAL, DrawableRes.RIGHT_PRESSED);
    // Wired to rightTouchListener. A press calls moveRight (direction 2) and a release calls
    // stopDirection(2).
    rightButton.setOnTouchListener(rightTouchListener);
    root.addView(rightButton, 
        new AbsoluteLayout.LayoutParams((int)(76 * scale), (int)(76 * scale), (int)(724 * scale), (int)(326 * scale)));
    
    // create and add the menu button
    menuButton = new com.weltedor.mazeview.ImageButton(context);
    menuButton.setImages(DrawableRes.MENU_NORMAL, DrawableRes.MENU_PRESSED);
    menuButton.setOnClickListener(menuOpenListener);
    root.addView(menuButton, 
        new AbsoluteLayout.LayoutParams((int)(90 * scale), (int)(90 * scale), 
            (int)(483 * scale), (int)(397 * scale))); 
     
    // create menu layout
    menuLayout = new AbsoluteLayout(context);
    menuLayout.setBackgroundResource(DrawableRes.MENU_BACKGROUND);
    
    // create and add a menu button 
    com.weltedor.mazeview.ImageButton imageButton;
   
    imageButton = new com.weltedor.mazeview.ImageButton(context);
    imageButton.setImages(DrawableRes.BACK_NORMAL, DrawableRes.BACK_PRESSED);
    imageButton.setOnClickListener(backListener);
    // A tall strip of 50 by 480 design units at x 460, along the left side of the other menu
    // buttons.
    menuLayout.addView(imageButton, 
        new AbsoluteLayout.LayoutParams((int)(50 * scale), (int)(480 * scale), (int)(460 * scale), 0));    
    
    // create and add a menu button
    imageButton = new com.weltedor.mazeview.ImageButton(context);
    imageButton.setImages(DrawableRes.NEW_GAME_NORMAL, DrawableRes.NEW_GAME_PRESSED);
    imageButton.setOnClickListener(newGameListener);
    menuLayout.addView(imageButton, 
        new AbsoluteLayout.LayoutParams((int)(240 * scale), (int)(80 * scale), 
            (int)(550 * scale), (int)(15 * scale)));

    // create and add the toggle sound button
    soundToggle = new com.weltedor.mazeview.ToggleImageButton(context);
    soundToggle.setImages(DrawableRes.SOUND_OFF, DrawableRes.SOUND_ON, DrawableRes.SOUND_PRESSED);
    soundToggle.setOnClickListener(soundToggleListener);
    menuLayout.addView(soundToggle, 
        new AbsoluteLayout.LayoutParams((int)(250 * scale), (int)(80 * scale), (int)(520 * scale), (int)(105 * scale)));
    // Set after the images so the toggle opens showing the stored preference.
    soundToggle.setChecked(soundEnabled);

    // create and add the toggle vibrate button
    vibrationToggle = new com.weltedor.mazeview.ToggleImageButton(context);
    vibrationToggle.setImages(DrawableRes.VIBRATION_OFF, DrawableRes.VIBRATION_ON, DrawableRes.VIBRATION_PRESSED);
    vibrationToggle.setOnClickListener(vibrationToggleListener);
    menuLayout.addView(vibrationToggle, 
        new AbsoluteLayout.LayoutParams((int)(310 * scale), (int)(80 * scale), (int)(520 * scale), (int)(190 * scale)));
    vibrationToggle.setChecked(vibrationEnabled);

    // create and add the easy mode button
    easyToggle = new com.weltedor.mazeview.ToggleImageButton(context);
    easyToggle.setImages(DrawableRes.EASY_OFF, DrawableRes.EASY_ON, DrawableRes.EASY_ON);
    // Its pressed image is the on image.
    easyToggle.setOnClickListener(easyModeListener);
    menuLayout.addView(easyToggle, 
        new AbsoluteLayout.LayoutParams((int)(96 * scale), (int)(80 * scale), (int)(508 * scale), (int)(300 * scale)));
    
    // create and add the normal mode button
    normalToggle = new com.weltedor.mazeview.ToggleImageButton(context);
    normalToggle.setImages(DrawableRes.NORMAL_OFF, DrawableRes.NORMAL_ON, DrawableRes.NORMAL_ON);
    // Handled by normalModeListener, which holds a MediumModeListener.
    normalToggle.setOnClickListener(normalModeListener);
    menuLayout.addView(normalToggle, 
        new AbsoluteLayout.LayoutParams((int)(96 * scale), (int)(80 * scale), (int)(606 * scale), (int)(300 * scale)));

    // create and add the hard mode button
    hardToggle = new com.weltedor.mazeview.ToggleImageButton(context);
    hardToggle.setImages(DrawableRes.HARD_OFF, DrawableRes.HARD_ON, DrawableRes.HARD_ON);
    hardToggle.setOnClickListener(hardModeListener);
    menuLayout.addView(hardToggle, 
        new AbsoluteLayout.LayoutParams((int)(96 * scale), (int)(80 * scale), 
            (int)(704 * scale), (int)(300 * scale)));

    // create and add resume button
    imageButton = new com.weltedor.mazeview.ImageButton(context);
    imageButton.setImages(DrawableRes.RESUME_NORMAL, DrawableRes.RESUME_PRESSED);
    imageButton.setOnClickListener(resumeListener);
    menuLayout.addView(imageButton, 
        new AbsoluteLayout.LayoutParams((int)(240 * scale), (int)(80 * scale), 
            (int)(595 * scale), (int)(395 * scale)));
      
    // create menu popup
    menuPopup = new PopupWindow(menuLayout, Config.screenWidth, Config.screenHeight, false);     
    // Covers the whole design screen, is not focusable, and is placed at posX, posY when opened.
    menuPopup.setAnimationStyle(android.R.style.Animation_Translucent);
    
    // create and add view used to display the maze
    gameView = new MazeView2(context);
    gameView.attach(this);
    // A square of 50 * 86 design units (4300 pixels at scale 1), with Config.tileSize as x and
    // Config.iconSize as y.
    root.addView(gameView, 
        new AbsoluteLayout.LayoutParams(
            (int)(50 * 86 * scale), (int)(50 * 86 * scale), 
            Config.tileSize, Config.iconSize));

    // create and add the goal marker
    goalMarker = new ButtonView(context);
    // Starts off screen at (-1000, -1000) design units, 500 by 500 in size.
    root.addView(goalMarker, 
        new AbsoluteLayout.LayoutParams((int)(500 * scale), (int)(500 * scale), (int)(-1000 * scale), (int)(-1000 * scale)));

    // create and add the game character
    player = new MazePlayerView(context);
    player.setMaze(this);
    // Same off-screen start as the goal marker.
    root.addView(player, 
        new AbsoluteLayout.LayoutParams((int)(500 * scale), (int)(500 * scale), (int)(-1000 * scale), (int)(-1000 * scale)));

    // start gameplay
    gameView.restart();
    
    if(soundEnabled) {
      MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.STARTUP);
    } 
     
    // restore difficulty
    easyToggle.setChecked(false);
    normalToggle.setChecked(false);
    hardToggle.setChecked(false);
        
    // determin the number of steps per move based on the difficulty level
    if(difficulty == 1) {
      easyToggle.setChecked(true);
      player.stepsPerMove = 9;
    }            
    if(difficulty == 2) {
      normalToggle.setChecked(true);
      player.stepsPerMove = 7;
    }       
    if(difficulty == 3) {
      hardToggle.setChecked(true);
      player.stepsPerMove = 5;
    }           

    // load the spinning animation
    spinAnimation = AnimationUtils.loadAnimation(context, AnimRes.SPIN);
    spinAnimation.setRepeatCount(Animation.INFINITE);
    spinAnimation.setRepeatMode(Animation.REVERSE);
    
    // create the highlight image
    highlightImage = new ImageView(context);
    highlightImage.setBackgroundResource(DrawableRes.HIGHLIGHT);
    root.addView(highlightImage,
        new AbsoluteLayout.LayoutParams((int)(480 * scale), (int)(480 * scale), (int)(10 * scale), 0));
    highlightImage.setVisibility(View.INVISIBLE);
    
    // create pulse frames
    pulseFrame1 = new ImageView(context);
    pulseFrame1.setBackgroundResource(DrawableRes.PULSE_1);
    // The three pulse frames share one box, 162 by 250 at (160, 115), and stay hidden until their
    // animations run.
    root.addView(pulseFrame1,
        new AbsoluteLayout.LayoutParams((int)(162 * scale), (int)(250 * scale), (int)(160 * scale), (int)(115 * scale)));
    pulseFrame1.setVisibility(View.INVISIBLE);
    
    pulseFrame2 = new ImageView(context);
    pulseFrame2.setBackgroundResource(DrawableRes.PULSE_2);
    root.addView(pulseFrame2,
        new AbsoluteLayout.LayoutParams((int)(162 * scale), (int)(250 * scale), (int)(160 * scale), (int)(115 * scale)));
    pulseFrame2.setVisibility(View.INVISIBLE);

    pulseFrame3 = new ImageView(context);
    pulseFrame3.setBackgroundResource(DrawableRes.PULSE_3);
    root.addView(pulseFrame3,
        new AbsoluteLayout.LayoutParams((int)(162 * scale), (int)(250 * scale), (int)(160 * scale), (int)(115 * scale)));
    pulseFrame3.setVisibility(View.INVISIBLE);
    
    // create fade image
    fadeImage = new ImageView(context);
    fadeImage.setBackgroundResource(DrawableRes.FADE);
    root.addView(fadeImage,
        new AbsoluteLayout.LayoutParams((int)(480 * scale), (int)(480 * scale), (int)(10 * scale), 0));
    fadeImage.setVisibility(View.INVISIBLE);
    
    // prepare intro animation         
    introAnimation = AnimationUtils.loadAnimation(context, AnimRes.INTRO);
    introAnimation.setInterpolator(new AnticipateInterpolator());
    // Only the end callback does work: it hides fadeImage.
    introAnimation.setAnimationListener(new IntroEndListener(this));

    // prepare fade out animation
    fadeOutAnimation = AnimationUtils.loadAnimation(context, AnimRes.FADE_OUT);
    fadeOutAnimation.setFillAfter(true);
    
    // load pulse animations
    frameAnimation1 = AnimationUtils.loadAnimation(context, AnimRes.FRAME);
    // Pulse chain: frame 1's end starts frame 2, frame 2's end starts frame 3, and frame 3's end
    // fades it out and moves to the next level.
    frameAnimation1.setInterpolator(new OvershootInterpolator());
    frameAnimation1.setAnimationListener(new FrameOneAnimationListener(this));
    
    // load pulse animation
    frameAnimation2 = AnimationUtils.loadAnimation(context, AnimRes.FRAME);
    frameAnimation2.setInterpolator(new OvershootInterpolator());
    frameAnimation2.setAnimationListener(new FrameTwoAnimationListener(this));

    // load pulse animation
    frameAnimation3 = AnimationUtils.loadAnimation(context, AnimRes.FRAME);
    frameAnimation3.setInterpolator(new OvershootInterpolator());
    frameAnimation3.setAnimationListener(new FrameThreeAnimationListener(this));

  }  
          
  // makes the droid turn to the given direction
  public final void moveLeft() {          
    // Direction codes used here are 1 up, 2 right, 3 down and 4 left. Moves only while
    // gameView.state is 2. pendingDirection is set even when tryMove refuses. Movement ticks and
    // the 30 ms vibration happen only on success, with running set before start().
    if(gameView != null && player != null) {            
      if(gameView.state == 2) {
        
        // check if the player can move to the given direction
        player.pendingDirection = 4;
        if(player.tryMove(4)) {

          moveController.running = true;
          moveController.start();

          if(vibrationEnabled && MainMenuLayout2.vibrator != null) {
            MainMenuLayout2.vibrator.vibrate(30);          
          }
        }
      }
    }
  }
     
  // makes the droid turn to the given direction
  public final void moveRight() {          
    // Same steps as moveLeft, with direction 2.
    if(gameView != null && player != null) {            
      if(gameView.state == 2) {
        
        // check if the player can move to the given direction
        player.pendingDirection = 2;
        if(player.tryMove(2)) {

          moveController.running = true;
          moveController.start();

          if(vibrationEnabled && MainMenuLayout2.vibrator != null) {
            MainMenuLayout2.vibrator.vibrate(30);          
          }
        }
      }
    }
  }
     
  // makes the droid turn to the given direction
  public final void moveUp() {          
    // Same steps as moveLeft, with direction 1.
    if(gameView != null && player != null) {            
      if(gameView.state == 2) {
        
        // check if the player can move to the given direction
        player.pendingDirection = 1;
        if(player.tryMove(1)) {

          moveController.running = true;
          moveController.start();

          if(vibrationEnabled && MainMenuLayout2.vibrator != null) {
            MainMenuLayout2.vibrator.vibrate(30);          
          }
        }
      }
    }
  }
     
  // makes the droid turn to the given direction
  public final void moveDown() {          
    // Same steps as moveLeft, with direction 3.
    if(gameView != null && player != null) {            
      if(gameView.state == 2) {
        
        // check if the player can move to the given direction
        player.pendingDirection = 3;
        if(player.tryMove(3)) {

          moveController.running = true;
          moveController.start();

          if(vibrationEnabled && MainMenuLayout2.vibrator != null) {
            MainMenuLayout2.vibrator.vibrate(30);          
          }
        }
      }            
    }
  }
     
  /**
   * Centres the design area on the physical screen. Example: width 1280 with Config.screenWidth
   * 800 gives posX = 240. A screen smaller than the design area gives a negative offset.
   */
  public final void updateScreenSize() {
    
    // get display object
    Display display = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 

    // get sizes
    final DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    
    // assign values
    screenWidth = displayMetrics.widthPixels;      
    screenHeight = displayMetrics.heightPixels;

    // calculate positions
    posX = (screenWidth - Config.screenWidth) / 2;
    posY = (screenHeight - Config.screenHeight) / 2;
        
  }
    
  // stops moving when the button of the given direction is released
  public final void stopDirection(int refDirection) { 

    // Any release stops the movement ticks. pendingDirection is cleared only when it is the
    // direction the released button queued.
    moveController.stop();

    // check if the pending direction belongs to the released button
    if(refDirection == 1) {         
      if(player.pendingDirection == 4) {
        player.pendingDirection = 10;
      }
    }
    else if(refDirection == 2) {           
      if(player.pendingDirection == 2) {
        player.pendingDirection = 10;
      }   
    }
    else if(refDirection == 3) {           
      if(player.pendingDirection == 1) {
        player.pendingDirection = 10;
      }   
    }
    else if(refDirection == 4) {           
      if(player.pendingDirection == 3) {
        player.pendingDirection = 10;
      }   
    }
  }  
  
  // shows the custom dialog containing the ad
  public final void showAdPopup() {    
    // Needs a loaded ad. The offset is recomputed on every show. Gravity 0 makes posX, posY
    // offsets from the top left of the window.
    if(adLoaded && adView != null && adPopup != null) {
      updateScreenSize();
      adPopup.showAtLocation(root, 0, posX, posY);
      adPopup.update();
      
    }       
  }
    
  public final void dismissAdPopup() {

    if(adPopup.isShowing()) {
      adPopup.dismiss();
    }

  }
   
  /**
   * Plays the game-over sound and vibrates if enabled, then moves the maze on to the next level.
   * Reached at the end of the pulse chain.
   */
  public final void triggerGameOver() {
    
    if(soundEnabled) {
      MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.GAME_OVER);
    }
    
    if(vibrationEnabled && MainMenuLayout2.vibrator != null) {
      MainMenuLayout2.vibrator.vibrate(30);                
    }
    
    gameView.nextLevel();
    
  }

  /**
   * Used by the hint button after it charges its cost.
   */
  public final void refreshGameView() {

    gameView.showSolution();

  }
  
  /**
   * Clears the solution flag and lets the hint button work again.
   */
  public final void enableHint() {
    gameView.showingSolution = false;
    hintAvailable = true;
  }   
  
}
