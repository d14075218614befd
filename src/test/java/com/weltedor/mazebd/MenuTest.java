/*
 * Robolectric tests for the launcher menu (ZPocketMazeActivity), the game select (ZLevelActivity)
 * and the options screen (ZOptionActivity). Each button is checked by the activity it starts,
 * which is read back from the intents Robolectric records. The option tests check that each switch
 * is written to shared preferences at once and that both games read those same settings. The idle
 * helper here also drives the simulated clock for the other test classes.
 */
package com.weltedor.mazebd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.weltedor.maze.widget.ScreenConfig;
import com.weltedor.maze.widget.SwitchButton;
import com.weltedor.mazead.WebEActivity;
import com.weltedor.mazead.WebG_EActivity;
import com.weltedor.mazead.WebG_KActivity;
import com.weltedor.mazead.WebNoticeActivity;
import com.weltedor.mazead.ZRankActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main menu, the game select and the options, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {

	static void idle(int ms) {
		// Advances the main looper's simulated clock by ms, running every runnable and delayed
		// message that falls due in that span; tests call this instead of sleeping.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static SharedPreferences options() {
		// The same preference file the options screen writes and the games read, holding the
		// SOUND, VIBRATION and SPEED entries.
		return RuntimeEnvironment.getApplication().getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, Context.MODE_PRIVATE);
	}

	static ZPocketMazeActivity menu() {
		ZPocketMazeActivity activity = Robolectric.buildActivity(ZPocketMazeActivity.class).setup().get();
		// The short idle lets the menu show its ad popup, which
		// adPopupShowsOnceLoadedAndBackClosesItFirst expects right after this call.
		idle(100);
		return activity;
	}

	static Class<?> next(Activity activity) {
		// getNextStartedActivity removes the oldest recorded intent, so each call consumes one
		// started activity. If no activity was started, the intent is null and the lookup fails.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// Wrapping the checked exception as a test failure keeps callers free of a throws
			// clause.
			throw new AssertionError(e);
		}
	}

	@Test
	public void versionHotSpotShowsTheVersionDialog() {
		ZPocketMazeActivity activity = menu();
		activity.view.versionButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.mazebd_title), shadowOf(dialog).getTitle().toString());
		// The version dialog uses the app title and a fixed message; its neutral button closes it.
		assertEquals("Version : 1.0", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle(10);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		ZPocketMazeActivity activity = menu();
		activity.view.levelButton.performClick();
		assertEquals(ZLevelActivity.class, next(activity));
		activity.view.optionButton.performClick();
		assertEquals(ZOptionActivity.class, next(activity));
		activity.view.rankButton.performClick();
		assertEquals(ZRankActivity.class, next(activity));
		activity.view.webEButton.performClick();
		assertEquals(WebEActivity.class, next(activity));
		activity.view.noticeButton.performClick();
		// In the default locale the notice button opens the English guide, WebG_EActivity.
		assertEquals(WebG_EActivity.class, next(activity));
	}

	@Test
	public void backClosesAGuidePage() {
		ZPocketMazeActivity activity = menu();
		activity.view.noticeButton.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		Activity page = Robolectric.buildActivity(WebG_EActivity.class, intent).setup().get();
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	@Config(qualifiers = "ko-w800dp-h480dp-land-mdpi")
	public void noticeOpensTheKoreanGuideInKorean() {
		ZPocketMazeActivity activity = menu();
		activity.view.noticeButton.performClick();
		// The "ko" qualifier switches the notice button to the Korean guide, WebG_KActivity.
		assertEquals(WebG_KActivity.class, next(activity));
	}

	@Test
	public void adPopupShowsOnceLoadedAndBackClosesItFirst() {
		ZPocketMazeActivity activity = menu();
		assertTrue(activity.view.popup.isShowing());
		// While the ad popup is showing, the first back press closes it without finishing; only
		// the second press finishes the menu.
		activity.onBackPressed();
		assertFalse(activity.view.popup.isShowing());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void comingBackFromOptionsRereadsTheSoundFlag() {
		ZPocketMazeActivity activity = menu();
		activity.view.optionButton.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		options().edit().putBoolean("SOUND", false).commit();
		// Changing the stored flag alone is not picked up by the menu. Only delivering the options
		// screen's result makes the menu read the preference again.
		assertTrue(activity.view.soundEnabled);
		shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
		assertFalse(activity.view.soundEnabled);
	}

	@Test
	public void gameSelectStartsBothGamesAndExits() {
		ZLevelActivity activity = Robolectric.buildActivity(ZLevelActivity.class).setup().get();
		// The menu layout is the first child of the activity's content view; its buttonLayer holds
		// exit at child 0, the free-play game at child 1 and the time-attack game at child 2.
		MenuLayout layout = (MenuLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		android.view.ViewGroup buttons = layout.buttonLayer;
		buttons.getChildAt(1).performClick();
		assertEquals(ZGame1Activity.class, next(activity));
		buttons.getChildAt(2).performClick();
		assertEquals(ZGame2Activity.class, next(activity));
		buttons.getChildAt(0).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionsAreSavedAtOnceAndShownOnReopening() {
		ZOptionActivity activity = Robolectric.buildActivity(ZOptionActivity.class).setup().get();
		OptionPanel panel = activity.panel;
		// With no saved options, sound is on and the middle speed is selected.
		assertEquals(SwitchButton.STATE_ON, panel.soundButton.state);
		assertEquals(SwitchButton.STATE_ON, panel.midSpeedButton.state);
		panel.soundButton.performClick();
		panel.vibrationButton.performClick();
		panel.highSpeedButton.performClick();
		assertFalse(options().getBoolean("SOUND", true));
		assertFalse(options().getBoolean("VIBRATION", true));
		// Each press is stored right away: high speed is 3, low speed is 1, and choosing one speed
		// turns the other speed buttons off.
		assertEquals(3, options().getInt("SPEED", 2));
		assertEquals(SwitchButton.STATE_OFF, panel.midSpeedButton.state);
		panel.lowSpeedButton.performClick();
		assertEquals(1, options().getInt("SPEED", 2));
		assertEquals(SwitchButton.STATE_OFF, panel.highSpeedButton.state);

		// A new options screen reads the saved values back into its switch states.
		OptionPanel reopened = Robolectric.buildActivity(ZOptionActivity.class).setup().get().panel;
		assertEquals(SwitchButton.STATE_OFF, reopened.soundButton.state);
		assertEquals(SwitchButton.STATE_OFF, reopened.vibrationButton.state);
		assertEquals(SwitchButton.STATE_ON, reopened.lowSpeedButton.state);
		assertEquals(SwitchButton.STATE_OFF, reopened.midSpeedButton.state);

		panel.noticeButton.performClick();
		assertEquals(WebNoticeActivity.class, next(activity));
		((android.view.ViewGroup) panel.layout).getChildAt(0).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsSavedInOptionsAreTheOnesTheGamesRead() {
		OptionPanel panel = Robolectric.buildActivity(ZOptionActivity.class).setup().get().panel;
		panel.soundButton.performClick();
		panel.vibrationButton.performClick();
		panel.highSpeedButton.performClick();
		MainMenuView game2 = Robolectric.buildActivity(ZGame2Activity.class).setup().get().view;
		assertFalse(game2.soundEnabled);
		assertFalse(game2.vibrationEnabled);
		assertEquals(3, game2.difficulty);
		// Speed setting 3 gives player speed 5 in both games, the same value the hard switch gives
		// inside the time-attack game.
		assertEquals(5, game2.player.speed);
		Game game1 = Robolectric.buildActivity(ZGame1Activity.class).setup().get().game;
		assertFalse(game1.soundEnabled);
		assertFalse(game1.vibrationEnabled);
		assertEquals(5, game1.player.speed);
	}
}
