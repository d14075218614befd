/*
 * Builds a sound pool on construction and exposes its sound ids through static fields, so any code
 * can call play with a name such as optionSound. Each new SoundEffects replaces the pool and every
 * id; play does nothing until one has been built.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Loads the game's sounds into a SoundPool. The ints are the pool's sound ids; names that are one
 * sound share an id.
 */
public final class SoundEffects {
	static SoundPool soundPool = null;

	public static int clickSound, CLICK, popupSound;
	public static int START, startSound;
	public static int levelClearSound, levelEndSound;
	public static int nextLevelSound, CANCEL, LEVEL_UP, gameOverSound, optionSound;
	public static int COIN, buttonSound;

	public SoundEffects(Context context) {
		// Up to four sounds play at once on the music stream; load returns an id at once while
		// decoding continues, so a sound played right after construction may be silent.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		clickSound = CLICK = popupSound = soundPool.load(context, R.raw.mazead_click, 1);
		START = startSound = soundPool.load(context, R.raw.mazead_start, 1);
		levelClearSound = levelEndSound = soundPool.load(context, R.raw.mazead_clear, 1);
		nextLevelSound = soundPool.load(context, R.raw.mazead_next, 1);
		CANCEL = soundPool.load(context, R.raw.mazead_cancel, 1);
		LEVEL_UP = soundPool.load(context, R.raw.mazead_level_up, 1);
		gameOverSound = soundPool.load(context, R.raw.mazead_game_over, 1);
		optionSound = soundPool.load(context, R.raw.mazead_option, 1);
		COIN = buttonSound = soundPool.load(context, R.raw.mazead_coin, 1);
	}

	public static void play(int sound) {
		if (soundPool != null) {
			// Full volume on both channels, priority 1, no looping, normal rate.
			soundPool.play(sound, 1.0F, 1.0F, 1, 0, 1.0F);
		}
	}
}
