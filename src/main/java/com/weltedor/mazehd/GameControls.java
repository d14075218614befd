/*
 * Builds and drives the maze game's control board, a fixed-size absolute layout holding the level
 * counter, level and hint buttons, four direction buttons, a menu button, the maze, goal marker
 * and player views, and a flash overlay, plus two popups for a banner ad and the options panel.
 * Sound, vibration and speed are read from shared preferences at construction and kept in public
 * fields that the separate listener classes read and change. Each listener holds this object and
 * calls back into its methods: direction presses queue a pendingDirection and start moveController
 * when the player can move, releases stop it, and the level and hint buttons forward to the maze
 * view. Every board position is a design coordinate multiplied by scale.
 */
package com.weltedor.mazehd;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.weltedor.mazeview.ButtonView;
import com.weltedor.mazeview.Config;
import com.weltedor.mazeview.ImageButton;
import com.weltedor.mazeview.MazePlayerView;
import com.weltedor.mazeview.TimerView;
import com.weltedor.mazeview.ToggleImageButton;

import java.util.Random;

public final class GameControls extends LinearLayout {
	
	public Context context;
	ZGame1Activity activity;
	
	DisplayMetrics metrics;
	/**
	 * Top-left offsets for the ad popup, recomputed by updateScreenMetrics each time showAdPopup
	 * shows it.
	 */
	int popupX, popupY;
	/**
	 * Copied from Config.scale when the object is created; each design coordinate below is
	 * multiplied by it and truncated to int, so with a scale of 1.5 the x of 617 becomes 925.
	 */
	double scale = Config.scale;
	AdListener adListener = new AdLoadListener(this);
	
	/**
	 * These defaults hold only until the constructor loads the saved options.
	 */
	public boolean soundEnabled = true;
	public boolean vibrationEnabled = true;
	/**
	 * The values 1, 2 and 3 select the easy, medium and hard toggles and set stepsPerMove to 9, 7
	 * and 5.
	 */
	public int speedLevel = 2;
	public int currentLevel = 1;
	
	/**
	 * FlashAnimationListener sets this back to false when the fade animation ends.
	 */
	public boolean flashing = false;
	boolean ready = true;
	public AdShowHandler adShowHandler = new AdShowHandler(this);
	public AdDismissHandler adDismissHandler = new AdDismissHandler(this);
	
	/**
	 * Set to true by AdLoadListener once the banner loads; until then, showAdPopup does nothing.
	 */
	public boolean adLoaded = false;
	public int adRetries = 0;	
	public PopupWindow adPopup;
	public AdView adView = null;	
	
	boolean paused = false;
	
	Resources resources = getResources();
	Random random = new Random(System.currentTimeMillis());
	public int screenWidth;
	public int screenHeight;	
	
	/**
	 * The constructor creates all three views; the press methods check for the null defaults.
	 */
	public MazeView mazeView = null;
	public MazePlayerView playerView = null;
	public ButtonView goalMarker = null;	
	
	AbsoluteLayout boardLayout;

	public LinearLayout adContainer;
	public TimerView levelDisplay;
	ImageButton previousButton;
	ImageButton nextButton;
	ImageButton hintOneButton;
	ImageButton hintTwoButton;
	ImageButton hintThreeButton;
	ImageButton directionOneButton;
	ImageButton directionThreeButton;
	ImageButton directionFourButton;
	ImageButton directionTwoButton;
	ImageButton menuButton;	
	public AbsoluteLayout speedPanel;
	PopupWindow speedPopup;
	ToggleImageButton soundToggle;
	ToggleImageButton vibrationToggle;
	ToggleImageButton speedEasy;
	ToggleImageButton speedMedium;
	ToggleImageButton speedHard;	
	
	Animation pulseAnimation;
	public ImageView flashImage;
	Animation fadeAnimation;	
	
	/**
	 * Field initializers, including the listener fields declared after this constructor, run after
	 * super(context) and before the rest of this body, so every listener passed to
	 * setOnClickListener or setOnTouchListener below already exists.
	 */
	public GameControls(Context context) {
		
		super(context);
		this.setGravity(Gravity.CENTER);
		
		boardLayout = new AbsoluteLayout(context);
		// The board takes the full design screen size from Config, unscaled, anchored at 0,0.
		AbsoluteLayout.LayoutParams boardLP = new AbsoluteLayout.LayoutParams(Config.screenWidth, Config.screenHeight, 0, 0);
		this.addView(boardLayout, boardLP);
		
		// The context must be a ZGame1Activity; any other Context makes this cast throw
		// ClassCastException.
		activity = (ZGame1Activity)context;
		this.context = context;
		
		// Options come from the private preferences named by Config.optionKey; a missing key falls
		// back to sound on, vibration on and speed 2.
		SharedPreferences options = activity.getSharedPreferences(Config.optionKey, Context.MODE_PRIVATE);
		soundEnabled = options.getBoolean("SOUND", true);
		vibrationEnabled = options.getBoolean("VIBRATION", true);
		speedLevel = options.getInt("SPEED", 2);
		
        // Stored in the metrics field; updateScreenMetrics reads fresh metrics into a local of the
        // same name and leaves this field as it is.
        metrics = this.getResources().getDisplayMetrics();
		
		adContainer = new LinearLayout(this.getContext());
		adContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		// The popup is 480 by 90 design units, scaled, and the false argument makes it
		// non-focusable.
		adPopup = new PopupWindow(adContainer, (int)(480 * scale), (int)(90 * scale), false);
		adPopup.setAnimationStyle(android.R.style.Animation_Translucent);
		
		adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// The banner reports loading through adListener, which sets adLoaded.
		adView.setAdListener(adListener);
		adContainer.addView(adView, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
        
		boardLayout.setBackgroundResource(DrawableRes.BOARD);
		
		levelDisplay = new TimerView(context);
		// Two digits for the level number.
		levelDisplay.digitCount = 2;
		boardLayout.addView(levelDisplay, new AbsoluteLayout.LayoutParams((int) (64 * scale), (int) (60 * scale), (int) (617 * scale), (int) (52 * scale)));
		// currentLevel is never read from preferences, so the display always shows 1 at construction.
		levelDisplay.setValue(currentLevel);
		
        previousButton = new ImageButton(context);
        previousButton.setImages(DrawableRes.PREV_UP, DrawableRes.PREV_DOWN);
        previousButton.setOnClickListener(previousClick);
		boardLayout.addView(previousButton, new AbsoluteLayout.LayoutParams((int) (75 * scale), (int) (75 * scale), (int) (538 * scale), (int) (47 * scale)));
        
        nextButton = new ImageButton(context);
        nextButton.setImages(DrawableRes.NEXT_UP, DrawableRes.NEXT_DOWN);
        nextButton.setOnClickListener(nextClick);
		boardLayout.addView(nextButton, new AbsoluteLayout.LayoutParams((int) (75 * scale), (int) (75 * scale), (int) (684 * scale), (int) (47 * scale)));        
	    
        hintOneButton = new ImageButton(context);
        hintOneButton.setImages(DrawableRes.HINT_UP, DrawableRes.HINT_DOWN);
        hintOneButton.setOnClickListener(hintOneClick);
		// The three hint buttons share a size and y and sit 85 design units apart, at x 520, 605
		// and 690.
		boardLayout.addView(hintOneButton, new AbsoluteLayout.LayoutParams((int) (86 * scale), (int) (65 * scale), (int) (520 * scale), (int) (163 * scale)));
        
        hintTwoButton = new ImageButton(context);
        hintTwoButton.setImages(DrawableRes.HINT_UP, DrawableRes.HINT_DOWN);
        hintTwoButton.setOnClickListener(hintTwoClick);
		boardLayout.addView(hintTwoButton, new AbsoluteLayout.LayoutParams((int) (86 * scale), (int) (65 * scale), (int) (605 * scale), (int) (163 * scale)));
        
        hintThreeButton = new ImageButton(context);
        hintThreeButton.setImages(DrawableRes.HINT_UP, DrawableRes.HINT_DOWN);
        hintThreeButton.setOnClickListener(hintThreeClick);
		boardLayout.addView(hintThreeButton, new AbsoluteLayout.LayoutParams((int) (86 * scale), (int) (65 * scale), (int) (690 * scale), (int) (163 * scale)));        
        
        // Direction buttons use touch listeners rather than click listeners, so both press and
        // release are seen; one and three share x 645 at y 246 and 404, and four and two share y
        // 326 at x 564 and 724.
        directionOneButton = new ImageButton(context);
        directionOneButton.setImages(DrawableRes.DIR_ONE_UP, DrawableRes.DIR_ONE_DOWN);
        directionOneButton.setOnTouchListener(directionOneTouch);
		boardLayout.addView(directionOneButton, new AbsoluteLayout.LayoutParams((int) (76 * scale), (int) (76 * scale), (int) (645 * scale), (int) (246 * scale)));        
	    
        directionThreeButton = new ImageButton(context);
        directionThreeButton.setImages(DrawableRes.DIR_THREE_UP, DrawableRes.DIR_THREE_DOWN);
        directionThreeButton.setOnTouchListener(directionThreeTouch);        
		boardLayout.addView(directionThreeButton, new AbsoluteLayout.LayoutParams((int) (76 * scale), (int) (76 * scale), (int) (645 * scale), (int) (404 * scale)));        
	    
        directionFourButton = new ImageButton(context);
        directionFourButton.setImages(DrawableRes.DIR_FOUR_UP, DrawableRes.DIR_FOUR_DOWN);
        directionFourButton.setOnTouchListener(directionFourTouch);        
		boardLayout.addView(directionFourButton, new AbsoluteLayout.LayoutParams((int) (76 * scale), (int) (76 * scale), (int) (564 * scale), (int) (326 * scale)));        
	    
        directionTwoButton = new ImageButton(context);
        directionTwoButton.setImages(DrawableRes.DIR_TWO_UP, DrawableRes.DIR_TWO_DOWN);
        directionTwoButton.setOnTouchListener(directionTwoTouch);        
		boardLayout.addView(directionTwoButton, new AbsoluteLayout.LayoutParams((int) (76 * scale), (int) (76 * scale), (int) (724 * scale), (int) (326 * scale)));        
	    
        menuButton = new ImageButton(context);
        menuButton.setImages(DrawableRes.MENU_UP, DrawableRes.MENU_DOWN);
        menuButton.setOnClickListener(menuClick);        
		boardLayout.addView(menuButton, new AbsoluteLayout.LayoutParams((int) (90 * scale), (int) (90 * scale), (int) (483 * scale), (int) (397 * scale)));        
	    
        // The options panel is shown only through speedPopup and is never added to the board.
        speedPanel = new  AbsoluteLayout(context);
        speedPanel.setBackgroundResource(DrawableRes.SPEED_PANEL_BG);
        
        ImageButton backButton = new ImageButton(context);
        backButton.setImages(DrawableRes.BACK_UP, DrawableRes.BACK_DOWN);
        backButton.setOnClickListener(backClick);        
        // The back button is a narrow strip of 50 by 480 design units at x 460, with its top edge
        // at 0.
        speedPanel.addView(backButton, new AbsoluteLayout.LayoutParams((int) (50 * scale), (int) (480 * scale), (int) (460 * scale), 0));        

        ImageButton retryButton = new ImageButton(context);
        retryButton.setImages(DrawableRes.RETRY_UP, DrawableRes.RETRY_DOWN);
        retryButton.setOnClickListener(retryClick);        
        speedPanel.addView(retryButton, new AbsoluteLayout.LayoutParams((int) (240 * scale), (int) (80 * scale), (int) (550 * scale), (int) (15 * scale)));        

        soundToggle = new ToggleImageButton(context);
        // The sound and vibration toggles take a separate third image, while the speed toggles
        // below reuse their on image as the third.
        soundToggle.setImages(DrawableRes.SOUND_OFF, DrawableRes.SOUND_ON, DrawableRes.SOUND_DISABLED);
        soundToggle.setOnClickListener(soundToggleClick);        
        speedPanel.addView(soundToggle, new AbsoluteLayout.LayoutParams((int) (250 * scale), (int) (80 * scale), (int) (520 * scale), (int) (105 * scale)));
        // The checked state starts from the loaded preference; the vibration toggle below does the
        // same.
        soundToggle.setChecked(soundEnabled);
        
        vibrationToggle = new ToggleImageButton(context);
        vibrationToggle.setImages(DrawableRes.VIBRATION_OFF, DrawableRes.VIBRATION_ON, DrawableRes.VIBRATION_DISABLED);
        vibrationToggle.setOnClickListener(vibrationToggleClick);        
        speedPanel.addView(vibrationToggle, new AbsoluteLayout.LayoutParams((int) (310 * scale), (int) (80 * scale), (int) (520 * scale), (int) (190 * scale)));
        vibrationToggle.setChecked(vibrationEnabled);
        
        speedEasy = new ToggleImageButton(context);
        speedEasy.setImages(DrawableRes.EASY_OFF, DrawableRes.EASY_ON, DrawableRes.EASY_ON);
        speedEasy.setOnClickListener(speedEasyClick);        
        speedPanel.addView(speedEasy, new AbsoluteLayout.LayoutParams((int) (96 * scale), (int) (80 * scale), (int) (508 * scale), (int) (300 * scale)));

        speedMedium = new ToggleImageButton(context);
        speedMedium.setImages(DrawableRes.MEDIUM_OFF, DrawableRes.MEDIUM_ON, DrawableRes.MEDIUM_ON);
        speedMedium.setOnClickListener(speedMediumClick);        
        speedPanel.addView(speedMedium, new AbsoluteLayout.LayoutParams((int) (96 * scale), (int) (80 * scale), (int) (606 * scale), (int) (300 * scale)));

        speedHard = new ToggleImageButton(context);
        speedHard.setImages(DrawableRes.HARD_OFF, DrawableRes.HARD_ON, DrawableRes.HARD_ON);
        speedHard.setOnClickListener(speedHardClick);        
        speedPanel.addView(speedHard, new AbsoluteLayout.LayoutParams((int) (96 * scale), (int) (80 * scale), (int) (704 * scale), (int) (300 * scale)));
        
        ImageButton resumeButton = new ImageButton(context);
        resumeButton.setImages(DrawableRes.RESUME_UP, DrawableRes.RESUME_DOWN);
        resumeButton.setOnClickListener(resumeClick);        
        speedPanel.addView(resumeButton, new AbsoluteLayout.LayoutParams((int) (240 * scale), (int) (80 * scale), (int) (595 * scale), (int) (395 * scale)));        
        
        // The options popup has the full board size and is non-focusable.
        speedPopup = new PopupWindow(speedPanel, Config.screenWidth, Config.screenHeight, false);
        speedPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        
		mazeView = new MazeView(context);
		mazeView.setScreen(this);
		// The maze is 430 by 430 design units but is placed at Config.tileSize and
		// Config.iconSize, which are used as they are, without scale.
		boardLayout.addView(mazeView, new AbsoluteLayout.LayoutParams((int) (430 * scale), (int) (430 * scale), Config.tileSize, Config.iconSize));
		
		goalMarker = new ButtonView(context);
		// The goal marker and player start at -100 design units, outside the visible board, until they
		// are positioned elsewhere.
		boardLayout.addView(goalMarker, new AbsoluteLayout.LayoutParams((int) (50 * scale), (int) (50 * scale), (int) (-100 * scale), (int) (-100 * scale)));
		
		playerView = new MazePlayerView(context);
		playerView.setGame(this);
		boardLayout.addView(playerView, new AbsoluteLayout.LayoutParams((int) (50 * scale), (int) (50 * scale), (int) (-100 * scale), (int) (-100 * scale)));
		
		// Called only after the goal marker and player views are on the board.
		mazeView.resetGame();
		
		// MainMenuLayout2.sharedSoundPlayer is used directly, so it must already be set whenever
		// sound is on.
		if (soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.INTRO); }
		
		// All three speed toggles are cleared first, then at most one is checked below; a saved
		// speed outside 1 to 3 leaves them all unchecked and stepsPerMove at the player view's own
		// value.
		speedEasy.setChecked(false);
		speedMedium.setChecked(false);
		speedHard.setChecked(false);		
		
		if (speedLevel == 1) {
			speedEasy.setChecked(true);
			playerView.stepsPerMove = 9;
		}
		
		if (speedLevel == 2) {
			speedMedium.setChecked(true);
			playerView.stepsPerMove = 7;
		}
		
		if (speedLevel == 3) {
			speedHard.setChecked(true);
			playerView.stepsPerMove = 5;
		}
		
		pulseAnimation = AnimationUtils.loadAnimation(context, AnimRes.PULSE);
		// Loaded and set to repeat forever, reversing each cycle, but not started here.
		pulseAnimation.setRepeatCount(Animation.INFINITE);
		pulseAnimation.setRepeatMode(Animation.REVERSE);
		
		flashImage = new ImageView(context);
		flashImage.setBackgroundResource(DrawableRes.FLASH);
		// The flash overlay covers 480 by 480 design units at x 10 and starts hidden.
		boardLayout.addView(flashImage, new AbsoluteLayout.LayoutParams((int) (480 * scale), (int) (480 * scale), (int) (10 * scale), 0));
		flashImage.setVisibility(View.INVISIBLE);
		
		fadeAnimation = AnimationUtils.loadAnimation(context, AnimRes.FADE);
		// The fade animation is not started here; when it ends, FlashAnimationListener hides
		// flashImage and clears flashing.
		fadeAnimation.setInterpolator(new AnticipateInterpolator());
		fadeAnimation.setAnimationListener(new FlashAnimationListener(this));		
		
	}	
	
	public OnClickListener previousClick = new PreviousLevelClickListener(this);
	
	public OnClickListener nextClick = new NextLevelClickListener(this);
	
	public OnClickListener hintOneClick = new HintOneClickListener(this);	
	
	boolean hintAvailable = true;
	
	public OnClickListener hintTwoClick = new HintTwoClickListener(this);
	
	public OnClickListener hintThreeClick = new HintThreeClickListener(this);

	public OnClickListener menuClick = new PopupOpenListener(this);
	
	public OnClickListener backClick = new PopupDismissListener(this);
	
	public OnClickListener retryClick = new PopupRestartListener(this);
	
	public OnClickListener popupDismissClick = new PopupDismissClickListener(this);
	
	public OnClickListener soundToggleClick = new SoundToggleClickListener(this);
	
	public OnClickListener vibrationToggleClick = new VibrationToggleClickListener(this);	
	
	public OnClickListener speedEasyClick = new SpeedEasyClickListener(this);
	
	public OnClickListener speedMediumClick = new SpeedMediumClickListener(this);	

	public OnClickListener speedHardClick = new SpeedHardClickListener(this);
	
	public OnClickListener resumeClick = new ActivityCallClickListener(this);
	
	public OnTouchListener directionOneTouch = new DirectionOneTouchListener(this);
	
	public OnTouchListener directionThreeTouch = new DirectionThreeTouchListener(this);
	
	public OnTouchListener directionFourTouch = new DirectionFourTouchListener(this);
	
	public OnTouchListener directionTwoTouch = new DirectionTwoTouchListener(this);

	/**
	 * The press methods start this after a successful move, and resetDirection stops it on every
	 * release.
	 */
	public AnimationHandler moveController = new AnimationHandler(this);
	
	public InputEnableHandler hintTimer = new InputEnableHandler(this);
	
	/**
	 * Shows the banner only once adLoaded is true and adView exists; the offsets are recomputed
	 * first, so any display change since the last call is picked up.
	 */
	public final void showAdPopup() {
		
		if (adLoaded) {

			if (adView != null) {
				
				updateScreenMetrics();
			    		    
			    adPopup.showAtLocation(boardLayout, Gravity.NO_GRAVITY, popupX, popupY);
				adPopup.update();
				
			}
			
		}
		
	}

	/**
	 * Called on button release. It stops the repeats and clears pendingDirection only when it is
	 * the direction the released button queued.
	 */
	public final void resetDirection(int direction) {
		
		// The stop runs on every release, before and regardless of the pending check below.
		moveController.stop();				
		
		// The argument uses the numbering the release listeners pass, not pendingDirection's: 1
		// clears 4, 2 clears 2, 3 clears 1 and 4 clears 3, so each button clears only the
		// direction its own press set. For example, pressing direction one sets 1, and its release
		// passes 3, which matches.
		if (direction == 1) {

  			// Any other pending value, such as one set by a different button still held, is left
  			// as it is.
  			if (playerView.pendingDirection == 4) { playerView.pendingDirection = 10; }
	  		
		} else if (direction == 2) {
			
  			if (playerView.pendingDirection == 2) { playerView.pendingDirection = 10; }
  			
		} else if (direction == 3) {
			
  			if (playerView.pendingDirection == 1) { playerView.pendingDirection = 10; }
  			
		} else if (direction == 4) {
			
  			if (playerView.pendingDirection == 3) { playerView.pendingDirection = 10; }
  			
		}		
		
	}
	
	public final void dismissAdPopup() {
		
		// The isShowing check makes this harmless to call while the popup is hidden.
		if (adPopup.isShowing()) { adPopup.dismiss(); }
		
	}

	public final void showNextLevel() {
		
		// A 30 ms buzz, only when vibration is on and a vibrator exists.
		if (vibrationEnabled) {
			
			if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }
			
		}
		
		// isShown is true only when the overlay and all its ancestors are visible; hiding it keeps
		// a running flash from carrying over into the new level.
		if (flashImage.isShown()) { flashImage.setVisibility(View.INVISIBLE); }				
		
		mazeView.nextLevel();		
	
	}

	/**
	 * Same as showNextLevel, except the maze calls repeatLevel.
	 */
	public final void restartLevel() {
		
		if (vibrationEnabled) {
			
			if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }
			
		}
		
		if (flashImage.isShown()) { flashImage.setVisibility(View.INVISIBLE); }				
		
		mazeView.repeatLevel();		
	
	}
	
	public final void showPreviousLevel() {
		
		// Unlike showNextLevel and restartLevel, going back does not vibrate.
		if (flashImage.isShown()) { flashImage.setVisibility(View.INVISIBLE); }				
		
		mazeView.previousLevel();
		
	}	
	

	public final void hideHintOneButton() {
		
		// Each hint button hides only itself before toggling the maze's solution; the other two
		// stay usable until showButtons runs.
		hintOneButton.setVisibility(View.INVISIBLE);
		mazeView.toggleSolution();
		
	}
	
	public final void hideHintTwoButton() {
		
		hintTwoButton.setVisibility(View.INVISIBLE);
		mazeView.toggleSolution();
		
	}
	
	public final void hideHintThreeButton() {
		
		hintThreeButton.setVisibility(View.INVISIBLE);
		mazeView.toggleSolution();
		
	}

	/**
	 * Resets showSolution and re-arms hintAvailable, which HintOneClickListener clears.
	 */
	public final void showButtons() {
		
		mazeView.showSolution = false;
		hintAvailable = true;
		// All three hint buttons come back, whichever ones were used.
		hintOneButton.setVisibility(View.VISIBLE);
		hintTwoButton.setVisibility(View.VISIBLE);
		hintThreeButton.setVisibility(View.VISIBLE);				
		
	}

	/**
	 * Input counts only while mazeView.state is 2. pendingDirection is set before tryMove, so it
	 * stays set even when the move fails. The move repeat and the 30 ms buzz happen only when
	 * tryMove succeeds.
	 */
	public final void pressDirectionFour() {
		
		// Returns without effect if either view is still null.
		if ( (mazeView != null) && (playerView != null)  ) {
			
			if (mazeView.state == 2) {
				
				playerView.pendingDirection = 4;
				
				if (playerView.tryMove(4)) {
					
					moveController.running = true;
					moveController.start();
					
					if (vibrationEnabled) {
						
						if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }						
						
					}
					
				}
				
			}
			
		}			

	}
	
	/**
	 * Same flow as pressDirectionFour with direction 2; its button's release arrives as
	 * resetDirection(2).
	 */
	public final void pressDirectionTwo() {
		
		if ( (mazeView != null) && (playerView != null)  ) {
			
			if (mazeView.state == 2) {				
				
				playerView.pendingDirection = 2;
				
				if (playerView.tryMove(2)) {
					
					moveController.running = true;
					moveController.start();
					
					if (vibrationEnabled) {
						
						if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }						
						
					}
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * Same flow as pressDirectionFour with direction 1; its button's release arrives as
	 * resetDirection(3).
	 */
	public final void pressDirectionOne() {
		
		if ( (mazeView != null) && (playerView != null)  ) {
			
			if (mazeView.state == 2) {				

				playerView.pendingDirection = 1;
				
				if (playerView.tryMove(1)) {
					
					moveController.running = true;
					moveController.start();
					
					if (vibrationEnabled) {
						
						if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }						
						
					}
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * Same flow as pressDirectionFour with direction 3; its button's release arrives as
	 * resetDirection(4).
	 */
	public final void pressDirectionThree() {
		
		if ( (mazeView != null) && (playerView != null)  ) {
			
			if (mazeView.state == 2) {				
				
				playerView.pendingDirection = 3;
				
				if (playerView.tryMove(3)) {
					
					moveController.running = true;
					moveController.start();
					
					if (vibrationEnabled) {
						
						if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }						
						
					}
					
				}
				
			}
			
		}
		
	}		

	// Offsets that center a board-sized popup on the display.
	public final void updateScreenMetrics() {
		
		// Queries the default display on every call instead of reusing the metrics field.
		Display display = ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	    DisplayMetrics metrics = new DisplayMetrics();
	    display.getMetrics(metrics);    
	    
	    screenWidth = metrics.widthPixels;
	    screenHeight = metrics.heightPixels;
	    
		// For example, a 1280 by 800 display with an 800 by 480 board gives popupX 240 and popupY
		// 160; a display smaller than the board gives negative offsets, and integer division drops
		// any odd pixel.
		popupX = (screenWidth - Config.screenWidth)/2;
		popupY = (screenHeight - Config.screenHeight)/2;
		
	}	
	
}
