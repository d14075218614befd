package com.weltedor.mazead;

import android.app.Activity;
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
import com.weltedor.maze.ui.CounterView;
import com.weltedor.maze.ui.GameConfig;
import com.weltedor.maze.ui.MazePlayerView;
import com.weltedor.maze.ui.PressableButton;
import com.weltedor.maze.ui.SwitchButton;
import com.weltedor.maze.ui.ToggleView;

import java.util.Random;

/**
 * Game board built on a fixed 800x480 layout. Every child uses absolute coordinates in that space,
 * and the whole board is centered on the real screen. It also owns level changes, player moves, the
 * options panel and the ad popup.
 */
public final class GameBoardLayout extends LinearLayout {

    // screen dimensions
	int offsetX, offsetY;
	/**
	 * Default display size in pixels. It stays 0 until updateScreenMetrics runs.
	 */
	public int screenWidth, screenHeight;

    // manage loading of advertisement
	AdListener adListener = new AdLoadedListener(this);

    // user preferences
	public boolean soundOn = true;					                // sound preference
    public boolean vibrationOn = true;					            // vibration preference
    /**
     * Read from the SPEED preference. The constructor maps 1, 2 and 3 to stepFrames 9, 7 and 5.
     */
    public int speedLevel = 2;                                      // speed (1 = easy, 2 = medium, 3 = hard)

    // game play
    public int level = 1;					                        // game level
	public boolean paused = false;
    boolean boardReady = true;

	// timer call backs
	public ShowTopWindowHandler showTopWindowHandler = new ShowTopWindowHandler(this);
	public HideTopWindowHandler hideTopWindowHandler = new HideTopWindowHandler(this);

	/**
	 * Set only by AdLoadedListener, and showTopWindow does nothing while it is false.
	 */
	public boolean adLoaded = false;				    	        // ad. loaded indicator
    public int score = 0;						                    // score
	public AdView adView = null;                      				// advertisement to be displayed on the board
    boolean pendingShow = false;

 	// resources
 	Resources resources = getResources();
 	/**
 	 * Seeded from the clock, so sequences differ between runs.
 	 */
 	Random random = new Random(System.currentTimeMillis());

	// main game views
    public MazeView mazeView = null;
    public MazePlayerView player = null;
    public ToggleView goalView = null;

	// button listeners
	public View.OnClickListener rightTopListener = new LevelUpClickListener(this);
	public View.OnClickListener leftTopListener = new LevelDownClickListener(this);
	/**
	 * showSlotButtons sets this back to true on every level change.
	 */
	boolean hintAvailable = true;
	public View.OnClickListener slotOneListener = new SlotOneClickListener(this);
	public View.OnClickListener slotTwoListener = new SlotTwoClickListener(this);
	public View.OnClickListener slotThreeListener = new SlotThreeClickListener(this);
	public View.OnClickListener startListener = new ShowPopupClickListener(this);
	public View.OnClickListener panelToggleListener = new DismissPopupClickListener(this);
	public View.OnClickListener panelBackListener = new DismissAndResetClickListener(this);
	public View.OnClickListener optionsListener = new LevelDownClickListener(this);
	public View.OnClickListener soundToggleListener = new SoundToggleClickListener(this);
	public View.OnClickListener vibrationToggleListener = new VibrationToggleClickListener(this);
	public View.OnClickListener speedEasyListener = new ModeOneClickListener(this);
	public View.OnClickListener speedMediumListener = new ModeTwoClickListener(this);
	public View.OnClickListener speedHardOptionListener = new HardModeClickListener(this);
	public View.OnClickListener panelStartListener = new DismissPopupClickListener(this);

	// touch listeners
	public View.OnTouchListener upTouchListener = new UpTouchListener(this);
	public View.OnTouchListener downTouchListener = new DownTouchListener(this);
	public View.OnTouchListener leftTouchListener = new LeftTouchListener(this);
	public View.OnTouchListener rightTouchListener = new RightTouchListener(this);

    // animation agents
 	public AnimationPumpHandler moveController = new AnimationPumpHandler(this);
 	public HintHandler timerController = new HintHandler(this);

	// public references
 	AbsoluteLayout boardLayout;
	ZGame1Activity activity;
    public Context context;	                                        // context
	DisplayMetrics metrics;

 	// top window containing the ad
 	public LinearLayout topLayout;
 	public PopupWindow topWindow;

	// main board objects
	public CounterView indicator;
	PressableButton topLeftButton, topRightButton;
	PressableButton slotOneButton,slotTwoButton,slotThreeButton;
    PressableButton upButton, downButton, leftButton, rightButton;
    PressableButton startButton;
    public AbsoluteLayout panelLayout;
    SwitchButton soundToggle,vibrationToggle,speedEasyToggle,speedMediumToggle,speedHardToggle;

 	// options panel window
 	PopupWindow panelWindow;

 	// maze flashing
 	Animation spinAnimation;
	public ImageView flashImage;
 	Animation flashAnimation;

    //=========================================================
    // Constructor
 	//=========================================================
    public GameBoardLayout(Context context) {
        super(context);

        // center content in layout;
        // all (default size) 800 x 480 WVGA components placed absolutely !
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        boardLayout = new AbsoluteLayout(context);
        // Fixed 800x480 size at 0,0. All offsets below are board pixels, not screen pixels, and
        // are not scaled to the device.
        AbsoluteLayout.LayoutParams boardScreen = new AbsoluteLayout.LayoutParams(800, 480, 0, 0);
        addView(boardLayout, boardScreen);

        // activity for logic flow
        activity = (ZGame1Activity)context;
        this.context = context;

        // poll the user preferences
        SharedPreferences prefs = activity.getSharedPreferences(GameConfig.optionsKey, Activity.MODE_PRIVATE);
 		this.soundOn = prefs.getBoolean("SOUND",true);
 		this.vibrationOn = prefs.getBoolean("VIBRATION",true);

 		// get speed preference
 		this.speedLevel = prefs.getInt("SPEED",2);

        // get screen dimensions
        metrics = getResources().getDisplayMetrics();

		// popup window containing the ad banner
		topLayout = new LinearLayout(getContext());
		topLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		// 480 wide and 80 high (800/10). The popup is not focusable, so it does not take key focus
		// from the board.
		topWindow = new PopupWindow(topLayout,480,800/10,false);   // show the ad
		topWindow.setAnimationStyle(android.R.style.Animation_Translucent);

		// Create the adView to be used in ad board layout.
 	 	adView = new AdView(activity);
 	 	adView.setAdSize(AdSize.BANNER);
 	 	adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

 	 	// put the ad into topLayout
		topLayout.addView(adView, new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,          // width
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,          // height
				0,                                                 // offset x
				0));                                               // offset y

		// set background
        boardLayout.setBackgroundResource(DrawableIds.board);

        // level indicator
        indicator = new CounterView(context);
        // Two digits are enough, because the level is clamped to 1-99.
        indicator.digitCount = 2;
        boardLayout.addView(indicator, new AbsoluteLayout.LayoutParams(
				64,60,              // width, height
				617, 52));          // offset x, offset y
        indicator.setValue(level);

        // top left button
        topLeftButton = new PressableButton(context);
        topLeftButton.setBackgrounds(DrawableIds.topLeftButton,DrawableIds.topLeftButtonPressed);
    	topLeftButton.setOnClickListener(leftTopListener);
        boardLayout.addView(topLeftButton, new AbsoluteLayout.LayoutParams(
				75,75,            // width,height
				538, 47));        // offset x, offset y

        // top right button
        topRightButton = new PressableButton(context);
        topRightButton.setBackgrounds(DrawableIds.topRightButton,DrawableIds.topRightButtonPressed);
    	topRightButton.setOnClickListener(rightTopListener);
        boardLayout.addView(topRightButton, new AbsoluteLayout.LayoutParams(
				75,75,            // width,height
				684, 47));        // offset x, offset y

        // slot machine choices
        slotOneButton = new PressableButton(context);
        slotOneButton.setBackgrounds(DrawableIds.slotButton,DrawableIds.slotButtonPressed);
        slotOneButton.setOnClickListener(slotOneListener);
        boardLayout.addView(slotOneButton, new AbsoluteLayout.LayoutParams(
				86,65,            // width,height
				520,163));        // offset x, offset y

        slotTwoButton = new PressableButton(context);
        slotTwoButton.setBackgrounds(DrawableIds.slotButton,DrawableIds.slotButtonPressed);
        slotTwoButton.setOnClickListener(slotTwoListener);
        boardLayout.addView(slotTwoButton, new AbsoluteLayout.LayoutParams(
				86,65,            // width,height
				605,163));        // offset x, offset y

        slotThreeButton = new PressableButton(context);
        slotThreeButton.setBackgrounds(DrawableIds.slotButton,DrawableIds.slotButtonPressed);
        slotThreeButton.setOnClickListener(slotThreeListener);
        boardLayout.addView(slotThreeButton, new AbsoluteLayout.LayoutParams(
				86,65,            // width,height
				690,163));        // offset x, offset y

        // hint and move up
        upButton = new PressableButton(context);
        upButton.setBackgrounds(DrawableIds.upButton,DrawableIds.upButtonPressed);
        upButton.setOnTouchListener(upTouchListener);
        boardLayout.addView(upButton, new AbsoluteLayout.LayoutParams(
				76,76,            // width,height
				645,246));        // offset x, offset y

        // hint and move down
        downButton = new PressableButton(context);
        downButton.setBackgrounds(DrawableIds.downButton,DrawableIds.downButtonPressed);
        downButton.setOnTouchListener(downTouchListener);
        boardLayout.addView(downButton, new AbsoluteLayout.LayoutParams(
				76,76,            // width,height
				645,404));        // offset x, offset y

        // hint and move left
        leftButton = new PressableButton(context);
        leftButton.setBackgrounds(DrawableIds.leftButton,DrawableIds.leftButtonPressed);
        leftButton.setOnTouchListener(leftTouchListener);
        boardLayout.addView(leftButton, new AbsoluteLayout.LayoutParams(
				76,76,            // width,height
				564,326));        // offset x, offset y

        // hint and move right
        rightButton = new PressableButton(context);
        rightButton.setBackgrounds(DrawableIds.rightButton,DrawableIds.rightButtonPressed);
        rightButton.setOnTouchListener(rightTouchListener);
        boardLayout.addView(rightButton, new AbsoluteLayout.LayoutParams(
				76,76,            // width,height
				724,326));        // offset x, offset y

        // start
        startButton = new PressableButton(context);
        startButton.setBackgrounds(DrawableIds.startButton,DrawableIds.startButtonPressed);
        startButton.setOnClickListener(startListener);
        boardLayout.addView(startButton, new AbsoluteLayout.LayoutParams(
				90,90,            // width,height
				483,397));        // offset x, offset y

        // options panelLayout
        panelLayout = new AbsoluteLayout(context);
        panelLayout.setBackgroundResource(DrawableIds.panel);

        // panel toggle button
        PressableButton panelToggleButton = new PressableButton(context);
        panelToggleButton.setBackgrounds(DrawableIds.panelToggleButton,DrawableIds.panelToggleButtonPressed);
        panelToggleButton.setOnClickListener(panelToggleListener);
        panelLayout.addView(panelToggleButton, new AbsoluteLayout.LayoutParams(
				50,480,            // width,height
				460,0));          // offset x, offset y

        // back
        PressableButton panelBackButton = new PressableButton(context);
        panelBackButton.setBackgrounds(DrawableIds.panelBackButton,DrawableIds.panelBackButtonPressed);
        panelBackButton.setOnClickListener(panelBackListener);
        panelLayout.addView(panelBackButton, new AbsoluteLayout.LayoutParams(
				240,80,            // width,height
				550,15));          // offset x, offset y

        // sound
        soundToggle = new SwitchButton(context);
        soundToggle.setBackgrounds(DrawableIds.soundSwitch,DrawableIds.soundSwitchPressed,DrawableIds.soundSwitchSelected);
        soundToggle.setOnClickListener(soundToggleListener);
        panelLayout.addView(soundToggle, new AbsoluteLayout.LayoutParams(
				250,80,            // width,height
				520,105));        // offset x, offset y
        // Each switch starts in the state read from preferences.
        soundToggle.setOn(soundOn);

        // vibration
        vibrationToggle = new SwitchButton(context);
        vibrationToggle.setBackgrounds(DrawableIds.vibrationSwitch,DrawableIds.vibrationSwitchPressed,DrawableIds.vibrationSwitchSelected);
        vibrationToggle.setOnClickListener(vibrationToggleListener);
        panelLayout.addView(vibrationToggle, new AbsoluteLayout.LayoutParams(
				310,80,            // width,height
				520,190));        // offset x, offset y
        vibrationToggle.setOn(vibrationOn);

        // speed easy
        speedEasyToggle = new SwitchButton(context);
        // For all three speed switches, the pressed drawable doubles as the selected one.
        speedEasyToggle.setBackgrounds(DrawableIds.speedEasySwitch,DrawableIds.speedEasySwitchPressed,DrawableIds.speedEasySwitchPressed);
        speedEasyToggle.setOnClickListener(speedEasyListener);
        panelLayout.addView(speedEasyToggle, new AbsoluteLayout.LayoutParams(
				 96,80,            // width,height
				 508,300));        // offset x, offset y

        // speed medium
        speedMediumToggle = new SwitchButton(context);
        speedMediumToggle.setBackgrounds(DrawableIds.speedMediumSwitch,DrawableIds.speedMediumSwitchPressed,DrawableIds.speedMediumSwitchPressed);
        speedMediumToggle.setOnClickListener(speedMediumListener);
        panelLayout.addView(speedMediumToggle, new AbsoluteLayout.LayoutParams(
				 96,80,            // width,height
				 606,300));        // offset x, offset y

        // speed hard
        speedHardToggle = new SwitchButton(context);
        speedHardToggle.setBackgrounds(DrawableIds.speedHardSwitch,DrawableIds.speedHardSwitchPressed,DrawableIds.speedHardSwitchPressed);
        speedHardToggle.setOnClickListener(speedHardOptionListener);
        panelLayout.addView(speedHardToggle, new AbsoluteLayout.LayoutParams(
				 96,80,            // width,height
				 704,300));        // offset x, offset y

        // start
        PressableButton panelStartButton = new PressableButton(context);
        panelStartButton.setBackgrounds(DrawableIds.panelStartButton,DrawableIds.panelStartButtonPressed);
        panelStartButton.setOnClickListener(panelStartListener);
        panelLayout.addView(panelStartButton, new AbsoluteLayout.LayoutParams(
				240,80,            // width,height
				595,395));        // offset x, offset y

        // the panel
		panelWindow = new PopupWindow(panelLayout,800,480,false);
		panelWindow.setAnimationStyle(android.R.style.Animation_Translucent);

		// the maze
        mazeView = new MazeView(context);
        mazeView.game = this;
        // The maze takes 430x430 at 35,25, inside the area the flash image later covers.
        boardLayout.addView(mazeView, new AbsoluteLayout.LayoutParams(
				430,430,            // width,height
				35,25));          // offset x, offset y

		// the goal view
        goalView = new ToggleView(context);
        // Placed at -100,-100, outside the board, so it stays out of sight until moved.
        boardLayout.addView(goalView, new AbsoluteLayout.LayoutParams(
				50,50,              // width,height
				-100,-100));        // offset x, offset y

		// the player
        player = new MazePlayerView(context);
        player.setGame(this);
        boardLayout.addView(player, new AbsoluteLayout.LayoutParams(
				50,50,              // width,height
				-100,-100));        // offset x, offset y

	    // start at the first level
        mazeView.level = 1;
        mazeView.elapsed = 0;

        // set the size of the maze
		mazeView.mazeCols = 8;
		mazeView.mazeRows = 8;
		mazeView.stepSize = 3;

		// generate the maze
		mazeView.showingSolution = false;
		mazeView.generateMaze();

        // the direction indicator
		player.direction = 3;
		player.pendingDirection = 10;
		player.showIdleFrame();
		player.setVisibility(View.VISIBLE);

		// go !
		if (soundOn) {
			SoundEffects.play(SoundEffects.startSound);
		}

        // set the speed toggles
        speedEasyToggle.setOn(false);
        speedMediumToggle.setOn(false);
        speedHardToggle.setOn(false);

        // set the speed toggle and update the player
        if (speedLevel == 1) {
        	speedEasyToggle.setOn(true);
        	player.stepFrames = 9;
        }
        if (speedLevel == 2) {
        	speedMediumToggle.setOn(true);
        	player.stepFrames = 7;
        }
        if (speedLevel == 3) {
        	speedHardToggle.setOn(true);
        	player.stepFrames = 5;
        }

    	// endlessly repeating, reversing animation
        spinAnimation = AnimationUtils.loadAnimation(context, AnimationIds.spin);
        // With REVERSE, each cycle plays forward and then backward.
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setRepeatMode(Animation.REVERSE);

        // flash image over the maze
        flashImage = new ImageView(context);
        flashImage.setBackgroundResource(DrawableIds.flash);
        // 480x480 at 10,0, over the maze area. It stays invisible until a flash shows it, and
        // stepUp, stepLevel and stepDown hide it again.
        boardLayout.addView(flashImage, new AbsoluteLayout.LayoutParams(
                                480,480,      // width,height
	 		 			               10, 0));     // offset x, offset y
        flashImage.setVisibility(View.INVISIBLE);

	  	// animation for "flash"
        flashAnimation = AnimationUtils.loadAnimation(context, AnimationIds.flashOut);
        flashAnimation.setInterpolator(new AnticipateInterpolator());
        // FlashEndListener is told whenever a run of this animation ends.
        flashAnimation.setAnimationListener(new FlashOutEndListener(this));

    }

    //================================================================
    // This method shows the slot buttons again.
    //================================================================
    private void showSlotButtons() {

        // A new maze starts with the solution hidden and all three slot buttons usable again.
        mazeView.showingSolution = false;

        hintAvailable = true;

        // show the toggles
        slotOneButton.setVisibility(View.VISIBLE);
        slotTwoButton.setVisibility(View.VISIBLE);
        slotThreeButton.setVisibility(View.VISIBLE);
    }

    //==============================================================================================
    // This method shows the top window with the ad, once the ad has loaded.
    //==============================================================================================
    public final void showTopWindow() {
 			// Until an ad has loaded, this call does nothing. The metrics are refreshed first so
 			// the popup uses the current centering offsets.
 			if (adLoaded && adView != null && topWindow != null)
 			{
 	 			updateScreenMetrics();
 	 			// NO_GRAVITY takes x and y from the top-left. On a 1280x720 screen the banner goes
 	 			// to 240,120, and on a screen smaller than 800x480 the offsets are negative.
 	 			topWindow.showAtLocation(boardLayout, Gravity.NO_GRAVITY, 0 + offsetX, 0 + offsetY);
 	 			topWindow.update();
 			}
  	}

    //================================================================
    // This method stops the movement and clears the pending direction.
    //================================================================
    public final void onDirectionReleased(int dir) {

	    // kill the movement ...
	  	moveController.stop();

		// Only the direction that the released button queued is cleared.
		if (dir == 1) {
		      if (player.pendingDirection == 4)
		    	  player.pendingDirection = 10;
		}
		if (dir == 2) {
		      if (player.pendingDirection == 2)
		    	  player.pendingDirection = 10;
		}
		if (dir == 3) {
		      if (player.pendingDirection == 1)
		    	  player.pendingDirection = 10;
		}
		if (dir == 4) {
		      if (player.pendingDirection == 3)
		    	  player.pendingDirection = 10;
		}

	}

    //================================================================
    // This method hides the top window.
    //================================================================
 	public final void hideTopWindow() {
		// Dismisses only while showing, so repeated calls are harmless. topWindow is created in
		// the constructor, so it is never null here.
		if (topWindow.isShowing()) {
			topWindow.dismiss();
		}
	}

    //================================================================
    // This method advances to the next level.
    //================================================================
    public final void stepUp() {

    	// vibration ?
    	if (vibrationOn && MainMenuView.vibrator != null) {
    		// A 30 ms pulse, only with vibration enabled and a vibrator present.
    		MainMenuView.vibrator.vibrate(30);
    	}

    	// hide image ?
    	if (flashImage.isShown()) {
    		flashImage.setVisibility(View.INVISIBLE);
    	}

       	// trigger the next level
      	mazeView.game.hideTopWindowHandler.sendEmptyMessageDelayed(0, 10);
      	// Message 0 reaches hideTopWindowHandler after a 10 ms delay.
      	mazeView.animating = false;
        // mazeView.game is this board, set in the constructor, so mazeView.game.level and level are
        // the same field.
        mazeView.level = mazeView.level + 1;

        // set the maximum possible ...
        if (mazeView.level > 99) {
        	// The cap at 99 keeps the level within the indicator's two digits. Stepping up from 99
        	// stays at 99.
        	mazeView.level = 99;
        }

        // update game level
        mazeView.game.level = mazeView.level;
        mazeView.game.indicator.setValue(mazeView.game.level);

        // show the slot buttons
        mazeView.game.showSlotButtons();

        // generate a new maze
        mazeView.generateMaze();

		// the direction indicator
		mazeView.game.player.direction = 3;
		mazeView.game.player.pendingDirection = 10;
		mazeView.game.player.showIdleFrame();
		mazeView.game.player.setVisibility(View.VISIBLE);

    }

    //================================================================
    // This method restarts the current level.
    //================================================================
    public final void stepLevel() {

    	// vibration ?
    	if (vibrationOn && MainMenuView.vibrator != null) {
    		MainMenuView.vibrator.vibrate(30);
    	}

    	// hide image ?
    	if (flashImage.isShown()) {
    		flashImage.setVisibility(View.INVISIBLE);
    	}

       	// trigger the level
      	mazeView.game.hideTopWindowHandler.sendEmptyMessageDelayed(0, 10);
        // Unlike stepUp, the level stays the same, and only a fresh maze is generated.
        mazeView.animating = false;

        // set the maximum possible ...
        if (mazeView.level > 99) {
        	mazeView.level = 99;
        }

        // update game level
        mazeView.game.level = mazeView.level;
        mazeView.game.indicator.setValue(mazeView.game.level);

        // show the slot buttons
        mazeView.game.showSlotButtons();

        // generate a new maze
        mazeView.generateMaze();

		// the direction indicator
		mazeView.game.player.direction = 3;
		mazeView.game.player.pendingDirection = 10;
		mazeView.game.player.showIdleFrame();
		mazeView.game.player.setVisibility(View.VISIBLE);

    }

    //================================================================
    // This method goes back one level.
    //================================================================
    public final void stepDown() {

    	// hide image ?
    	if (flashImage.isShown()) {
    		flashImage.setVisibility(View.INVISIBLE);
    	}

    	// trigger the previous level
      	mazeView.game.hideTopWindowHandler.sendEmptyMessageDelayed(0, 10);
        // Unlike stepUp and stepLevel, this method does not vibrate.
        mazeView.animating = false;
        // Going down from level 1 gives 0, which the check below raises back to 1.
        mazeView.level = mazeView.level - 1;

        // set the minimum possible ...
        if (mazeView.level <= 0) {
        	mazeView.level = 1;
        }

      	// update game level
        mazeView.game.level = mazeView.level;
        mazeView.game.indicator.setValue(mazeView.game.level);

        // show the slot buttons
        mazeView.game.showSlotButtons();

        // generate a new maze
        mazeView.generateMaze();

		// the direction indicator
		mazeView.game.player.direction = 3;
		mazeView.game.player.pendingDirection = 10;
		mazeView.game.player.showIdleFrame();
		mazeView.game.player.setVisibility(View.VISIBLE);
    }


    //================================================================
    // This method hides the first slot choice marker.
    //================================================================
    public final void hideSlotOne() {
    	slotOneButton.setVisibility(View.INVISIBLE);
    	// Each slot press hides its button and toggles the solution once. The buttons come back
    	// only through showSlotButtons on the next level change.
    	mazeView.toggleSolution();
	}

    //================================================================
    // This method hides the second slot choice marker.
    //================================================================
    public final void hideSlotTwo() {
    	slotTwoButton.setVisibility(View.INVISIBLE);
    	mazeView.toggleSolution();
	}

    //================================================================
    // This method hides the third slot choice marker.
    //================================================================
    public final void hideSlotThree() {
    	slotThreeButton.setVisibility(View.INVISIBLE);
    	mazeView.toggleSolution();
	}

	//================================================================
	// This method moves the player up.
	//================================================================
	public final void moveUp() {

		// in case we didn't start properly ...
		if (mazeView != null && player != null && mazeView.state == 2) {

			// register the direction
			player.pendingDirection = 1;

			// Moves run only in maze state 2. The direction is recorded before the move is tried
			// and stays recorded even if tryMove refuses it.
			if (player.tryMove(1)) {

				// running is set before start. The pump runs and the vibration fires only for
				// accepted moves.
				moveController.running = true;
				moveController.start();

				// vibration plays only if enabled
		    	if (vibrationOn && MainMenuView.vibrator != null)
			   	{
			   		MainMenuView.vibrator.vibrate(30);
			   	}

			}

		}

	}

	//================================================================
	// This method moves the player right.
	//================================================================
	public final void moveRight() {

		// in case we didn't start properly ...
		if (mazeView != null && player != null && mazeView.state == 2) {

			// register the direction
			player.pendingDirection = 2;

			if (player.tryMove(2)) {

				moveController.running = true;
				moveController.start();

				// vibration plays only if enabled
		    	if (vibrationOn && MainMenuView.vibrator != null)
			   	{
			   		MainMenuView.vibrator.vibrate(30);
			   	}

			}

		}
	}

	//================================================================
	// This method moves the player left.
	//================================================================
	public final void moveLeft() {

		// in case we didn't start properly ...
		if (mazeView != null && player != null && mazeView.state == 2) {

			// register the direction
			player.pendingDirection = 4;

			if (player.tryMove(4)) {

				moveController.running = true;
				moveController.start();

				// vibration plays only if enabled
		    	if (vibrationOn && MainMenuView.vibrator != null)
			   	{
			   		MainMenuView.vibrator.vibrate(30);
			   	}

			}

		}
	}

	//================================================================
	// This method moves the player down.
	//================================================================
	public final void moveDown() {

		// in case we didn't start properly ...
		if (mazeView != null && player != null && mazeView.state == 2) {

			// register the direction
			player.pendingDirection = 3;

			if (player.tryMove(3)) {

				moveController.running = true;
				moveController.start();

				// vibration plays only if enabled
		    	if (vibrationOn && MainMenuView.vibrator != null)
			   	{
			   		MainMenuView.vibrator.vibrate(30);
			   	}

			}
		}
	}

	//===========================================================================================
    // Update the metrics from the device and center the 800 x 480 board
	//===========================================================================================
	public final void updateScreenMetrics() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // A fresh local DisplayMetrics, so the metrics field set in the constructor is not
        // updated.
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
		this.screenHeight = metrics.heightPixels;
	    // Integer centering: 1280x720 gives offsets 240 and 120, and 854x480 gives 27 and 0.
	    // Screens smaller than the board give negative offsets.
	    this.offsetX = (screenWidth - 800) / 2;
	    this.offsetY = (screenHeight - 480) / 2;
	}

}
