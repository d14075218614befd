/*
 * Builds the main menu on a fixed 800x480 absolute layer centred in this LinearLayout: a
 * background, a logo and buttons whose click listeners each open a screen, plus a transparent
 * popup window holding a medium-rectangle AdView. The host must be a ZPocketMazeActivity, which
 * the listeners use to start activities and whose shared preferences supply the sound flag they
 * check. showAdPopup is the one place the ad popup appears, called by MenuAdListener when an ad
 * loads and by PopupDelayHandler. Within this class, soundEnabled is read at construction and
 * refreshed only by loadSoundSetting.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weltedor.maze.ui.GameConfig;
import com.weltedor.maze.ui.PressableButton;

public final class MainMenuView extends LinearLayout 
{
	public ZPocketMazeActivity activity;
	public PressableButton versionButton;
	AbsoluteLayout contentLayer;
	ImageView logoImage;
	public PressableButton levelButton;
	public PressableButton optionButton;
	public PressableButton rankButton;
	public PressableButton startButton;
	public PressableButton downloadButton;
	public PressableButton extraButton;
	
	/**
	 * Top-left corner of the 800x480 stage on screen, computed by showAdPopup; negative when the
	 * screen is smaller than the stage.
	 */
	int offsetX;
	int offsetY;
	DisplayMetrics displayMetrics;

	/**
	 * Read from GameConfig when the view is created; it multiplies the ad popup's 540x400 size
	 * into pixels.
	 */
	double scale = GameConfig.scale;

	/**
	 * Listener that shows the ad popup once an ad loads.
	 */
	AdListener adListener = new MenuAdListener(this);
	boolean autoShow = true;
	
	/**
	 * Handler whose messages also call showAdPopup.
	 */
	public PopupDelayHandler popupHandler = new PopupDelayHandler(this);
	
	/**
	 * When false, showAdPopup returns without showing anything.
	 */
	boolean canShowAd = true;
	
	public AdView adView = null;
	public AbsoluteLayout popupLayout;
	public LinearLayout popupContainer;
	public PopupWindow adPopup;
	
	/**
	 * Pixel size of the display as last measured in showAdPopup.
	 */
	public int screenWidth;
	public int screenHeight;
	
	/**
	 * Checked by every click listener before playing the click sound; loaded from the "SOUND"
	 * preference, and true when that entry is absent.
	 */
	boolean soundEnabled = true;

	/**
	 * Static, so each new MainMenuView replaces the instance shared by all views; the constructor
	 * sets it every time.
	 */
	public static SoundEffects soundHelper = null;
	public static Vibrator vibrator = null;
	
	////////////////////
	// Event Handling //
	////////////////////
	
	// 버전 정보 버튼 클릭 Handling 구문
	public OnClickListener versionButtonListener = new VersionClickListener(this);
	
	// 레벨 버튼 클릭 Handling 구문
	public OnClickListener levelButtonListener = new LevelButtonListener(this);

	// 옵션 버튼 클릭 Handling 구문
	public OnClickListener optionButtonListener = new OptionButtonListener(this);

	// 스코어 버튼 클릭 Handling 구문
	public OnClickListener rankButtonListener = new RankButtonListener(this);

	// 게임 시작 버튼 클릭 Handling 구문
	public OnClickListener startButtonListener = new StartButtonListener(this);

	// 이벤트 버튼 클릭 Handling 구문
	public OnClickListener eventButtonListener = new EventButtonListener(this);

	// 다운로드 버튼 클릭 Handling 구문
	public OnClickListener downloadButtonListener = new DownloadButtonListener(this);

	//////////////////////
	// Constructor      //
	//////////////////////
	
	/** 
	 * 메인 메뉴 생성자
	 * 
	 * @param contextParameter
	 * 
	 */
	public MainMenuView (Context contextParameter) 
	{
		super(contextParameter);
		this.setGravity(Gravity.CENTER);
		
		// 컨텐츠 레이어를 생성한다.
		contentLayer = new AbsoluteLayout(contextParameter);

		// 컨텐츠 레이어를 추가한다.
		AbsoluteLayout.LayoutParams contentLayoutParams = null;
		// The stage is always 800x480 pixels at the origin; this LinearLayout's centre gravity
		// places it mid-screen.
		contentLayoutParams = new AbsoluteLayout.LayoutParams ( 800, 480, 0, 0);
		this.addView(contentLayer, contentLayoutParams);

		// Must come before loadSoundSetting, which reads preferences through this activity; a
		// context that is not a ZPocketMazeActivity throws ClassCastException here.
		this.activity = (ZPocketMazeActivity) contextParameter;
		
		// 사운드 설정을 불러온다.
		loadSoundSetting ();

		// Sound Helper Class
		MainMenuView.soundHelper = new SoundEffects(contextParameter);
		
		MainMenuView.vibrator = (Vibrator) contextParameter.getSystemService(Context.VIBRATOR_SERVICE);

		displayMetrics = this.getResources().getDisplayMetrics();

		// 배경을 지정한다.
		contentLayer.setBackgroundResource(DrawableIds.mainBackground);	
		
		// 버전 정보 버튼을 생성한다.
		if (this.activity.hideVersionButton == false)
		{
			// Built only when the activity's hideVersionButton is false, so versionButton stays
			// null otherwise; it gets no background images.
			versionButton = new PressableButton(this.getContext());
			versionButton.setOnClickListener(versionButtonListener);
			// 버튼 출력
			AbsoluteLayout.LayoutParams versionButtonParams = new AbsoluteLayout.LayoutParams (100, 100, 0, 0);
			contentLayer.addView(versionButton, versionButtonParams);
		}
		
		// 게임 이름을 출력한다.
		logoImage = new ImageView (contextParameter);
		logoImage.setBackgroundResource(DrawableIds.logoImage);
		// 로고 출력
		AbsoluteLayout.LayoutParams logoImageParams = new AbsoluteLayout.LayoutParams(340, 220, 10, 60);
		contentLayer.addView(logoImage, logoImageParams);
		
		// 게임 레벨 버튼을 생성한다.
		levelButton = new PressableButton(contextParameter);
		// The level, option and rank buttons stack down the right side at x 530, each 240x130, at
		// y 5, 135 and 260.
		levelButton.setBackgrounds(DrawableIds.levelNormal, DrawableIds.levelPressed);
		levelButton.setOnClickListener(levelButtonListener);
		// 버튼 출력
		AbsoluteLayout.LayoutParams levelButtonParams = new AbsoluteLayout.LayoutParams (240, 130, 530, 5);
		contentLayer.addView(levelButton, levelButtonParams);

		// 게임 설정 버튼을 생성한다.
		optionButton = new PressableButton(contextParameter);
		optionButton.setBackgrounds(DrawableIds.optionNormal, DrawableIds.optionPressed);
		optionButton.setOnClickListener(optionButtonListener);
		// 버튼 출력
		AbsoluteLayout.LayoutParams optionButtonParams = new AbsoluteLayout.LayoutParams (240, 130, 530, 135);
		contentLayer.addView(optionButton, optionButtonParams);
				
		// 랭킹 버튼을 생성한다.
		rankButton = new PressableButton(contextParameter);
		rankButton.setBackgrounds(DrawableIds.rankNormal, DrawableIds.rankPressed);
		rankButton.setOnClickListener(rankButtonListener);
		// 버튼 출력
		AbsoluteLayout.LayoutParams rankButtonParams = new AbsoluteLayout.LayoutParams(240, 130, 530, 260);
		contentLayer.addView(rankButton, rankButtonParams);

		// 게임 시작 버튼을 생성한다.
		startButton = new PressableButton(contextParameter);
		// Start sits below them at (580, 370); the download and extra buttons share the bottom row
		// at y 395.
		startButton.setBackgrounds(DrawableIds.startNormal, DrawableIds.startPressed);
		startButton.setOnClickListener(startButtonListener);
		// 버튼 출력
		AbsoluteLayout.LayoutParams startButtonParams = new AbsoluteLayout.LayoutParams (150, 110, 580, 370);
		contentLayer.addView(startButton, startButtonParams);

		// 다운로드 버튼을 생성한다.
		downloadButton = new PressableButton(contextParameter);
		downloadButton.setBackgrounds(DrawableIds.downloadNormal, DrawableIds.downloadPressed);
		downloadButton.setOnClickListener(downloadButtonListener);
		// 버튼 출력
		AbsoluteLayout.LayoutParams downloadButtonParams = new AbsoluteLayout.LayoutParams (115, 90, 100, 395);
		contentLayer.addView(downloadButton, downloadButtonParams);

		// 추가 버튼을 생성한다.
		extraButton = new PressableButton(contextParameter);
		extraButton.setBackgrounds(DrawableIds.extraNormal, DrawableIds.extraPressed);
		// The extra button opens the event screen through eventButtonListener.
		extraButton.setOnClickListener(eventButtonListener);
		// 버튼 출력
		AbsoluteLayout.LayoutParams extraButtonParams = new AbsoluteLayout.LayoutParams (115, 90, 230, 395);
		contentLayer.addView(extraButton, extraButtonParams);

		// 팝업 레이어를 생성한다.
		this.popupLayout = new AbsoluteLayout(this.getContext());
		this.popupLayout.setBackgroundColor(Color.TRANSPARENT);
		
		// A centring container fills the transparent popup layer so the ad sits in the middle of
		// the popup.
		this.popupContainer = new LinearLayout(this.getContext());
		this.popupContainer.setGravity(Gravity.CENTER);
		this.popupLayout.addView(this.popupContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		// 팝업 뷰를 생성한다.
		this.adPopup = new PopupWindow(this.popupLayout, (int)(540 * this.scale), (int)(400 * this.scale), false);
		// The popup created just above is 540x400 times scale and not focusable; it uses the
		// platform's translucent animation style when shown and dismissed.
		this.adPopup.setAnimationStyle(android.R.style.Animation_Translucent);
		
		// 애드 뷰를 생성한다.
		this.adView = new AdView(this.activity);
		// A medium rectangle is a 300x250 dp ad.
		this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		this.adView.setBackgroundColor(Color.TRANSPARENT);
		this.popupContainer.addView(this.adView, new AbsoluteLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0));
	}
	
	/**
	 * Shows the ad popup with its top-left at the stage's top-left corner; nothing happens when
	 * ads are off or the AdView or popup is null.
	 */
	public final void showAdPopup ()
	{
		// 광고 사용 불가능한 경우 or 광고 뷰가 null인 경우
		if (this.canShowAd == false || this.adView == null)
		{
			return;
		}
		
		if (this.adPopup == null)
		{
			return;
		}
		
		// 위치를 재설정한다.
		WindowManager windowManager = (WindowManager)this.getContext().getSystemService("window");
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		
		// 화면 사이즈를 가져온다.
		this.screenWidth = displayMetrics.widthPixels;
		this.screenHeight = displayMetrics.heightPixels;
		
		// 800x480 스테이지를 화면 중앙에 맞춘다.
		this.offsetX = (this.screenWidth - 800) / 2;
		this.offsetY = (this.screenHeight - 480) / 2;

		// Uses contentLayer's window token, so the menu must already be attached to a window when
		// this runs.
		this.adPopup.showAtLocation(this.contentLayer, Gravity.NO_GRAVITY, (0 + this.offsetX), (0 + this.offsetY));
		
		this.adPopup.update();
	}
	
	/**
	 * 유저의 설정을 불러온다.
	 */
	public final void loadSoundSetting () 
	{
		SharedPreferences pref = null;
		// Reads the GameConfig.optionsKey file in private mode; a missing "SOUND" entry counts as
		// sound on.
		pref = this.activity.getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE);
		
		// 사운드 설정을 불러온다.
		this.soundEnabled = pref.getBoolean("SOUND", true);
		
		pref = null;
	}
}
