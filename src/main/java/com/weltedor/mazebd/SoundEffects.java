/*
 * Loads the game's ten effects into one shared SoundPool and keeps their sample ids in static
 * fields, so code can play a sound without holding an instance. Building a new instance releases
 * the old pool and reloads everything, which replaces every id. play does nothing until the first
 * construction.
 */
package com.weltedor.mazebd;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The game's sound effects. The constructor loads them into one SoundPool; play is static, so it
 * is called both on the class and through MainMenuView2.soundPlayer.
 */
public final class SoundEffects
{
    static SoundPool pool;

    public static int clickSound;
    public static int tickSound;
    public static int FAIL;
    public static int WIN;
    public static int PAUSE;
    public static int hintSound;
    public static int buttonSound;
    public static int levelSound;
    public static int startSound;
    public static int transitionSound;

    public SoundEffects(Context context)
    {
        // The old pool is released before it is replaced. Its ids do not carry over to the new
        // pool, which is why every field is reassigned below.
        if (pool != null)
        {
            pool.release();
        }
        // At most four streams overlap, all on the music stream.
        pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        clickSound = pool.load(context, R.raw.mazebd_click, 1);
        tickSound = pool.load(context, R.raw.mazebd_tick, 1);
        FAIL = pool.load(context, R.raw.mazebd_fail, 1);
        WIN = pool.load(context, R.raw.mazebd_win, 1);
        PAUSE = pool.load(context, R.raw.mazebd_pause, 1);
        hintSound = pool.load(context, R.raw.mazebd_hint, 1);
        buttonSound = pool.load(context, R.raw.mazebd_button, 1);
        levelSound = pool.load(context, R.raw.mazebd_level, 1);
        startSound = pool.load(context, R.raw.mazebd_start, 1);
        transitionSound = pool.load(context, R.raw.mazebd_transition, 1);
    }

    /**
     * Plays once at full volume on both channels, with priority 0, no loop and normal rate.
     */
    public static void play(int sound)
    {
        if (pool != null)
        {
            pool.play(sound, 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }
}
