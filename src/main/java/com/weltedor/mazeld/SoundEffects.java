/*
 * Loads the game's sounds into one static SoundPool and keeps their pool ids in fields. Each new
 * instance replaces the pool and the static ids. soundPool stays null until the first instance is
 * built, so play needs one first.
 */
package com.weltedor.mazeld;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The game's sound effects. MenuView builds one, which loads every sound into a new pool; play
 * works on the class and through that instance alike.
 */
public final class SoundEffects {
	static SoundPool soundPool = null;

	public static int CLICK;
	public static int START;
	public static int WIN;
	public static int FAIL;
	public static int ROUND_END;
	public static int PURCHASE;
	public static int BLINK;
	public static int TRANSITION;

	public int clickSound;
	public int navigateSound;
	public int hintSound;
	public int startSound;

	public SoundEffects(Context context) {
		// At most 8 sounds play at once, on the music stream; the last argument is the sample-rate
		// conversion quality.
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		CLICK = soundPool.load(context, R.raw.mazeld_click, 1);
		START = soundPool.load(context, R.raw.mazeld_start, 1);
		WIN = soundPool.load(context, R.raw.mazeld_clear, 1);
		FAIL = soundPool.load(context, R.raw.mazeld_fail, 1);
		ROUND_END = soundPool.load(context, R.raw.mazeld_round_end, 1);
		PURCHASE = soundPool.load(context, R.raw.mazeld_hint, 1);
		BLINK = soundPool.load(context, R.raw.mazeld_blink, 1);
		TRANSITION = soundPool.load(context, R.raw.mazeld_transition, 1);
		// The instance fields reuse ids loaded above: clickSound equals CLICK, hintSound equals
		// PURCHASE and startSound equals START. Only navigateSound loads a file of its own.
		clickSound = CLICK;
		navigateSound = soundPool.load(context, R.raw.mazeld_navigate, 1);
		hintSound = PURCHASE;
		startSound = START;
	}

	/**
	 * Plays at full volume on both channels, priority 0, no loop and normal rate 1.0.
	 */
	public static void play(int sound) {
		soundPool.play(sound, 1.0f, 1.0f, 0, 0, 1.0f);
	}
}
