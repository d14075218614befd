/*
 * Loads thirteen effects into one static SoundPool and publishes their sample ids as static ints,
 * with two aliases: click equals CLICK and STARTUP equals INTRO. Because the pool and ids are
 * static, calls through the class and through MainMenuLayout2.sharedSoundPlayer reach the same
 * sounds. Each new construction replaces the pool and every id.
 */
package com.weltedor.mazehd;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Short sound effects. The constructor loads every sound into one shared pool and sets the ids
 * below; play returns at once.
 */
public final class SoundPlayer {

	static SoundPool soundPool;

	public static int CLICK;
	public static int click;
	public static int BUTTON;
	public static int START;
	public static int STARTUP;
	public static int INTRO;
	public static int GAME_OVER;
	public static int WIN;
	public static int LOSE;
	public static int FAIL;
	public static int FRAME;
	public static int HINT;
	public static int PANEL;
	public static int levelChange;
	public static int levelEnd;

	public SoundPlayer(Context context) {
		// At most four streams overlap, all on the music stream.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		CLICK = soundPool.load(context, R.raw.mazehd_click, 1);
		click = CLICK;
		BUTTON = soundPool.load(context, R.raw.mazehd_button, 1);
		START = soundPool.load(context, R.raw.mazehd_start, 1);
		INTRO = soundPool.load(context, R.raw.mazehd_intro, 1);
		STARTUP = INTRO;
		GAME_OVER = soundPool.load(context, R.raw.mazehd_game_over, 1);
		WIN = soundPool.load(context, R.raw.mazehd_win, 1);
		LOSE = soundPool.load(context, R.raw.mazehd_lose, 1);
		FAIL = soundPool.load(context, R.raw.mazehd_fail, 1);
		FRAME = soundPool.load(context, R.raw.mazehd_frame, 1);
		HINT = soundPool.load(context, R.raw.mazehd_hint, 1);
		PANEL = soundPool.load(context, R.raw.mazehd_panel, 1);
		levelChange = soundPool.load(context, R.raw.mazehd_level_change, 1);
		levelEnd = soundPool.load(context, R.raw.mazehd_level_end, 1);
	}

	public static void play(int sound) {
		// Plays once at full volume on both channels, with priority 0, no loop and normal rate. An
		// instance must have been built first, since soundPool is only set in the constructor.
		soundPool.play(sound, 1.0f, 1.0f, 0, 0, 1.0f);
	}
}
