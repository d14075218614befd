/*
 * Covers the screens around the games and holds helpers that Game1Test and Game2Test share. idle
 * advances the main looper's clock and runs whatever falls due. follow turns the start intent an
 * activity recorded into a set-up activity of the expected class. content fetches the view an
 * activity put in its content frame, and options reads the saved settings. The tests walk from the
 * splash through the main menu to level select, options, rank and web pages, checking each
 * screen's buttons, the saved preferences and what back does.
 */
package com.weltedor.mazead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import com.weltedor.maze.ui.FlipAnimation;
import com.weltedor.maze.ui.GameConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The menu side of mazead: splash, main menu, mode select, options, rank and web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {

	/**
	 * Runs every task posted to the main looper that falls within the next ms milliseconds, moving
	 * its clock forward by that much.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static ZPocketMazeActivity menu() {
		return Robolectric.buildActivity(ZPocketMazeActivity.class).setup().get();
	}

	/** Starts the activity that the given one asked for, as the system would. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// getNextStartedActivity takes the intent off the recorded list, so successive calls see
		// successive starts; if nothing was started, next is null and the next line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// Building with the recorded intent hands its extras to the new activity.
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	static View content(Activity activity) {
		// The first child of android.R.id.content is the view the activity set as its content.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static SharedPreferences options() {
		// Robolectric gives each test a fresh application, so these preferences start empty and
		// the defaults passed to each read apply.
		return RuntimeEnvironment.getApplication().getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE);
	}

	@Test
	public void splashFadesInFlipsThenOpensTheMenu() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		SplashView view = (SplashView) content(splash);
		// 2000 ms covers the fade-in, the start of the flip and the start of the menu.
		idle(2000);
		// The flip is started only when the fade-in ends; the menu only when the flip ends.
		assertTrue(view.logoImage.getAnimation() instanceof FlipAnimation);
		follow(splash, ZPocketMazeActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void hiddenHotSpotShowsTheVersionDialog() {
		ZPocketMazeActivity activity = menu();
		AbsoluteLayout.LayoutParams spot = (AbsoluteLayout.LayoutParams) activity.menuView.versionButton.getLayoutParams();
		// The test asserts a 100-wide spot whose x + y is 0, so with non-negative positions it
		// sits in the top-left corner.
		assertEquals(100, spot.width);
		assertEquals(0, spot.x + spot.y);
		activity.menuView.versionButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.mazead_title), shadowOf(dialog).getTitle().toString());
		assertEquals("Version : 1.0", shadowOf(dialog).getMessage().toString());
		// The neutral button closes the dialog once the looper has run.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(100);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void levelOpensTheModeSelectWhoseButtonsOpenTheGames() {
		ZPocketMazeActivity activity = menu();
		activity.menuView.levelButton.performClick();
		ZLevelActivity level = follow(activity, ZLevelActivity.class);
		AbsoluteLayout layout = ((LevelSelectView) content(level)).layout;
		// Level select children: 1 opens game 1, 2 opens game 2, and 0 finishes the screen; follow
		// consumes each intent, so the second call sees the game 2 start.
		layout.getChildAt(1).performClick();
		follow(level, ZGame1Activity.class);
		layout.getChildAt(2).performClick();
		follow(level, ZGame2Activity.class);
		layout.getChildAt(0).performClick();
		assertTrue(level.isFinishing());
	}

	@Test
	public void startButtonAlsoOpensTheModeSelect() {
		ZPocketMazeActivity activity = menu();
		activity.menuView.startButton.performClick();
		follow(activity, ZLevelActivity.class);
	}

	@Test
	public void optionsAreSavedAtOnceAndShownOnReopening() {
		ZPocketMazeActivity activity = menu();
		activity.menuView.optionButton.performClick();
		ZOptionActivity option = follow(activity, ZOptionActivity.class);
		OptionsView view = option.optionsView;
		// Each click is saved at once; speeds are 1 slow, 2 medium and 3 fast, and the three speed
		// buttons behave as a single choice.
		view.soundButton.performClick();
		view.vibrationButton.performClick();
		view.fastButton.performClick();
		assertFalse(options().getBoolean("SOUND", true));
		assertFalse(options().getBoolean("VIBRATION", true));
		assertEquals(3, options().getInt("SPEED", 2));
		assertEquals(1, view.fastButton.state);
		assertEquals(0, view.mediumButton.state);
		view.slowButton.performClick();
		assertEquals(1, options().getInt("SPEED", 2));
		assertEquals(0, view.fastButton.state);

		// A second options activity shows the saved values, not the defaults.
		OptionsView again = Robolectric.buildActivity(ZOptionActivity.class).setup().get().optionsView;
		assertEquals(0, again.soundButton.state);
		assertEquals(0, again.vibrationButton.state);
		assertEquals(1, again.slowButton.state);
		assertEquals(0, again.mediumButton.state);

		// The notice button opens the privacy page in a WebView, and layout child 0 finishes the
		// options screen.
		view.noticeButton.performClick();
		WebNoticeActivity notice = follow(option, WebNoticeActivity.class);
		assertEquals("https://www.publisher.example/privacy_policy.htm", shadowOf((WebView) content(notice)).getLastLoadedUrl());
		((View) view.layout.getChildAt(0)).performClick();
		assertTrue(option.isFinishing());
	}

	@Test
	public void optionsSavedAreTheOnesTheGamesRead() {
		ZOptionActivity option = Robolectric.buildActivity(ZOptionActivity.class).setup().get();
		option.optionsView.soundButton.performClick();
		option.optionsView.fastButton.performClick();
		// Both games read the same preferences: speed 3 becomes 5 frames a step, vibration keeps
		// its default of on, and game 2 marks its hard button.
		ZGame1Activity game1 = Robolectric.buildActivity(ZGame1Activity.class).setup().get();
		assertFalse(game1.board.soundOn);
		assertTrue(game1.board.vibrationOn);
		assertEquals(5, game1.board.player.stepFrames);
		ZGame2Activity game2 = Robolectric.buildActivity(ZGame2Activity.class).setup().get();
		assertFalse(game2.overlay.soundOn);
		assertEquals(5, game2.overlay.player.stepFrames);
		assertEquals(1, game2.overlay.hardButton.state);
	}

	@Test
	public void rankShowsTheTopTenAndCloses() {
		SharedPreferences.Editor ranks = RuntimeEnvironment.getApplication().getSharedPreferences(GameConfig.rankKey, 0).edit();
		// Rank0 to Rank9 hold 1000 down to 910 in steps of 10; Top n shows Rank(n - 1), so Top 5
		// is 960.
		for (int i = 0; i < 10; i++)
			ranks.putInt("Rank" + i, 1000 - i * 10);
		ranks.commit();
		ZPocketMazeActivity activity = menu();
		activity.menuView.rankButton.performClick();
		ZRankActivity rank = follow(activity, ZRankActivity.class);
		RankView view = (RankView) content(rank);
		assertEquals("Top 1 : 1000", view.rank1Text.getText().toString());
		assertEquals("Top 5 : 960", view.rank5Text.getText().toString());
		assertEquals("Top 10 : 910", view.rank10Text.getText().toString());
		// Root child 0 closes the rank screen.
		view.rootLayout.getChildAt(0).performClick();
		assertTrue(rank.isFinishing());
	}

	@Test
	public void downloadOpensTheEnglishPageAndBackClosesIt() {
		ZPocketMazeActivity activity = menu();
		activity.menuView.downloadButton.performClick();
		WebG_EActivity page = follow(activity, WebG_EActivity.class);
		WebView web = (WebView) content(page);
		// The default locale opens the English page, and back sent to the WebView itself finishes
		// the activity.
		assertEquals("http://www.app-vendor.example/apps/ge_download.htm", shadowOf(web).getLastLoadedUrl());
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}

	@Test
	public void downloadOpensTheKoreanPageInKorean() {
		// Adds Korean to the current qualifiers before the menu is built, so the download button
		// picks the Korean page activity.
		RuntimeEnvironment.setQualifiers("+ko");
		ZPocketMazeActivity activity = menu();
		activity.menuView.downloadButton.performClick();
		WebG_KActivity page = follow(activity, WebG_KActivity.class);
		assertEquals("https://www.publisher.example/apps/gk_download.htm", shadowOf((WebView) content(page)).getLastLoadedUrl());
	}

	@Test
	public void eventButtonOpensTheEventPageAndBackClosesIt() {
		ZPocketMazeActivity activity = menu();
		activity.menuView.extraButton.performClick();
		WebEActivity page = follow(activity, WebEActivity.class);
		WebView web = (WebView) content(page);
		assertEquals("http://www.app-vendor.example/apps/event_eng.htm", shadowOf(web).getLastLoadedUrl());
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}

	@Test
	public void otherWebPagesLoadTheirPages() {
		// These pages are built directly, with no menu in front of them.
		assertEquals("http://www.app-vendor.example/apps/google_download.htm", shadowOf((WebView) content(Robolectric.buildActivity(WebGActivity.class).setup().get())).getLastLoadedUrl());
		assertEquals("https://www.publisher.example/apps/download.htm", shadowOf((WebView) content(Robolectric.buildActivity(WebSActivity.class).setup().get())).getLastLoadedUrl());
	}

	@Test
	public void adPopupShowsWhenLoadedAndBackClosesItFirst() {
		ZPocketMazeActivity activity = menu();
		// 100 ms lets the ad popup load and show.
		idle(100);
		assertTrue(activity.menuView.adPopup.isShowing());
		// The first back only closes the popup; the second one finishes the menu.
		activity.onBackPressed();
		assertFalse(activity.menuView.adPopup.isShowing());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void comingBackFromOptionsRereadsTheSoundFlag() {
		ZPocketMazeActivity activity = menu();
		activity.menuView.optionButton.performClick();
		Intent options = shadowOf(activity).getNextStartedActivity();
		// The setting changes while the options screen is open, and the menu still holds the old
		// value until a result comes back.
		options().edit().putBoolean("SOUND", false).commit();
		assertTrue(activity.menuView.soundEnabled);
		// Even a cancelled result makes the menu read SOUND again.
		shadowOf(activity).receiveResult(options, Activity.RESULT_CANCELED, null);
		assertFalse(activity.menuView.soundEnabled);
	}
}
