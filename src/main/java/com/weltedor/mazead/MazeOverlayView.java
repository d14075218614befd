/*
 * Builds and runs the in-game maze screen: a fixed 800 by 480 layout holding the maze view, player
 * sprite, timer, score, level and hint displays, arrow buttons, a settings menu popup and an ad
 * banner popup. The constructor reads sound, vibration and speed from preferences and the best
 * score from the activity. It wires each control to a small listener object that holds this
 * overlay and calls back into its fields and methods, and it starts the first game. Arrow presses
 * go through startLeft and its siblings, which try a move and start moveController, and releases
 * go through onDirectionReleased. The end of the frame animation chain runs advanceLevel, and
 * hints go through refreshHintItems and enableHint.
 */
package com.weltedor.mazead;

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
import android.view.animation.OvershootInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weltedor.maze.ui.DigitView;
import com.weltedor.maze.ui.GameConfig;
import com.weltedor.maze.ui.MazePlayerView;
import com.weltedor.maze.ui.PressableButton;
import com.weltedor.maze.ui.ScoreView;
import com.weltedor.maze.ui.SwitchButton;
import com.weltedor.maze.ui.ToggleView;

import java.util.Random;

public final class MazeOverlayView extends LinearLayout {
	/**
	 * Set by AdStateListener when an ad loads; showAdPopup does nothing while this is false.
	 */
	public boolean adLoaded = false;
    public boolean autoPlay = false;
    public AdView adView = null;
    public ToggleView indicator = null;
    public LinearLayout adContainer;
	/**
	 * Settings menu covering the whole 800 by 480 area; ShowMenuClickListener opens it and most
	 * menu buttons dismiss it.
	 */
	PopupWindow menuPopup;
	public AbsoluteLayout menuLayout;
	Random random = new Random(System.currentTimeMillis());
	ZGame2Activity activity;
	AdListener adListener = new AdStateListener(this);
    /*main layout of the game overlay*/
    AbsoluteLayout mainLayout;
    public Context context;
    public TextView scoreView;
    public TextView bestScoreView;
    public boolean soundOn = true;
    public boolean vibrationOn = true;	
	/**
	 * Speed level 1, 2 or 3, read from the SPEED preference and changed by the speed switches; the
	 * constructor maps it to player.stepFrames.
	 */
	public int speed = 2;
	/**
	 * Mirrors mazeView.level; advanceLevel updates both together and shows the value in
	 * levelDisplay.
	 */
	public int level = 1;
	public boolean paused = false;
	public PopupWindow adPopup;
    /*maze view handling rendering of maze and player*/
    public MazeView2 mazeView = null;
    public MazePlayerView player = null;
    DisplayMetrics displayMetrics;
    public int screenWidth;
    public int screenHeight;
    boolean popupShown = false;
    public DigitView timeCounter;	
	/**
	 * Field initializers run after the LinearLayout super constructor, so getResources already has
	 * a context to use here.
	 */
	Resources resources = getResources();
	boolean ready = true;
	public ShowAdPopupHandler showAdPopupHandler = new ShowAdPopupHandler(this);
	public HideAdPopupHandler hideAdPopupHandler = new HideAdPopupHandler(this);
	public MazeOverlayView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		mainLayout = new AbsoluteLayout(context);
		// Every child below is placed at absolute pixel coordinates inside this 800 by 480 layout,
		// and the CENTER gravity set above centres that layout in the view.
		AbsoluteLayout.LayoutParams alp = new AbsoluteLayout.LayoutParams(800, 480, 0, 0);
		this.addView(mainLayout, alp);
        // The context must be a ZGame2Activity, or this cast throws. The preferences and rankStore
        // reads below depend on it.
        this.activity = (ZGame2Activity)context;
		this.context = context;
        SharedPreferences prefs = activity.getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE);
        soundOn = prefs.getBoolean("SOUND", true);
        vibrationOn = prefs.getBoolean("VIBRATION", true);
        speed = prefs.getInt("SPEED", 2);
        // The best score shown at start comes from rankStore.loadRanks; bestScoreView prints it as
        // text further down.
        this.bestScore = activity.rankStore.loadRanks();
        displayMetrics = getResources().getDisplayMetrics();
        adContainer = new LinearLayout(getContext());
        adContainer.setGravity(Gravity.CENTER);
        // The banner popup is 480 by 90 and created unfocusable (last argument false), so it does
        // not take key focus from the game.
        adPopup = new PopupWindow(adContainer, 480, 90, false);
        adPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Colour 0 is fully transparent, so only the banner's own pixels show over the game.
        adView.setBackgroundColor(0);
        adContainer.addView(adView, new AbsoluteLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
        mainLayout.setBackgroundResource(DrawableIds.gameBackground);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Integer arithmetic scales 14 by 240 over the screen density: 240 dpi gives 14, 160 dpi
		// gives 21, 320 dpi gives 10 (10.5 truncated), 480 dpi gives 7. This overwrites the
		// field's initial 14.
		textSize = 14*240/dm.densityDpi;;
		timeCounter = new DigitView(context);
        // timeCounter keeps a back reference to this overlay and shows three digits;
        // HintClickListener writes the reduced countdown into it.
        timeCounter.setGame(this);
        timeCounter.digits = 3;
        mainLayout.addView(timeCounter, new AbsoluteLayout.LayoutParams(96, 60, 660, 163));
        hintButton = new PressableButton(context);
        hintButton.setBackgrounds(DrawableIds.hint, DrawableIds.hintPressed);
		// hintClickListener is declared near the end of the class, but Java runs every field
		// initializer before this constructor body, so it is already set here; the same holds for
		// every listener field used below.
		hintButton.setOnClickListener(hintClickListener);
        mainLayout.addView(hintButton, new AbsoluteLayout.LayoutParams(86, 65, 535, 163));				

		levelDisplay = new ScoreView(context);
        levelDisplay.digitCount = 2;
        mainLayout.addView(levelDisplay, new AbsoluteLayout.LayoutParams(42, 40, 690, 29));
        // Two digits are enough because advanceLevel caps the level at 99.
        levelDisplay.setValue(1);

		scoreView = new TextView(context);
        scoreView.setTextSize(textSize);
        scoreView.setTextColor(0xffffffff);
        scoreView.setText("0");
        mainLayout.addView(scoreView, new AbsoluteLayout.LayoutParams(90, 26, 660, 72));

		bestScoreView = new TextView(context);
        bestScoreView.setTextSize(textSize);
        bestScoreView.setTextColor(0xffffffff);
        bestScoreView.setText(""+bestScore);
        mainLayout.addView(bestScoreView, new AbsoluteLayout.LayoutParams(90, 26, 660, 98));
		/*direction buttons on right part of screen*/
        upButton = new PressableButton(context);
        
        upButton.setBackgrounds(DrawableIds.arrowUp, DrawableIds.arrowUpPressed);
        // Arrows use touch listeners rather than click listeners, so each one sees both the press
        // that starts a move and the release that stops moveController.
        upButton.setOnTouchListener(upTouchListener);
        mainLayout.addView(upButton, new AbsoluteLayout.LayoutParams(76, 76, 645, 246));

		downButton = new PressableButton(context);
        downButton.setBackgrounds(DrawableIds.arrowDown, DrawableIds.arrowDownPressed);
        downButton.setOnTouchListener(downTouchListener);
        mainLayout.addView(downButton, new AbsoluteLayout.LayoutParams(76, 76, 645, 404));

		leftButton = new PressableButton(context);
        leftButton.setBackgrounds(DrawableIds.arrowLeft, DrawableIds.arrowLeftPressed);
        leftButton.setOnTouchListener(leftTouchListener);
        mainLayout.addView(leftButton, new AbsoluteLayout.LayoutParams(76, 76, 564, 326));

		rightButton = new PressableButton(context);
        rightButton.setBackgrounds(DrawableIds.arrowRight, DrawableIds.arrowRightPressed);
        rightButton.setOnTouchListener(rightTouchListener);
        mainLayout.addView(rightButton, new AbsoluteLayout.LayoutParams(76, 76, 724, 326));
	
        /*menu button at the bottom of the screen*/
		menuButton = new PressableButton(context);
        menuButton.setBackgrounds(DrawableIds.menu, DrawableIds.menuPressed);
        // The menu button opens menuPopup through ShowMenuClickListener, which first centres it
        // using updateScreenMetrics.
        menuButton.setOnClickListener(showMenuListener);
        mainLayout.addView(menuButton, new AbsoluteLayout.LayoutParams(90, 90, 483, 397));

		menuLayout = new AbsoluteLayout(context);
        menuLayout.setBackgroundResource(DrawableIds.menuBackground);
    		/*cancel button*/
        PressableButton cancelButton = new PressableButton(context);
        cancelButton.setBackgrounds(DrawableIds.menuCancel, DrawableIds.menuCancelPressed);
        cancelButton.setOnClickListener(dismissMenuListener);
        menuLayout.addView(cancelButton, new AbsoluteLayout.LayoutParams(50, 480, 460, 0));			
			PressableButton closeButton = new PressableButton(context);
        closeButton.setBackgrounds(DrawableIds.menuClose, DrawableIds.menuClosePressed);
        // The close button goes to ExitClickListener, which also restarts the game when the maze
        // view is ready, not only closes the menu.
        closeButton.setOnClickListener(exitListener);
        menuLayout.addView(closeButton, new AbsoluteLayout.LayoutParams(240, 80, 550, 15));	
			soundToggle = new SwitchButton(context);        
        soundToggle.setBackgrounds(DrawableIds.soundNormal, DrawableIds.soundSelected, DrawableIds.soundPressed);
        soundToggle.setOnClickListener(soundToggleListener);
        menuLayout.addView(soundToggle, new AbsoluteLayout.LayoutParams(250, 80, 520, 105));			
		// Switch states come from the loaded preferences, so the menu opens showing the saved
		// sound and vibration values.
		soundToggle.setOn(soundOn);
			vibrationToggle = new SwitchButton(context);        
        vibrationToggle.setBackgrounds(DrawableIds.vibrationNormal, DrawableIds.vibrationSelected, DrawableIds.vibrationPressed);
        vibrationToggle.setOnClickListener(vibrationToggleListener);
        menuLayout.addView(vibrationToggle, new AbsoluteLayout.LayoutParams(310, 80, 520, 190));			
		vibrationToggle.setOn(vibrationOn);
			easyButton = new SwitchButton(context);        
        easyButton.setBackgrounds(DrawableIds.easyNormal, DrawableIds.easySelected, DrawableIds.easySelected);
        easyButton.setOnClickListener(easyModeListener);
        menuLayout.addView(easyButton, new AbsoluteLayout.LayoutParams(96, 80, 508, 300));			
			mediumButton = new SwitchButton(context);        
        mediumButton.setBackgrounds(DrawableIds.mediumNormal, DrawableIds.mediumSelected, DrawableIds.mediumSelected);
        mediumButton.setOnClickListener(mediumModeListener);
        menuLayout.addView(mediumButton, new AbsoluteLayout.LayoutParams(96, 80, 606, 300));			
			hardButton = new SwitchButton(context);        
        hardButton.setBackgrounds(DrawableIds.hardNormal, DrawableIds.hardSelected, DrawableIds.hardSelected);
        // The three speed switches act as one choice; HardModeClickListener, for example, turns
        // the other two off and its own on.
        hardButton.setOnClickListener(hardModeListener);
        menuLayout.addView(hardButton, new AbsoluteLayout.LayoutParams(96, 80, 704, 300));			
				PressableButton okButton = new PressableButton(context);
        okButton.setBackgrounds(DrawableIds.ok, DrawableIds.okPressed);
        // The OK button opens the score list through ScoreViewClickListener and leaves the menu
        // open.
        okButton.setOnClickListener(scoreListener);
        menuLayout.addView(okButton, new AbsoluteLayout.LayoutParams(240, 80, 595, 395));			
			// Full-size 800 by 480 unfocusable popup; its position is supplied when shown, from
			// the offsets computed by updateScreenMetrics.
			menuPopup = new PopupWindow(menuLayout, 800, 480, false);
        menuPopup.setAnimationStyle(android.R.style.Animation_Translucent);
    
	mazeView = new MazeView2(context);
        // mazeView.game is the back reference that refreshHintItems and advanceLevel go through to
        // reach this overlay's player and displays.
        mazeView.game = this;
        mainLayout.addView(mazeView, new AbsoluteLayout.LayoutParams(430, 430, 35, 25));
		indicator = new ToggleView(context);
		// The indicator and player start at -100, -100, outside the visible part of the layout.
		mainLayout.addView(indicator, new AbsoluteLayout.LayoutParams(50, 50, -100, -100));
		player = new MazePlayerView(context);
		player.setMazeSource(this);
        mainLayout.addView(player, new AbsoluteLayout.LayoutParams(50, 50, -100, -100));
    mazeView.startGame();
	if(soundOn) {
		MainMenuView.soundHelper.play(SoundEffects.START);
	}
	
        // All three switches are cleared first, so exactly one is lit for a stored speed of 1, 2
        // or 3. For example, speed 2 lights the medium switch and sets 7 step frames; any other
        // stored value leaves none lit and player.stepFrames unchanged.
        easyButton.setOn(false);				
        mediumButton.setOn(false);				
        hardButton.setOn(false);				
        if(speed == 1) {
	        easyButton.setOn(true);
	        player.stepFrames = 9;
        }
        if(speed == 2) {
			mediumButton.setOn(true);
			player.stepFrames = 7;
        }
        if(speed == 3) {
			hardButton.setOn(true);
			player.stepFrames = 5;
        }
		spinAnim = AnimationUtils.loadAnimation(context, AnimationIds.spin);
        // Infinite repeat in REVERSE mode makes the spin run forward and back without stopping.
        spinAnim.setRepeatCount(Animation.INFINITE);
        spinAnim.setRepeatMode(Animation.REVERSE);
		glowView = new ImageView(context);
		glowView.setBackgroundResource(DrawableIds.glow);
		mainLayout.addView(glowView, new AbsoluteLayout.LayoutParams(480, 480, 10, 0));
        glowView.setVisibility(View.INVISIBLE);
		
		frame1View = new ImageView(context);
		frame1View.setBackgroundResource(DrawableIds.frame1);
		mainLayout.addView(frame1View, new AbsoluteLayout.LayoutParams(162, 250, 160, 115));
       frame1View.setVisibility(View.INVISIBLE);
		
		frame2View = new ImageView(context);
		frame2View.setBackgroundResource(DrawableIds.frame2);
		mainLayout.addView(frame2View, new AbsoluteLayout.LayoutParams(162, 250, 160, 115));
        frame2View.setVisibility(View.INVISIBLE);
		
		frame3View = new ImageView(context);
		frame3View.setBackgroundResource(DrawableIds.frame3);
		mainLayout.addView(frame3View, new AbsoluteLayout.LayoutParams(162, 250, 160, 115));
        frame3View.setVisibility(View.INVISIBLE);
		
		flashView = new ImageView(context);
		flashView.setBackgroundResource(DrawableIds.flash);
		// flashView covers the same 480 by 480 area as glowView; FlashOutEndListener hides it
		// again when flashOutAnim ends.
		mainLayout.addView(flashView, new AbsoluteLayout.LayoutParams(480, 480, 10, 0));
        flashView.setVisibility(View.INVISIBLE);
		
		flashOutAnim = AnimationUtils.loadAnimation(context, AnimationIds.flashOut);
   		flashOutAnim.setInterpolator(new AnticipateInterpolator());
		flashOutAnim.setAnimationListener(new FlashOutEndListener(this));
		restartAnim = AnimationUtils.loadAnimation(context, AnimationIds.restart);
		// setFillAfter keeps the restart animation's final transformation on frame3View after it
		// ends; RestartAnimListener starts it there.
		restartAnim.setFillAfter(true);
	
		// Each frame gets its own Animation loaded from the same frameIn resource, because each
		// needs a different end listener. Frame 1's end starts frame 2, frame 2's end starts frame
		// 3, and frame 3's end advances the level.
		frame1Anim = AnimationUtils.loadAnimation(context, AnimationIds.frameIn);
   		frame1Anim.setInterpolator(new OvershootInterpolator());        
		frame1Anim.setAnimationListener(new FirstFrameAnimListener(this));
		
		frame2Anim = AnimationUtils.loadAnimation(context, AnimationIds.frameIn);
   		frame2Anim.setInterpolator(new OvershootInterpolator());        
		frame2Anim.setAnimationListener(new SecondFrameAnimListener(this));
		
		frame3Anim = AnimationUtils.loadAnimation(context, AnimationIds.frameIn);
   		frame3Anim.setInterpolator(new OvershootInterpolator());        
		frame3Anim.setAnimationListener(new RestartAnimListener(this));				
	}
	PressableButton hintButton;
	PressableButton upButton; 
	PressableButton downButton; 
	PressableButton rightButton; 
	PressableButton leftButton; 
	PressableButton menuButton; 
    public int textSize = 14;
	int offsetX;
	int offsetY;
	public ScoreView levelDisplay;
	SwitchButton soundToggle;
	SwitchButton vibrationToggle;
	SwitchButton easyButton;
	SwitchButton mediumButton;
	SwitchButton hardButton;
	Animation spinAnim;
	public ImageView glowView;
	public ImageView frame1View;
	public ImageView frame2View;
	public ImageView frame3View;
	public ImageView flashView;
	Animation flashOutAnim;
	Animation restartAnim;
	Animation frame1Anim;
	Animation frame2Anim;
	Animation frame3Anim;
	public int extraLives = 0;
	public int bestScore = 0;
	public int bonus = 0;
	/**
	 * Each listener holds this overlay and reads or writes its package-visible fields directly, so
	 * renaming or retyping a field here means changing those listener classes too.
	 */
	public View.OnClickListener showMenuListener = new ShowMenuClickListener(this);
	public View.OnClickListener dismissMenuListener = new DismissMenuClickListener(this);
	public View.OnClickListener exitListener = new ExitClickListener(this);
	public View.OnClickListener closeListener = new CloseClickListener(this);				
	public View.OnClickListener soundToggleListener = new SoundToggleClickListener(this);
	public View.OnClickListener vibrationToggleListener = new VibrationToggleClickListener(this);
	public View.OnClickListener easyModeListener = new ModeOneClickListener(this);
	public View.OnClickListener mediumModeListener = new ModeTwoClickListener(this);
	public View.OnClickListener hardModeListener = new HardModeClickListener(this);
	public View.OnClickListener scoreListener = new ScoreViewClickListener(this);
	public View.OnTouchListener upTouchListener = new UpTouchListener(this);
	public View.OnTouchListener downTouchListener = new DownTouchListener(this);
	public View.OnTouchListener leftTouchListener = new LeftTouchListener(this);
	public View.OnTouchListener rightTouchListener = new RightTouchListener(this);

	/**
	 * Started by a successful start move and stopped by any arrow release in onDirectionReleased.
	 */
	public ProgressHandler moveController = new ProgressHandler(this);
	public void showAdPopup() {
		// Nothing is shown until an ad has loaded and the banner view exists.
		if(!adLoaded||adView == null) {
			return;
		}
        if(adPopup!=null) {
        	// Offsets are recomputed each time so the popup follows the current display size; the
        	// popup is placed at the top-left corner of the centred 800 by 480 area.
        	updateScreenMetrics();
	        adPopup.showAtLocation(mainLayout, Gravity.NO_GRAVITY, offsetX+0, offsetY+0);
	        adPopup.update();
        }
	}
	public void hideAdPopup() {
		// adPopup is always created in the constructor; isShowing keeps dismiss from being called
		// on a popup that is not up.
		if(adPopup.isShowing()) {
			adPopup.dismiss();
		}
	}
	/**
	 * Cleared when a hint is bought and set again by enableHint; HintClickListener returns early
	 * while it is false.
	 */
	boolean hintAvailable = true;
	/**
	 * Direction codes: 1 up, 2 right, 3 down, 4 left. Moves only while mazeView.state is 2.
	 * pendingDirection is set before tryMove, and only a successful move starts moveController and
	 * a 30 ms vibration. startRight, startUp and startDown follow the same steps.
	 */
	public void startLeft() {
		if(mazeView!=null&&player!=null) {
			
			if(mazeView.state == 2) {
				// pendingDirection is recorded even when tryMove fails, so the wanted direction
				// stays pending until the button's release clears it.
				player.pendingDirection = 4;
				if(player.tryMove(4)) {
					moveController.running = true;
					moveController.start();
					if(vibrationOn) {
						if(MainMenuView.vibrator!=null) {
							MainMenuView.vibrator.vibrate(30);
						}
					}
				}
			}
		}		
	}
	public void startRight() {
		if(mazeView!=null&&player!=null) {
			if(mazeView.state == 2) {
				player.pendingDirection = 2;
				if(player.tryMove(2)) {
					moveController.running = true;
					moveController.start();
					if(vibrationOn) {
						if(MainMenuView.vibrator!=null) {
							MainMenuView.vibrator.vibrate(30);
						}
					}
				}
			}
		}		
	}
	public void startUp() {
		if(mazeView!=null&&player!=null) {
			if(mazeView.state == 2) {
				player.pendingDirection = 1;
				if(player.tryMove(1)) {
					moveController.running = true;
					moveController.start();
					if(vibrationOn) {
						if(MainMenuView.vibrator!=null) {
							MainMenuView.vibrator.vibrate(30);
						}
					}
				}
			}
		}		
	}
	public void startDown() {
		if(mazeView!=null&&player!=null) {
			if(mazeView.state == 2) {
				player.pendingDirection = 3;
				if(player.tryMove(3)) {
					moveController.running = true;
					moveController.start();
					if(vibrationOn) {
						if(MainMenuView.vibrator!=null) {
							MainMenuView.vibrator.vibrate(30);
						}
					}
				}
			}
		}		
	}

	/**
	 * Any release stops moveController; pendingDirection goes back to 10, the same value
	 * advanceLevel uses on reset, only where it holds the released button's direction.
	 */
	public void onDirectionReleased(int direction) {
		// Stopping happens first and for every code, even when the pending direction no longer
		// matches the released button.
		moveController.stop();
	    // Release codes differ from pending codes: release 1 clears pending 4 (startLeft), 2
	    // clears 2 (startRight), 3 clears 1 (startUp) and 4 clears 3 (startDown). A pending value
	    // set since by another button is left alone, so a newer press is not wiped.
	    if(direction == 1) {
	        if(player.pendingDirection == 4) {
	            player.pendingDirection = 10;
	        }
	    }
	    else if(direction == 2) {
	        if(player.pendingDirection == 2) {
	            player.pendingDirection = 10;
	        }
	    }
	    else if(direction == 3) {
	        if(player.pendingDirection == 1) {
	            player.pendingDirection = 10;
	        }
	    }
	    else if(direction == 4) {
	        if(player.pendingDirection == 3) {
	            player.pendingDirection = 10;
	        }
	    }		
	}
	public void updateScreenMetrics() {
		Display display1 = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
		DisplayMetrics matrics = new DisplayMetrics();
		display1.getMetrics(matrics);
		screenWidth = matrics.widthPixels;
		screenHeight = matrics.heightPixels;
		// Integer halves of the spare space centre the 800 by 480 layout; a 1280 by 720 display
		// gives offsets 240 and 120, and a display smaller than 800 by 480 gives negative offsets.
		offsetX = (screenWidth-800)/2;
		offsetY = (screenHeight-480)/2;
	}
	public void refreshHintItems() {
		// showingPath is set and the path list refilled before invalidate, so the redraw shows the
		// new solution.
		mazeView.showingPath = true;
		// The solve starts from the player's current cell; mazeView.game is this overlay, so this
		// is the player field.
		mazeView.generator.solve(mazeView.game.player.cellIndex);
		int[] list = mazeView.generator.engine.getList();
		// Clearing first drops any earlier path, so the list holds only the newly solved cells, in
		// the order getList returns them.
		mazeView.path.clear();
		for(int s = 0;s<list.length;s++) {
			mazeView.path.add(list[s]);
		}
		mazeView.invalidate();		
	}
	public void advanceLevel() {
		if(soundOn) {
			MainMenuView.soundHelper.play(SoundEffects.LEVEL_UP);
		}
		if(vibrationOn) {
			if(MainMenuView.vibrator!=null) {
				MainMenuView.vibrator.vibrate(30);
			}	
		}
		// ready false makes the menu's close button play the cancel sound instead of restarting,
		// and finished false lets HintClickListener accept hints again.
		mazeView.finished = false;
		mazeView.ready = false;
		mazeView.level++;
		// The cap matches the two-digit levelDisplay: from level 99, the increment and cap leave
		// it at 99.
		if(mazeView.level>99) mazeView.level = 99;
		mazeView.game.level = mazeView.level;
		mazeView.game.levelDisplay.setValue(mazeView.game.level);
		// enableHint hides the old solution path and reopens hints before the new maze is built.
		mazeView.game.enableHint();
		mazeView.rebuildMaze();
    // The player is reset to direction 3 and pendingDirection 10, the same value
    // onDirectionReleased writes when it clears a direction, then made visible; the timer starts
    // last, after the maze is rebuilt.
    mazeView.game.player.direction = 3;
    mazeView.game.player.pendingDirection = 10;
    mazeView.game.player.setVisibility(View.VISIBLE);
		mazeView.startTimer();
	}

	public void enableHint() {
		// Hides the drawn path; hintAvailable true lets HintClickListener sell the next hint.
		mazeView.showingPath = false;
		hintAvailable = true;
	}
	public View.OnClickListener hintClickListener = new HintClickListener(this);
	/**
	 * HintClickListener calls scheduleReset on this after each hint is spent.
	 */
	public HintResetHandler hintTimer = new HintResetHandler(this);
}
