/*
 * Builds the main menu as a fixed-size absolute layout of image buttons, each wired to a listener
 * object that keeps a reference back to this view and its activity. Construction order matters:
 * the activity is cast from the context and the sound preference loaded before the static sound
 * player and vibrator are created, and the options screen's listeners also use those two statics
 * later. A transparent popup holding a medium-rectangle ad view is prepared here but stays hidden
 * until showPopup runs, which AdEventListener and MenuHandler call. showPopup places the popup by
 * offsetting for the gap between the real display and the configured screen size.
 */
package com.weltedor.mazebd;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.weltedor.maze.widget.ScreenConfig;
import com.weltedor.maze.widget.SelectButton;

public final class MainMenuView2 extends LinearLayout
{
    /**
     * Every size and position below is in design units multiplied by this factor and truncated to
     * int, e.g. a width of 240 at scale 1.5 becomes 360 pixels.
     */
    double scale = ScreenConfig.scale;
    AbsoluteLayout layout; // Main layout
    DisplayMetrics metrics;
    public ZPocketMazeActivity activity;
    /**
     * Static so the options screen's listeners can play sounds through it; it is replaced each
     * time a menu view is constructed.
     */
    public static SoundEffects soundPlayer;
    /**
     * Static for the same reason; the vibration toggle on the options screen vibrates through it.
     */
    public static Vibrator vibrator;
    AdListener adListener = new AdEventListener(this);
    ImageView logo;
    public SelectButton versionButton;
    public SelectButton levelButton;
    public SelectButton optionButton;
    public SelectButton rankButton;
    public SelectButton webEButton;
    public SelectButton noticeButton;
    public SelectButton actionButton;
    public AbsoluteLayout popupLayout; // For Ad view
    public LinearLayout popupContent; // For Ad view
    public PopupWindow popup; // For Ad view
    /**
     * centerX and centerY hold the popup's on-screen offset and are recomputed on every showPopup
     * call.
     */
    int centerX;
    int centerY;
    public int screenWidth;
    public int screenHeight;
    boolean popupEnabled = true;
    /**
     * Posting any message to this handler shows the popup on the thread that built this view.
     */
    public MenuHandler handler = new MenuHandler(this);
    /**
     * showPopup does nothing while this is false.
     */
    boolean ready = true; // For Ad view
    public AdView adView = null; // For Ad view
    /**
     * Defaults to on and is overwritten from the stored preference in the constructor.
     */
    boolean soundEnabled = true; // will load from shared preference

    /**
     * The listeners are created in field initializers, so they already exist when the constructor
     * body attaches them to buttons.
     */
    public OnClickListener versionListener = new VersionClickListener(this);
    public OnClickListener levelListener = new LevelClickListener(this);
    public OnClickListener optionListener = new OptionClickListener(this);
    public OnClickListener rankListener = new RankClickListener(this);
    public OnClickListener webEListener = new WebEClickListener(this);
    public OnClickListener popupListener = new PopupClickListener(this);
    public OnClickListener localeListener = new LocaleWebClickListener(this);

    public MainMenuView2(Context context)
    {
        super(context);

        this.setGravity(Gravity.CENTER);

        // layout
        layout = new AbsoluteLayout(context);
        // Fixed design-size canvas; every child is placed inside it by absolute scaled
        // coordinates.
        AbsoluteLayout.LayoutParams layoutParam = new AbsoluteLayout.LayoutParams(ScreenConfig.SCREEN_WIDTH, ScreenConfig.SCREEN_HEIGHT, 0, 0);
        this.addView(layout, layoutParam);

        // get activity
        activity = (ZPocketMazeActivity)context;
        // Load sound setting
        this.loadSoundSetting();
        // Initialize sound effects
        MainMenuView2.soundPlayer = new SoundEffects(context);
        // Initialize the vibrator
        MainMenuView2.vibrator = (Vibrator)context.getSystemService("vibrator");

        metrics = getResources().getDisplayMetrics();

        layout.setBackgroundResource(DrawableResources.menuBackground);

        // The version button is only built when the activity allows it, so versionButton stays
        // null otherwise.
        if (activity.hideVersionButton == false) 
        {
            // version
            versionButton = new SelectButton(context);
            versionButton.setOnClickListener(versionListener);

            // A 100 by 100 unit square in the top-left corner, with no drawable assigned here.
            layout.addView(versionButton, new AbsoluteLayout.LayoutParams((int)(100.0*scale), (int)(100.0*scale), 0, 0));
        }
        // logo
        logo = new ImageView(context);
        logo.setBackgroundResource(DrawableResources.logo);
        layout.addView(logo, new AbsoluteLayout.LayoutParams((int)(340.0*scale), (int)(220.0*scale), (int)(10.0*scale), (int)(60.0*scale)));

        // level button
        levelButton = new SelectButton(context);
        levelButton.select(DrawableResources.levelNormal, DrawableResources.levelPressed);
        levelButton.setOnClickListener(levelListener);
        // The three main buttons share one column at x 530 and stack at y 5, 135 and 260, each 130
        // units tall.
        layout.addView(levelButton, new AbsoluteLayout.LayoutParams((int)(240.0*scale), (int)(130.0*scale), (int)(530.0*scale), (int)(5.0*scale)));

        // option button
        optionButton = new SelectButton(context);
        optionButton.select(DrawableResources.optionNormal, DrawableResources.optionPressed);
        optionButton.setOnClickListener(optionListener);
        layout.addView(optionButton, new AbsoluteLayout.LayoutParams((int)(240.0*scale), (int)(130.0*scale), (int)(530.0*scale), (int)(135.0*scale)));

        // ranking button
        rankButton = new SelectButton(context);
        rankButton.select(DrawableResources.rankNormal, DrawableResources.rankPressed);
        rankButton.setOnClickListener(rankListener);
        layout.addView(rankButton, new AbsoluteLayout.LayoutParams((int)(240.0*scale), (int)(130.0*scale), (int)(530.0*scale), (int)(260.0*scale)));

        // button handled by the activity
        webEButton = new SelectButton(context);
        webEButton.select(DrawableResources.webENormal, DrawableResources.webEPressed);
        // Wired to popupListener, so taps go to the activity's onExtraButtonClick rather than to
        // webEListener.
        webEButton.setOnClickListener(popupListener);
        layout.addView(webEButton, new AbsoluteLayout.LayoutParams((int)(150.0*scale), (int)(110.0*scale), (int)(580.0*scale), (int)(370.0*scale)));

        // notice button
        noticeButton = new SelectButton(context);
        noticeButton.select(DrawableResources.noticeNormal, DrawableResources.noticePressed);
        // The notice button opens the locale-dependent guide page.
        noticeButton.setOnClickListener(localeListener);
        layout.addView(noticeButton, new AbsoluteLayout.LayoutParams((int)(115.0*scale), (int)(90.0*scale), (int)(100.0*scale), (int)(395.0*scale)));


        // created but not added to the layout
        actionButton = new SelectButton(context);
        actionButton.select(DrawableResources.actionNormal, DrawableResources.actionPressed);

        // init popup windows
        popupLayout = new AbsoluteLayout(this.getContext());
        popupLayout.setBackgroundColor(0x0); // Make our entire content view transparent
        popupContent = new LinearLayout(this.getContext()); // Content linear layout
        popupContent.setGravity(Gravity.CENTER); // Center the ad view
        popupLayout.addView(popupContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The popup is 540 by 400 design units and is created non-focusable, so it does not take
        // key focus from the menu.
        popup = new PopupWindow(popupLayout, (int)(540.0*scale), (int)(400.0*scale), false); // PopupWindow to hold the content view
        popup.setAnimationStyle(android.R.style.Animation_Translucent);

        // Add ad view
        adView = new AdView(activity); 
        // Medium rectangle is the standard 300 by 250 dp ad size; popupContent's centre gravity
        // centres it in the popup.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // If we can make the ad view background transparent, we can make the content view has some border like shadow, 
        // and the gap between ad view to content view can be transparent
        adView.setBackgroundColor(0x0); 
        popupContent.addView(adView, new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0));

    }

    /**
     * Reads the sound flag from the shared options preferences, defaulting to enabled when nothing
     * has been saved; activity must already be set because the preferences come from it.
     */
    public final void loadSoundSetting()
    {
        SharedPreferences settings =  this.activity.getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0);
        boolean isEnabled = settings.getBoolean("SOUND", true);
        soundEnabled = isEnabled;
    }


    public final void showPopup()
    {
        // Returns without showing anything when ads are not ready or when the ad view or popup
        // does not exist.
        if(ready == false || this.adView == null || this.popup == null) 
        {
            return;
        }

        // Uses the full display size rather than this view's size to work out where the design
        // canvas sits on screen.
        Display display = ((WindowManager)this.getContext().getSystemService("window")).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // Half the leftover space on each axis, e.g. a 1280-pixel-wide display with an 800-unit
        // canvas gives (1280 - 800) / 2 = 240; the result is negative when the display is smaller
        // than the canvas.
        centerX = (screenWidth - ScreenConfig.SCREEN_WIDTH) / 2;
        centerY = (screenHeight - ScreenConfig.SCREEN_HEIGHT) / 2;

        // Gravity 0 means no gravity, so the offsets count from the window's top-left and the
        // popup's corner lands on the canvas's corner.
        popup.showAtLocation(layout, 0, centerX + 0, centerY + 0);
        popup.update();
    }
}
