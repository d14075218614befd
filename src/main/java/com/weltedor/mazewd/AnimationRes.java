/*
 * Maps the names the screens use to animation resource ids. Several names share one file, so
 * editing that file changes every name bound to it.
 */
package com.weltedor.mazewd;

/**
 * Animation ids of the game, by the names the screens use.
 */
public final class AnimationRes {
	public static final int slideIn = R.anim.mazewd_slide_in;
	public static final int slideOut = R.anim.mazewd_slide_out;
	/**
	 * slideOut and slideOutLeft are the same resource.
	 */
	public static final int slideOutLeft = R.anim.mazewd_slide_out;
	public static final int fadeIn = R.anim.mazewd_fade_in;
	public static final int fadeOut = R.anim.mazewd_fade_out;
	public static final int activityEnter = R.anim.mazewd_fade_in;
	/**
	 * fadeOut, activityExit and FADE all use mazewd_fade_out, and fadeIn doubles as activityEnter.
	 */
	public static final int activityExit = R.anim.mazewd_fade_out;
	public static final int game1ButtonAnim = R.anim.mazewd_spin;
	public static final int game2ButtonAnim = R.anim.mazewd_spin;
	public static final int popIn = R.anim.mazewd_pop_in;
	public static final int frameEnter = R.anim.mazewd_pop_in;
	public static final int frameExit = R.anim.mazewd_pop_out;
	public static final int pulseOut = R.anim.mazewd_pop_out;
	/**
	 * EXIT uses the pop-in file, like popIn and frameEnter, while frameExit and pulseOut share
	 * pop-out.
	 */
	public static final int EXIT = R.anim.mazewd_pop_in;
	public static final int blink = R.anim.mazewd_blink;
	public static final int PULSE = R.anim.mazewd_pulse;
	public static final int FADE = R.anim.mazewd_fade_out;
}
