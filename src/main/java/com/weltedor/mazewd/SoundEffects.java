/*
 * Builds a four-stream SoundPool and loads ten files, giving several names the same id. The pool
 * and ids are static, so the latest instance's values serve every caller.
 */
package com.weltedor.mazewd;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The game's sounds on one SoundPool. The constructor loads them; every id below is the pool's
 * id of its sound, so play(id) plays it. Names that are one sound share a file.
 */
public final class SoundEffects {

	static SoundPool pool = null;

	public static int CLICK;
	public static int SOUND_TAP;
	public static int click;
	public static int clickSound;
	public static int OPEN;
	public static int startSound;
	public static int PRESS;
	public static int SELECT;
	public static int START;
	public static int TRANSITION;
	public static int SOUND_WIN;
	public static int SOUND_FAIL;
	public static int SOUND_QUIT;
	public static int countSound;
	public static int goSound;
	public static int hintSound;

	public SoundEffects(Context context) {
		pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		// The chained assignment stores one load's id in all four names, so CLICK, SOUND_TAP,
		// click and clickSound always play the same sound.
		CLICK = SOUND_TAP = click = clickSound = pool.load(context, R.raw.mazewd_click, 1);
		OPEN = startSound = pool.load(context, R.raw.mazewd_open, 1);
		PRESS = pool.load(context, R.raw.mazewd_press, 1);
		SELECT = START = pool.load(context, R.raw.mazewd_select, 1);
		// TRANSITION and SOUND_WIN share the clear sound, just as OPEN and startSound, and SELECT
		// and START, each share one id.
		TRANSITION = SOUND_WIN = pool.load(context, R.raw.mazewd_clear, 1);
		SOUND_FAIL = pool.load(context, R.raw.mazewd_fail, 1);
		SOUND_QUIT = pool.load(context, R.raw.mazewd_quit, 1);
		countSound = pool.load(context, R.raw.mazewd_count, 1);
		goSound = pool.load(context, R.raw.mazewd_go, 1);
		hintSound = pool.load(context, R.raw.mazewd_hint, 1);
	}

	public static void play(int sound) {
		// Before any instance exists the pool is null and nothing plays; the arguments are full
		// volume on both sides, priority 0, no loop and rate 1.
		if (pool != null) pool.play(sound, 1f, 1f, 0, 0, 1f);
	}
}
