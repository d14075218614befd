/*
 * Builds the main menu of a ZPocketMazeActivity: a fixed-size background layout holding a title
 * image and buttons placed at design coordinates times Settings.scale. Each button is wired to a
 * listener object that receives this view as its owner. The constructor also creates the sound
 * player and vibrator, which are kept in static fields that the option screen's listeners use as
 * well. It also prepares a popup window holding an ad view, which showPopup places over the menu
 * when called by PopupHandler or MenuAdListener.
 */
package com.weltedor.mazeld;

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
import com.weltedor.mazeengine.PressButton;
import com.weltedor.mazeengine.Settings;

public final class MenuView extends LinearLayout {
	public ZPocketMazeActivity activity;
	AbsoluteLayout rootLayout;
	public int screenWidth;
	public int screenHeight;
	int centerX;
	int centerY;
	/**
	 * Captured once when the view is created; every size and position below is a design value
	 * times this factor.
	 */
	double scale = Settings.scale;
	ImageView titleImage;
	public PressButton levelButton;
	public PressButton optionButton;
	public PressButton rankButton;
	public PressButton infoButton;
	public PressButton languageButton;
	public PressButton extraButton;
	public PressButton versionButton;
	boolean adsEnabled = true;
	/**
	 * Static so listeners on other screens can play sounds; it is set only in this constructor, so
	 * a MenuView must exist before those listeners run.
	 */
	public static SoundEffects soundPlayer = null;
	public static Vibrator vibrator = null;
	boolean soundEnabled = true;
	
	public AbsoluteLayout popupLayout;

	/**
	 * Shows the popup only when ads are enabled and both the ad view and the popup window exist;
	 * otherwise it does nothing.
	 */
	public final void showPopup() {
		if(adsEnabled == true) {
		if(adView != null && popupWindow != null) {
    		WindowManager manager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
	        Display display = manager.getDefaultDisplay();
	        DisplayMetrics metrics = new DisplayMetrics();
	        display.getMetrics(metrics);
	        screenWidth = metrics.widthPixels;
	        screenHeight = metrics.heightPixels;
	        // Offset that centers an area of Settings.screenWidth by Settings.screenHeight on the
	        // display: a 1280x720 display with an 800x480 area gives (240, 120).
	        centerX = (screenWidth - Settings.screenWidth) / 2;
	        centerY = (screenHeight - Settings.screenHeight) / 2;
	        popupWindow.showAtLocation(rootLayout, Gravity.NO_GRAVITY, centerX + 0, centerY + 0);
	        popupWindow.update();
		}
		}
	}
	
	public LinearLayout popupContent;
	DisplayMetrics metrics;

	public PopupWindow popupWindow;
	
	public MenuView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		rootLayout = new AbsoluteLayout(context);
		// The root keeps the fixed design size, and setGravity(CENTER) above centers it inside
		// this view.
		addView(rootLayout, new AbsoluteLayout.LayoutParams(Settings.screenWidth, Settings.screenHeight, 0, 0));
		// Must be assigned before loadSoundSetting, which reads preferences through the activity.
		activity = (ZPocketMazeActivity)context;
		loadSoundSetting();
		// Replaces any player an earlier menu left in the static field.
		soundPlayer = new SoundEffects(context);
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		metrics = getResources().getDisplayMetrics();
		rootLayout.setBackgroundResource(DrawableIds.menuBackground);
		// The version button is added only when the activity allows it, and it gets no background
		// image.
		if(activity.hideVersionButton == false) {
			versionButton = new PressButton(context);
			versionButton.setOnClickListener(versionListener);
			rootLayout.addView(versionButton, new AbsoluteLayout.LayoutParams((int)(100 * scale), (int)(100 * scale), 0, 0));
		}
		titleImage = new ImageView(context);
		titleImage.setBackgroundResource(DrawableIds.titleBackground);
		rootLayout.addView(titleImage, new AbsoluteLayout.LayoutParams((int)(340 * scale), (int)(220 * scale), (int)(10 * scale), (int)(60 * scale)));
		levelButton = new PressButton(context);
		levelButton.setBackgrounds(DrawableIds.levelNormal, DrawableIds.levelPressed);
		levelButton.setOnClickListener(levelListener);
		// Level, option and rank buttons form a column at x 530 with tops at 5, 135 and 260 design
		// units.
		rootLayout.addView(levelButton, new AbsoluteLayout.LayoutParams((int)(240 * scale), (int)(130 * scale), (int)(530 * scale), (int)(5 * scale)));
		optionButton = new PressButton(context);
		optionButton.setBackgrounds(DrawableIds.optionNormal, DrawableIds.optionPressed);
		optionButton.setOnClickListener(optionListener);
		rootLayout.addView(optionButton, new AbsoluteLayout.LayoutParams((int)(240 * scale), (int)(130 * scale), (int)(530 * scale), (int)(135 * scale)));
		rankButton = new PressButton(context);
		rankButton.setBackgrounds(DrawableIds.rankNormal, DrawableIds.rankPressed);
		rankButton.setOnClickListener(rankListener);
		rootLayout.addView(rankButton, new AbsoluteLayout.LayoutParams((int)(240 * scale), (int)(130 * scale), (int)(530 * scale), (int)(260 * scale)));
		infoButton = new PressButton(context);
		infoButton.setBackgrounds(DrawableIds.infoNormal, DrawableIds.infoPressed);
		// The info button goes through PopupListener, which hands the press to the activity's
		// onInfoPressed.
		infoButton.setOnClickListener(popupListener);
		rootLayout.addView(infoButton, new AbsoluteLayout.LayoutParams((int)(150 * scale), (int)(110 * scale), (int)(580 * scale), (int)(370 * scale)));
		languageButton = new PressButton(context);
		languageButton.setBackgrounds(DrawableIds.languageNormal, DrawableIds.languagePressed);
		languageButton.setOnClickListener(languageListener);
		rootLayout.addView(languageButton, new AbsoluteLayout.LayoutParams((int)(115 * scale), (int)(90 * scale), (int)(100 * scale), (int)(395 * scale)));
		extraButton = new PressButton(context);
		extraButton.setBackgrounds(DrawableIds.extraNormal, DrawableIds.extraPressed);
		extraButton.setOnClickListener(webListener);
		rootLayout.addView(extraButton, new AbsoluteLayout.LayoutParams((int)(115 * scale), (int)(90 * scale), (int)(230 * scale), (int)(395 * scale)));
		
		popupLayout = new AbsoluteLayout(getContext());
		popupLayout.setBackgroundColor(Color.TRANSPARENT);
		popupContent = new LinearLayout(getContext());
		popupContent.setGravity(Gravity.CENTER);
		popupLayout.addView(popupContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// The popup is 540x400 design units and created non-focusable, so it does not take key
		// focus from the activity.
		popupWindow = new PopupWindow(popupLayout, (int)(540 * scale), (int)(400 * scale), false);
		popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
		
		adView = new AdView(activity);
	    // Sized as a medium rectangle and placed inside the popup's content layout.
	    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
	    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    adView.setBackgroundColor(Color.TRANSPARENT);
	    popupContent.addView(adView, new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0));
		
	}
	
	/**
	 * This initializer runs before the constructor body, so it does not overwrite the AdView
	 * created there.
	 */
	public AdView adView = null;
	
	AdListener adListener = new MenuAdListener(this);
	
	/**
	 * All listener fields are initialized before the constructor body runs, so the buttons receive
	 * non-null listeners even though these fields are declared later.
	 */
	public View.OnClickListener versionListener = new VersionListener(this);
	
	public View.OnClickListener levelListener = new LevelListener(this);
	
	public View.OnClickListener optionListener = new OptionListener(this);
	
	public View.OnClickListener rankListener = new RankListener(this);
	
	public View.OnClickListener popupListener = new PopupListener(this);
	
	public View.OnClickListener webListener = new WebListener(this);
	
	public View.OnClickListener languageListener = new LanguageListener(this);
	
	boolean popupEnabled = true;
	
	/**
	 * Lets other code trigger showPopup by sending a message.
	 */
	public PopupHandler popupHandler = new PopupHandler(this);
	
	public final void loadSoundSetting() {
		// A missing SOUND key means sound on; the option screen reads the same key from the same
		// preferences name.
		SharedPreferences prefs = activity.getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE);
		soundEnabled = prefs.getBoolean("SOUND", true);
	}
}
