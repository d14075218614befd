/*
 * Builds the main menu as a fixed-size absolute layout centered in a linear layout, with the logo
 * and buttons at positions scaled by Config.scale. Each button gets a small listener class that
 * reads this object's fields. The constructor also loads the saved sound flag and creates the
 * shared sound player and vibrator, which other screens reach through static fields. It prepares a
 * popup holding an ad view, and showPopup opens it when the ad listener or the refresh handler
 * asks.
 */
package com.weltedor.mazehd;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weltedor.mazeview.Config;
import com.weltedor.mazeview.ImageButton;

public final class MainMenuLayout2 extends LinearLayout {

	/**
	 * Multiplier for every size and position below, copied from Config when the object is made;
	 * for example, with scale 1.5 a 240-wide button becomes 360 pixels.
	 */
	double scale = Config.scale;

	AbsoluteLayout layout;
	ImageView logoImage;

	public int screenWidth;
	public int screenHeight;

	/**
	 * Offsets that center the fixed design area on the real screen; showPopup recomputes them on
	 * each call.
	 */
	int offsetX;
	int offsetY;

	public ImageButton aboutButton;

	public ImageButton levelButton;
	public ImageButton optionButton;
	public ImageButton rankButton;
	public ImageButton popupButton;
	public ImageButton languageWebButton;

	public ImageButton extraButton;

	DisplayMetrics displayMetrics;
	
	///////////////////////////////////////////////
	
	AdListener adListener = new AdEventListener(this);
	
	boolean loaded = true;  // 광고 표시 여부
	
	/**
	 * Handler bound to this layout; each message it handles clears queued what-0 messages and
	 * opens the popup.
	 */
	public RefreshHandler refreshHandler = new RefreshHandler(this);
	
	boolean popupEnabled = true;  // 팝업 사용여부
	
	public LinearLayout popupContent;
	public AbsoluteLayout popupLayout;
	public PopupWindow popupWindow;
	
	public AdView adView = null;

	// sound setting
	boolean soundEnabled = true;

	// activity
	public ZPocketMazeActivity activity;
	
	/**
	 * Static so the options-screen listeners can play the click through MainMenuLayout2 without
	 * holding the menu; each new menu layout replaces it with a fresh player.
	 */
	public static SoundPlayer sharedSoundPlayer = null;
	
	// vibrator
	public static Vibrator vibrator = null;

	/**
	 * The context must be a ZPocketMazeActivity, because it is cast and its hideAboutButton flag
	 * is read. The activity is assigned before loadSoundSetting, which reads preferences through
	 * it.
	 */
	public MainMenuLayout2(Context context) {
		// call super constructor
		super(context);

		// align to center
		this.setGravity(Gravity.CENTER);

		// create layout
		layout = new AbsoluteLayout(context);

		// add view
		this.addView(layout, new AbsoluteLayout.LayoutParams(Config.screenWidth,
				Config.screenHeight, 0, 0));

		// get activity
		this.activity = (ZPocketMazeActivity) context;

		// load setting
		loadSoundSetting();
		
		// sound player initialize
		sharedSoundPlayer = new SoundPlayer(context);
		
		// vibrator initialize
		vibrator = (Vibrator)context.getSystemService(
	    		Context.VIBRATOR_SERVICE 
	     );
		
		// get display metrics
		displayMetrics = getResources().getDisplayMetrics();

		// apply background
		layout.setBackgroundResource(DrawableRes.mainBackground);

		// --------------------------------------------------------
		// apply buttons
		// --------------------------------------------------------

		// about button
		if (this.activity.hideAboutButton == false) {
			// The about button is created only when the activity does not hide it; otherwise
			// aboutButton stays null.
			aboutButton = new ImageButton(context);
			aboutButton.setOnClickListener(aboutClickListener);
			layout.addView(aboutButton, new AbsoluteLayout.LayoutParams((int) (100.0 * scale), (int) (100.0 * scale), 0, 0));
		}

		// logo
		logoImage = new ImageView(context);
		logoImage.setBackgroundResource(DrawableRes.logo);
		layout.addView(logoImage, new AbsoluteLayout.LayoutParams((int) (340.0 * scale), (int) (220.0 * scale), (int) (10.0 * scale), (int) (60.0 * scale)));

		// level button
		levelButton = new ImageButton(context);
		levelButton.setImages(DrawableRes.levelButton, DrawableRes.levelButtonPressed);
		levelButton.setOnClickListener(levelClickListener);
		// The level, option and rank buttons form a column at x 530, with tops at 5, 135 and 260
		// design units and 130-unit heights.
		layout.addView(levelButton, new AbsoluteLayout.LayoutParams((int) (240.0 * scale), (int) (130.0 * scale), (int) (530.0 * scale), (int) (5.0 * scale)));

		// option button
		optionButton = new ImageButton(context);
		optionButton.setImages(DrawableRes.optionButton, DrawableRes.optionButtonPressed);
		optionButton.setOnClickListener(optionClickListener);
		layout.addView(optionButton, new AbsoluteLayout.LayoutParams((int) (240.0 * scale), (int) (130.0 * scale), (int) (530.0 * scale), (int) (135.0 * scale)));

		// rank button
		rankButton = new ImageButton(context);
		rankButton.setImages(DrawableRes.rankButton, DrawableRes.rankButtonPressed);
		rankButton.setOnClickListener(rankClickListener);
		layout.addView(rankButton, new AbsoluteLayout.LayoutParams((int) (240.0 * scale), (int) (130.0 * scale), (int) (530.0 * scale), (int) (260.0 * scale)));

		// popup button
		popupButton = new ImageButton(context);
		popupButton.setImages(DrawableRes.popupButton, DrawableRes.popupButtonPressed);
		popupButton.setOnClickListener(popupClickListener);
		layout.addView(popupButton, new AbsoluteLayout.LayoutParams((int) (150.0 * scale), (int) (110.0 * scale), (int) (580.0 * scale), (int) (370.0 * scale)));

		// language web button
		languageWebButton = new ImageButton(context);
		languageWebButton.setImages(DrawableRes.languageWebButton, DrawableRes.languageWebButtonPressed);
		languageWebButton.setOnClickListener(languageWebClickListener);
		layout.addView(languageWebButton, new AbsoluteLayout.LayoutParams((int) (115.0 * scale), (int) (90.0 * scale), (int) (100.0 * scale), (int) (395.0 * scale)));

		extraButton = new ImageButton(context);
		extraButton.setImages(DrawableRes.extraButton, DrawableRes.extraButtonPressed);
		// Sits on the same row as the language button at y 395, 130 units to its right.
		extraButton.setOnClickListener(webEClickListener);
		layout.addView(extraButton, new AbsoluteLayout.LayoutParams((int) (115.0 * scale), (int) (90.0 * scale), (int) (230.0 * scale), (int) (395.0 * scale)));

		// 팝업 관련
		popupLayout = new AbsoluteLayout(this.getContext());
		popupLayout.setBackgroundColor(0x00000000);

		popupContent = new LinearLayout(this.getContext());
		popupContent.setGravity(android.view.Gravity.CENTER);
		popupLayout.addView(popupContent, 
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT
						));
		
		// Popup is 540 by 400 design units; the false argument makes the window non-focusable.
		popupWindow = new PopupWindow(popupLayout, (int)(540.0 * scale), (int)(400.0 * scale), false);
		popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);

		adView = new AdView(activity);
		// A medium rectangle is a fixed 300 by 250 dp ad, which popupContent centers inside the
		// popup.
		adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		adView.setBackgroundColor(0x00000000);

		// add the ad view to the popup content
		popupContent.addView(
	            adView,
	            new AbsoluteLayout.LayoutParams(
	            		AbsoluteLayout.LayoutParams.WRAP_CONTENT,
	            		AbsoluteLayout.LayoutParams.WRAP_CONTENT,
	            		0,
	            		0
	            				));
	}

	/**
	 * These field initializers run after the superclass constructor and before the constructor
	 * body, so the listeners exist when the constructor attaches them.
	 */
	public View.OnClickListener aboutClickListener = new AboutClickListener(this);
	public View.OnClickListener levelClickListener = new LevelClickListener(this);
	public View.OnClickListener optionClickListener = new OptionClickListener(this);
	public View.OnClickListener rankClickListener = new RankClickListener(this);

	public View.OnClickListener popupClickListener = new PopupClickListener(this);
	public View.OnClickListener webEClickListener = new WebEClickListener(this);
	public View.OnClickListener languageWebClickListener = new LanguageWebClickListener(this);

	// 팝업창 출력
	public final void showPopup() {
		// 팝업광고가 허용되어 있지 않으면 리턴
		if (popupEnabled == false ||
				adView == null ||
				popupWindow == null) {

			return;
		}

		Display display = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

		// Example: a 1280 by 800 screen with an 800 by 480 design area gives offsets 240 and 160.
		// A screen smaller than the design area makes them negative.
		offsetX = (screenWidth - Config.screenWidth) / 2;
		offsetY = (screenHeight - Config.screenHeight) / 2;

		// showAtLocation uses window coordinates, so the offsets put the popup at the design
		// area's top-left corner.
		popupWindow.showAtLocation(layout, Gravity.NO_GRAVITY, 0 + offsetX, 0 + offsetY);
		popupWindow.update();
	}

	// load setting for sound
	public final void loadSoundSetting() {
		// Reads the SOUND key from the same preference file the options screen reads, defaulting
		// to true. soundEnabled changes only when this runs.
		SharedPreferences settings =
				activity.getSharedPreferences(Config.optionKey, 0);

		// set flag
		soundEnabled = settings.getBoolean("SOUND", true);
	}
}
