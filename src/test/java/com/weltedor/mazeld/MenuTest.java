/*
 * Drives the mazeld launcher menu and its child screens under Robolectric in an 800x480 landscape
 * layout. Each test clicks real buttons and then checks one of three things: the intent the
 * activity queued, the dialog or popup it showed, or the SharedPreferences file shared through
 * Settings.optionKey. The later tests open ZPocketMazeActivity first through MazeldSupport.start,
 * because that menu sets up the sound player and vibrator. Option changes are read back three
 * ways: from the preference file, from a freshly created options screen, and from both game
 * screens.
 */
package com.weltedor.mazeld;

import static com.weltedor.mazeld.MazeldSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.weltedor.mazead.WebEActivity;
import com.weltedor.mazead.WebG_EActivity;
import com.weltedor.mazead.WebG_KActivity;
import com.weltedor.mazead.WebNoticeActivity;
import com.weltedor.mazead.ZRankActivity;
import com.weltedor.mazeengine.Settings;
import com.weltedor.mazeengine.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {

	/**
	 * getNextStartedActivity removes the intent it returns, so calling this several times in a row
	 * checks each button's own start. If the click started nothing, next is null and this throws.
	 */
	private String startedBy(Runnable click, Activity activity) {
		click.run();
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	private SharedPreferences options() {
		// This is the same preference file the options screen writes and the games read.
		return RuntimeEnvironment.getApplication().getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE);
	}

	@Test
	public void versionHotSpotShowsTheVersionDialog() {
		ZPocketMazeActivity menu = Robolectric.setupActivity(ZPocketMazeActivity.class);
		menu.menuView.versionButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Maze LD", shadowOf(dialog).getTitle().toString());
		assertEquals("Version : 1.0", shadowOf(dialog).getMessage().toString());
		// The click also has to play the click sound through the shared SoundEffects pool.
		assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.mazeld_click));
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Dismissal is posted to the main looper, so the dialog closes only after the looper runs.
		idle(100);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		ZPocketMazeActivity menu = Robolectric.setupActivity(ZPocketMazeActivity.class);
		MenuView view = menu.menuView;
		assertEquals(ZLevelActivity.class.getName(), startedBy(view.levelButton::performClick, menu));
		assertEquals(ZOptionActivity.class.getName(), startedBy(view.optionButton::performClick, menu));
		assertEquals(ZRankActivity.class.getName(), startedBy(view.rankButton::performClick, menu));
		assertEquals(WebG_EActivity.class.getName(), startedBy(view.languageButton::performClick, menu));
		WebG_EActivity web = Robolectric.setupActivity(WebG_EActivity.class);
		web.onBackPressed();
		assertTrue(web.isFinishing());
		// Switching the locale to Korean before a new menu is created makes the language button
		// start the Korean page instead of WebG_EActivity.
		RuntimeEnvironment.setQualifiers("ko");
		ZPocketMazeActivity korean = Robolectric.setupActivity(ZPocketMazeActivity.class);
		assertEquals(WebG_KActivity.class.getName(),
				startedBy(korean.menuView.languageButton::performClick, korean));
	}

	@Test
	public void eventButtonOpensTheEventPage() {
		ZPocketMazeActivity menu = Robolectric.setupActivity(ZPocketMazeActivity.class);
		assertEquals(WebEActivity.class.getName(), startedBy(menu.menuView.extraButton::performClick, menu));
		WebEActivity page = Robolectric.setupActivity(WebEActivity.class);
		// The page's WebView is the first child of the content view.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://www.app-vendor.example/apps/event_eng.htm", shadowOf(web).getLastLoadedUrl());
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	public void adPopupShowsOnLoadAndInfoAndBackCloseIt() {
		ZPocketMazeActivity menu = Robolectric.setupActivity(ZPocketMazeActivity.class);
		// The ad popup is posted after start-up, so it shows only once the looper has run.
		idle(100);
		assertTrue(menu.menuView.popupWindow.isShowing());
		menu.onBackPressed();
		// The first back only closes the popup and leaves the menu open.
		assertFalse(menu.menuView.popupWindow.isShowing());
		assertFalse(menu.isFinishing());
		menu.menuView.infoButton.performClick();
		idle(100);
		assertTrue(menu.menuView.popupWindow.isShowing());
		menu.onBackPressed();
		// The first back closes the reopened popup; the second, with nothing open, finishes the
		// menu.
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void comingBackRereadsTheSoundFlag() {
		ZPocketMazeActivity menu = Robolectric.setupActivity(ZPocketMazeActivity.class);
		menu.menuView.optionButton.performClick();
		// The options screen is started for a result, which is what lets the menu reread its flags
		// when it returns.
		Intent options = shadowOf(menu).getNextStartedActivityForResult().intent;
		options().edit().putBoolean("SOUND", false).commit();
		// The menu keeps its old copy of the flag until the result comes back.
		assertTrue(menu.menuView.soundEnabled);
		// Even a cancelled result makes the menu reread SOUND from preferences.
		shadowOf(menu).receiveResult(options, Activity.RESULT_CANCELED, null);
		assertFalse(menu.menuView.soundEnabled);
	}

	@Test
	public void gameSelectStartsBothGamesAndExits() {
		ZLevelActivity select = MazeldSupport.start(ZLevelActivity.class);
		ViewGroup content = select.findViewById(android.R.id.content);
		// In the select screen's button layer, child 0 finishes the screen and children 1 and 2
		// start the two games.
		ViewGroup buttons = ((MenuLayout) content.getChildAt(0)).canvasLayout;
		assertEquals(ZGame1Activity.class.getName(), startedBy(buttons.getChildAt(1)::performClick, select));
		assertEquals(ZGame2Activity.class.getName(), startedBy(buttons.getChildAt(2)::performClick, select));
		buttons.getChildAt(0).performClick();
		assertTrue(select.isFinishing());
	}

	@Test
	public void optionsAreSavedAtOnceAndShownOnReopening() {
		ZOptionActivity options = MazeldSupport.start(ZOptionActivity.class);
		OptionView view = options.optionView;
		view.soundButton.performClick();
		view.vibrationButton.performClick();
		view.highSpeedButton.performClick();
		// Each click is written to preferences at once, with no separate save step; high speed is
		// stored as 3, and the default passed to getInt is 2.
		assertFalse(options().getBoolean("SOUND", true));
		assertFalse(options().getBoolean("VIBRATION", true));
		assertEquals(3, options().getInt("SPEED", 2));
		view.lowSpeedButton.performClick();
		assertEquals(1, options().getInt("SPEED", 2));
		// A newly created options screen takes its toggle states from the stored values: sound and
		// vibration off, low speed on, mid off.
		OptionView again = Robolectric.setupActivity(ZOptionActivity.class).optionView;
		assertEquals(ToggleButton.offState, again.soundButton.state);
		assertEquals(ToggleButton.offState, again.vibrationButton.state);
		assertEquals(ToggleButton.onState, again.lowSpeedButton.state);
		assertEquals(ToggleButton.offState, again.midSpeedButton.state);
		assertEquals(WebNoticeActivity.class.getName(), startedBy(view.noticeButton::performClick, options));
		// Child 0 of the options layout closes the screen.
		view.layout.getChildAt(0).performClick();
		assertTrue(options.isFinishing());
	}

	@Test
	public void settingsSavedOnTheOptionsScreenAreTheOnesTheGamesRead() {
		OptionView view = MazeldSupport.start(ZOptionActivity.class).optionView;
		view.soundButton.performClick();
		view.highSpeedButton.performClick();
		ControlPanel game1 = Robolectric.setupActivity(ZGame1Activity.class).controlPanel;
		assertFalse(game1.soundEnabled);
		// Only sound was turned off here, so vibration stays at its stored default of on.
		assertTrue(game1.vibrationEnabled);
		// Speed 3 is read by both games as 5 steps per cell; Game 2 also keeps the raw level 3.
		assertEquals(5, game1.playerView.stepsPerCell);
		GameControlView game2 = Robolectric.setupActivity(ZGame2Activity.class).gameView;
		assertFalse(game2.soundEnabled);
		assertEquals(3, game2.speedLevel);
		assertEquals(5, game2.playerView.stepsPerCell);
	}
}
