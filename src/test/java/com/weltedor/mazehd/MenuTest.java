/*
 * Checks the mazehd launcher menu and what each of its buttons opens: the about dialog, the mode
 * select, options, ranks, the ad popup and the guide and event pages. Started activities are read
 * from Robolectric's record of the next started intent. Option changes are checked in the
 * preference store, in a reopened options screen and in both games' controls.
 */
package com.weltedor.mazehd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.weltedor.mazead.WebEActivity;
import com.weltedor.mazead.WebG_EActivity;
import com.weltedor.mazead.WebG_KActivity;
import com.weltedor.mazead.WebNoticeActivity;
import com.weltedor.mazead.ZRankActivity;
import com.weltedor.mazeview.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest extends HdScreens {

	static String startedClass(Activity from) {
		// Takes the next intent off the started-activity queue, so each call sees the latest start
		// that has not been read yet.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	static ZOptionActivity options(ZPocketMazeActivity menu) {
		return open(menu, menu.menu.optionButton, ZOptionActivity.class);
	}

	@Test
	public void aboutHotSpotShowsTheVersionDialog() {
		ZPocketMazeActivity menu = launcher();
		// The about hot spot sits at the layout's top-left corner.
		assertEquals(0, menu.menu.aboutButton.getLeft());
		assertEquals(0, menu.menu.aboutButton.getTop());
		menu.menu.aboutButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Maze HD", shadowOf(dialog).getTitle().toString());
		assertEquals("Version : 1.0", shadowOf(dialog).getMessage().toString());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
	}

	@Test
	public void levelOpensTheModeSelectWithSlidingGamesAndExit() {
		ZPocketMazeActivity menu = launcher();
		menu.menu.levelButton.performClick();
		Intent level = shadowOf(menu).getNextStartedActivity();
		MainMenuLayout modes = (MainMenuLayout) content(
				Robolectric.buildActivity(ZLevelActivity.class, level).create().get());
		assertNotNull(modes.layout.getChildAt(1).getAnimation());
		assertNotNull(modes.layout.getChildAt(2).getAnimation());
		modes.layout.getChildAt(1).performClick();
		assertEquals(ZGame1Activity.class.getName(), startedClass(modes.activity));
		modes.layout.getChildAt(2).performClick();
		assertEquals(ZGame2Activity.class.getName(), startedClass(modes.activity));
		// Child 0 is exit and finishes the mode select.
		modes.layout.getChildAt(0).performClick();
		assertTrue(modes.activity.isFinishing());
	}

	@Test
	public void optionsSaveEachSettingAtOnceAndShowItOnReopening() {
		ZPocketMazeActivity menu = launcher();
		ZOptionActivity activity = options(menu);
		OptionLayout options = activity.options;
		SharedPreferences saved = activity.getSharedPreferences(Config.optionKey, 0);
		// Normal speed starts checked. Choosing hard clears both other speed buttons and stores 3.
		assertTrue(options.speedNormalButton.checked);
		options.soundButton.performClick();
		assertFalse(saved.getBoolean("SOUND", true));
		options.vibrationButton.performClick();
		assertFalse(saved.getBoolean("VIBRATION", true));
		options.speedHardButton.performClick();
		assertEquals(3, saved.getInt("SPEED", 2));
		assertFalse(options.speedEasyButton.checked || options.speedNormalButton.checked);

		// Notice starts the notice page, and child 0 closes the options screen.
		options.noticeButton.performClick();
		assertEquals(WebNoticeActivity.class.getName(), startedClass(activity));
		options.layout.getChildAt(0).performClick();
		assertTrue(activity.isFinishing());

		// A reopened options screen must show the values just saved.
		OptionLayout reopened = options(menu).options;
		assertFalse(reopened.soundButton.checked);
		assertFalse(reopened.vibrationButton.checked);
		assertTrue(reopened.speedHardButton.checked);
		assertFalse(reopened.speedEasyButton.checked || reopened.speedNormalButton.checked);
	}

	@Test
	public void vibrationSwitchesBackOnWithoutAVibrator() {
		ZOptionActivity activity = options(launcher());
		OptionLayout options = activity.options;
		// With no vibrator, the first click turns vibration off and the second turns it back on.
		// The stored value follows, ending true.
		MainMenuLayout2.vibrator = null;
		options.vibrationButton.performClick();
		options.vibrationButton.performClick();
		assertTrue(options.vibrationButton.checked);
		assertTrue(activity.getSharedPreferences(Config.optionKey, 0).getBoolean("VIBRATION", false));
	}

	@Test
	public void rankPopupAndGuideButtons() {
		ZPocketMazeActivity menu = launcher();
		menu.menu.rankButton.performClick();
		assertEquals(ZRankActivity.class.getName(), startedClass(menu));

		menu.menu.popupWindow.dismiss();
		// The popup button sits at (580, 370) scaled by Config.scale and truncated to int.
		assertEquals((int) (580 * Config.scale), menu.menu.popupButton.getLeft());
		assertEquals((int) (370 * Config.scale), menu.menu.popupButton.getTop());
		// Clicking it reopens the popup that was just dismissed.
		menu.menu.popupButton.performClick();
		assertTrue(menu.menu.popupWindow.isShowing());

		WebG_EActivity guide = open(menu, menu.menu.languageWebButton, WebG_EActivity.class);
		// Back on the guide page finishes it.
		guide.onBackPressed();
		assertTrue(guide.isFinishing());
	}

	@Test
	public void eventButtonOpensTheEventPage() {
		ZPocketMazeActivity menu = launcher();
		WebEActivity page = open(menu, menu.menu.extraButton, WebEActivity.class);
		assertEquals("http://www.app-vendor.example/apps/event_eng.htm", shadowOf((WebView) content(page)).getLastLoadedUrl());
		// Back on the event page finishes it.
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "ko")
	public void koreanOpensTheKoreanGuide() {
		ZPocketMazeActivity menu = launcher();
		// Under the Korean locale, the same guide button starts the Korean guide activity instead.
		menu.menu.languageWebButton.performClick();
		assertEquals(WebG_KActivity.class.getName(), startedClass(menu));
	}

	@Test
	public void adPopupShowsOnceLoadedAndComingBackRereadsSound() {
		org.robolectric.android.controller.ActivityController<ZPocketMazeActivity> start =
				Robolectric.buildActivity(ZPocketMazeActivity.class).create();
		ZPocketMazeActivity menu = start.get();
		// After create alone the ad popup is not shown. It appears once the activity is started,
		// resumed and visible and the looper has run.
		assertFalse(menu.menu.popupWindow.isShowing());
		start.start().resume().visible();
		idle(10);
		assertTrue(menu.menu.popupWindow.isShowing());

		ZOptionActivity options = options(menu);
		options.options.soundButton.performClick();
		// Turning sound off in options leaves the menu unchanged until the options result comes
		// back. Even a RESULT_CANCELED result makes the menu read sound again.
		assertTrue(menu.menu.soundEnabled);
		shadowOf(menu).receiveResult(new Intent(menu, ZOptionActivity.class), Activity.RESULT_CANCELED, null);
		assertFalse(menu.menu.soundEnabled);
	}

	@Test
	public void settingsSavedInOptionsAreTheGamesAndTheGamesSavesAreShownInOptions() {
		ZPocketMazeActivity menu = launcher();
		OptionLayout options = options(menu).options;
		// Sound off, vibration off and easy speed set in options become both games' starting
		// settings, with easy giving 9 steps per move.
		options.soundButton.performClick();
		options.vibrationButton.performClick();
		options.speedEasyButton.performClick();

		GameControls game1 = game(1, ZGame1Activity.class).game;
		assertFalse(game1.soundEnabled || game1.vibrationEnabled);
		assertEquals(9, game1.playerView.stepsPerMove);
		assertTrue(game1.speedEasy.checked && !game1.soundToggle.checked);
		GameLayout game2 = game(2, ZGame2Activity.class).game;
		assertFalse(game2.soundEnabled || game2.vibrationEnabled);
		assertEquals(9, game2.player.stepsPerMove);
		assertTrue(game2.easyToggle.checked && !game2.vibrationToggle.checked);

		// Toggles in either game write the same store: sound on and hard from game 2, and
		// vibration on from game 1, all show in a reopened options screen.
		game2.soundToggle.performClick();
		game2.hardToggle.performClick();
		game1.vibrationToggle.performClick();
		options = options(menu).options;
		assertTrue(options.soundButton.checked && options.vibrationButton.checked);
		assertTrue(options.speedHardButton.checked);
	}
}
