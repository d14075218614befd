/*
 * Robolectric tests that start the launcher activity on a landscape 800x480 mdpi screen and use
 * its menu as a player would. Each test clicks a button on the main view, then follow checks which
 * activity the click started and builds that activity from the same intent, so the next screen can
 * be driven too. @Before gives every test a fresh, idled launcher. The option tests read the
 * preferences file named by ScreenConfig.preferenceKey, which the option panel writes and both
 * games read when they start.
 */
package com.weltedor.mazewd;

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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltedor.mazead.WebEActivity;
import com.weltedor.mazead.WebG_EActivity;
import com.weltedor.mazead.WebG_KActivity;
import com.weltedor.mazead.WebNoticeActivity;
import com.weltedor.mazead.ZRankActivity;
import com.weltedor.widget.ScreenConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The menu screens as a player uses them, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {

	ZPocketMazeActivity main;

	@Before
	public void launch() {
		// setupActivity runs the launcher through create, start and resume before each test.
		main = Robolectric.setupActivity(ZPocketMazeActivity.class);
		// Runs what was posted to the main looper during startup, such as the AdView stub's
		// onAdLoaded callback, so each test starts from the state after those callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens the same private preferences file the option panel writes, so tests can check what a
	 * click saved or seed a value before a screen reads it.
	 */
	static SharedPreferences options() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(ScreenConfig.preferenceKey, Context.MODE_PRIVATE);
	}

	/** Starts the activity the last click asked for, as the system would. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// Takes and removes the oldest started intent Robolectric recorded. If the click started
		// nothing it is null and the next line throws. An intent that is not taken stays for the
		// next call.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// Passing the intent on gives the new activity whatever extras the click sent, and setup
		// runs it to resumed so its views exist.
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	@Test
	public void hiddenHotSpotOpensTheVersionDialog() {
		main.mainView.versionButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(main.getString(R.string.mazewd_title), shadowOf(dialog).getTitle().toString());
		assertEquals("Version : 1.0", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void levelOpensTheModeSelectWithBothGamesAndExit() {
		main.mainView.levelButton.performClick();
		ZLevelActivity level = follow(main, ZLevelActivity.class);
		// The mode screen's content is a MenuLayout whose inner layout holds the buttons in a
		// fixed order: child 0 exits, child 1 starts the first game and child 2 the second.
		android.view.ViewGroup layout = ((MenuLayout) ((android.view.ViewGroup) level.findViewById(android.R.id.content)).getChildAt(0)).layout;
		layout.getChildAt(1).performClick();
		follow(level, ZGame1Activity.class);
		layout.getChildAt(2).performClick();
		follow(level, ZGame2Activity.class);
		layout.getChildAt(0).performClick();
		assertTrue(level.isFinishing());
	}

	@Test
	public void optionsSaveAtOnceShowOnReopenAndOpenTheNotice() {
		main.mainView.optionButton.performClick();
		ZOptionActivity options = follow(main, ZOptionActivity.class);
		OptionPanel panel = options.panel;
		assertTrue(panel.soundButton.checked);
		assertTrue(panel.speedNormalButton.checked);
		panel.soundButton.performClick();
		panel.vibrationButton.performClick();
		panel.speedSlowButton.performClick();
		// Each default passed to the getter is the opposite of the expected value, so a key that
		// was never written fails the check.
		assertFalse(options().getBoolean("SOUND", true));
		assertFalse(options().getBoolean("VIBRATION", true));
		// SPEED is stored as 1 for slow, 2 for normal and 3 for fast. Clicking slow and then fast
		// saves 1, then 3, and only the last speed clicked stays checked.
		assertEquals(1, options().getInt("SPEED", 2));
		assertTrue(panel.speedSlowButton.checked);
		assertFalse(panel.speedNormalButton.checked);
		assertFalse(panel.speedFastButton.checked);
		panel.speedFastButton.performClick();
		assertEquals(3, options().getInt("SPEED", 2));
		assertFalse(panel.speedSlowButton.checked);

		// A second option screen must show what the first one saved: sound and vibration off, fast
		// speed.
		OptionPanel again = Robolectric.setupActivity(ZOptionActivity.class).panel;
		assertFalse(again.soundButton.checked);
		assertFalse(again.vibrationButton.checked);
		assertTrue(again.speedFastButton.checked);
		assertFalse(again.speedSlowButton.checked);

		// Goes back to the first screen's panel, whose notice button opens the notice web page.
		panel.noticeButton.performClick();
		follow(options, WebNoticeActivity.class);
		panel.layout.getChildAt(0).performClick();
		assertTrue(options.isFinishing());
	}

	@Test
	public void rankPopupAndLanguageButtons() {
		main.mainView.rankButton.performClick();
		follow(main, ZRankActivity.class);
		// The ad popup is already up after launch, so it is dismissed first to show that the popup
		// button brings it back.
		main.mainView.popup.dismiss();
		main.mainView.popupButton.performClick();
		assertTrue(main.mainView.popup.isShowing());
		main.mainView.languageButton.performClick();
		Activity page = follow(main, WebG_EActivity.class);
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	public void eventButtonOpensTheEventPage() {
		main.mainView.extraButton.performClick();
		WebEActivity page = follow(main, WebEActivity.class);
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		// The shadow reports the URL last given to the WebView, so the page must load it during
		// setup.
		assertEquals("http://www.app-vendor.example/apps/event_eng.htm", shadowOf(web).getLastLoadedUrl());
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	@Config(qualifiers = "ko-w800dp-h480dp-land-mdpi")
	public void languageOpensTheKoreanPageInKorean() {
		main.mainView.languageButton.performClick();
		// With the ko locale qualifier, the same button starts the Korean page instead of
		// WebG_EActivity.
		follow(main, WebG_KActivity.class);
	}

	@Test
	public void adPopupShowsWhenLoadedAndBackClosesItFirst() {
		assertTrue(main.mainView.popup.isShowing());
		assertEquals("Ad", ((TextView) main.mainView.adView).getText().toString());
		// While the ad popup shows, the first back press only dismisses it. The second one
		// finishes the launcher.
		main.onBackPressed();
		assertFalse(main.mainView.popup.isShowing());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void comingBackReReadsTheSoundFlag() {
		main.mainView.optionButton.performClick();
		// The option screen is opened for a result, and taking that intent lets the test hand a
		// result back to the launcher.
		Intent sent = shadowOf(main).getNextStartedActivityForResult().intent;
		// commit writes at once, so the value is in place before the launcher reads it.
		options().edit().putBoolean("SOUND", false).commit();
		// Even a cancelled result with no data makes the launcher read SOUND again.
		shadowOf(main).receiveResult(sent, Activity.RESULT_CANCELED, null);
		assertFalse(main.mainView.soundOn);
	}

	@Test
	public void settingsSavedInOptionsAreTheOnesTheGamesRead() {
		OptionPanel panel = Robolectric.setupActivity(ZOptionActivity.class).panel;
		panel.soundButton.performClick();
		panel.vibrationButton.performClick();
		panel.speedFastButton.performClick();
		// Both games read the preferences when they are created, with no launcher or option screen
		// in between.
		GameOverlay game1 = Robolectric.setupActivity(ZGame1Activity.class).overlay;
		assertFalse(game1.soundEnabled);
		assertFalse(game1.vibrationEnabled);
		// SPEED 3 (fast) gives 5 steps per cell in each game, and the first game also checks its
		// hard toggle.
		assertEquals(5, game1.player.stepsPerCell);
		assertTrue(game1.hardToggle.checked);
		MazeGameView game2 = Robolectric.setupActivity(ZGame2Activity.class).gameView;
		assertFalse(game2.soundOn);
		assertFalse(game2.vibrationToggle.checked);
		assertEquals(5, game2.player.stepsPerCell);
	}
}
