/*
 * Builds the main menu screen: a design-sized absolute layout centered in this view, holding a
 * title image and buttons placed at design coordinates times the screen scale, each wired to a
 * listener that receives this view as owner. It also prepares a popup window holding a
 * medium-rectangle ad view, which showPopup displays when AdLoadListener2 or RefreshHandler asks
 * for it. The sound setting, sound player and vibrator set up here are also used by the options
 * panel's listeners.
 */
package com.weltedor.mazewd;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.weltedor.widget.IconButton;
import com.weltedor.widget.ScreenConfig;

public final class MainView extends LinearLayout {

	/**
	 * Captured once at construction. Every size and position below is a design value times this,
	 * truncated by the int cast, so 240 at scale 1.5 becomes 360.
	 */
	double scale = ScreenConfig.scale;
	
	AdListener adListener = new AdLoadListener2(this);
	
	int popupX;
	int popupY;
	/**
	 * Display size in pixels, filled in by showPopup rather than the constructor, so both stay
	 * zero until the popup is first requested.
	 */
	public int screenWidth;
	public int screenHeight;
	
	boolean ready = true;
	
	public RefreshHandler refreshHandler = new RefreshHandler(this);
	
	/**
	 * Checked by showPopup; while false, popup requests are ignored.
	 */
	boolean popupEnabled = true;
	
    /**
     * Loaded from the SOUND preference in the constructor; listeners read it to decide whether to
     * play the click sound.
     */
    boolean soundOn = true;
    
    /**
     * Field initializers run before the constructor body, so these listeners exist before their
     * buttons. They only touch owner.activity when clicked, after it has been set.
     */
    public View.OnClickListener versionListener = new VersionListener(this);
    public View.OnClickListener levelListener = new LevelListener(this);
    public View.OnClickListener optionListener = new OptionListener(this);
	public View.OnClickListener rankListener = new RankListener(this);
	public View.OnClickListener popupListener = new PopupListener(this);
	public View.OnClickListener webEListener = new WebEListener(this);
	public View.OnClickListener languageListener = new LanguageListener(this);
	
	AbsoluteLayout layout;
	ImageView titleImage;
	public IconButton versionButton;
	public IconButton levelButton;
	public IconButton optionButton;
	public IconButton rankButton;
	public IconButton popupButton;
	public IconButton languageButton;
	public IconButton extraButton;
	
	public ZPocketMazeActivity activity;
	
	DisplayMetrics metrics;

	/**
	 * Static and assigned in the MainView constructor, so null until a MainView has been built;
	 * the options panel's listeners also play through it and depend on that.
	 */
	public static SoundEffects soundPlayer = null;
	public static Vibrator vibrator = null;

	public PopupWindow popup;
	public AbsoluteLayout popupContent;
	public LinearLayout popupLayout;
	
	public AdView adView = null;
	
	public MainView(Context context) {
		super(context);

		this.setGravity(Gravity.CENTER);
		
		layout = new AbsoluteLayout(context);
		
		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
				ScreenConfig.designWidth,
				ScreenConfig.designHeight,
				0,
				0);
        // The LinearLayout's center gravity centers this fixed design-sized layout within the
        // view.
        this.addView(layout,layoutParams);

		// The context must be a ZPocketMazeActivity; any other context fails this cast with a
		// ClassCastException.
		activity = (ZPocketMazeActivity)context;

		// Must come after the activity is assigned, since loadSoundSetting reads preferences
		// through it.
		loadSoundSetting();
		soundPlayer = new SoundEffects(context);
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);	
		
		metrics = getResources().getDisplayMetrics();
		
		layout.setBackgroundResource(DrawableRes.mainBackground);
		
		// The version button is added only when the activity's showVersion flag is false;
		// otherwise versionButton stays null. Its x and y are not scaled, so it sits at the
		// layout's top-left corner.
		if(activity.showVersion == false){
			versionButton = new IconButton(context);
			versionButton.setOnClickListener(versionListener);
			layout.addView(versionButton,new AbsoluteLayout.LayoutParams((int)(100 * scale),(int)(100 * scale),(int)(0), 0));
		}
		
		titleImage = new ImageView(context);
		titleImage.setBackgroundResource(DrawableRes.mainTitle);
		layout.addView(titleImage,new AbsoluteLayout.LayoutParams((int)(340 * scale),(int)(220 * scale),(int)(10 * scale),(int)(60 * scale)));
		
		levelButton = new IconButton(context);
		levelButton.setImages(DrawableRes.levelNormal, DrawableRes.levelPressed);
		levelButton.setOnClickListener(levelListener);
		layout.addView(levelButton,new AbsoluteLayout.LayoutParams((int)(240 * scale),(int)(130 * scale),(int)(530 * scale),(int)(5 * scale)));
		
		optionButton = new IconButton(context);
		optionButton.setImages(DrawableRes.optionNormal, DrawableRes.optionPressed);
		optionButton.setOnClickListener(optionListener);
		layout.addView(optionButton,new AbsoluteLayout.LayoutParams((int)(240 * scale),(int)(130 * scale),(int)(530 * scale), (int)(135 * scale)));

		rankButton = new IconButton(context);
		rankButton.setImages(DrawableRes.rankNormal, DrawableRes.rankPressed);
		rankButton.setOnClickListener(rankListener);
		layout.addView(rankButton,new AbsoluteLayout.LayoutParams((int)(240 * scale),(int)(130 * scale),(int)(530 * scale), (int)(260 * scale)));
					
		popupButton = new IconButton(context);
		popupButton.setImages(DrawableRes.popupNormal, DrawableRes.popupPressed);
		popupButton.setOnClickListener(popupListener);
		layout.addView(popupButton,new AbsoluteLayout.LayoutParams((int)(150 * scale),(int)(110 * scale),(int)(580 * scale), (int)(370 * scale)));
		
		languageButton = new IconButton(context);
		languageButton.setImages(DrawableRes.languageNormal, DrawableRes.languagePressed);
		languageButton.setOnClickListener(languageListener);
		layout.addView(languageButton,new AbsoluteLayout.LayoutParams((int)(115 * scale),(int)(90 * scale),(int)(100 * scale), (int)(395 * scale)));
		
		extraButton = new IconButton(context);
		extraButton.setImages(DrawableRes.extraNormal, DrawableRes.extraPressed);
		extraButton.setOnClickListener(webEListener);
		layout.addView(extraButton,new AbsoluteLayout.LayoutParams((int)(115 * scale),(int)(90 * scale),(int)(230 * scale), (int)(395 * scale)));
		
		// Create popup window
		
		popupContent = new AbsoluteLayout(getContext());
		
		popupContent.setBackgroundColor(Color.TRANSPARENT);
		
		popupLayout = new LinearLayout(getContext());
		popupLayout.setGravity(Gravity.CENTER);
		popupContent.addView(popupLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		
		// Created non-focusable, so it does not take key focus away from the menu.
		popup = new PopupWindow(popupContent, (int)(540 * scale),(int)(400 * scale), false);
		popup.setAnimationStyle(android.R.style.Animation_Translucent);
	    
	    // Configure the ad view

	    adView = new AdView(activity);
	    // A fixed medium rectangle inside the popup, centered by popupLayout's gravity.
	    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
	    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    adView.setBackgroundColor(Color.TRANSPARENT);

	    // Put popup
	    
		popupLayout.addView(adView,new  AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT,0,0));
	}	

	/**
	 * Shows the ad popup only when popups are enabled and both the ad view and the popup exist. It
	 * reads the display size on each call and offsets by half the difference from the design size.
	 * For example, a 1280 by 720 screen with an 800 by 480 design size gives (240, 120); a screen
	 * smaller than the design size yields negative offsets.
	 */
	public final void showPopup() {
		if (popupEnabled && adView != null && popup != null) {
			
			// Get the size of screen
			
			Display display = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			
			display.getMetrics(metrics);
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
			popupX = (screenWidth-ScreenConfig.designWidth) / 2;
			popupY = (screenHeight-ScreenConfig.designHeight) / 2;

		    // layout only supplies the window token; with NO_GRAVITY, popupX and popupY are
		    // measured from the screen's top-left.
		    popup.showAtLocation(layout, Gravity.NO_GRAVITY, popupX, popupY);
		    popup.update();
		}
	}

	/**
	 * Reads SOUND from the same preference file OptionPanel reads, defaulting to on when the key
	 * is absent. Calling it again refreshes soundOn after the setting changes elsewhere.
	 */
	public final void loadSoundSetting() {
		SharedPreferences settings = activity.getSharedPreferences(ScreenConfig.preferenceKey, 0);
		soundOn = settings.getBoolean("SOUND", true);
	}
}
