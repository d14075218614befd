/*
 * Gives the mazead screens short names for animation resource ids, taken from the generated R
 * class when the class loads. Several names point at one resource, so changing an animation file
 * changes every name that uses it.
 */
package com.weltedor.mazead;

public final class AnimationIds {
	public static final int enterAnimation = R.anim.mazead_enter;
	public static final int exitAnimation = R.anim.mazead_exit;
	/**
	 * Same resource as exitAnimation and exitWebAnimation.
	 */
	public static final int exitEventAnimation = R.anim.mazead_exit;
	public static final int enterWebAnimation = R.anim.mazead_enter_web;
	public static final int exitWebAnimation = R.anim.mazead_exit;
	public static final int slideIn = R.anim.mazead_slide_in;
	public static final int slideOut = R.anim.mazead_slide_out;
	public static final int splashFadeInAnimation = R.anim.mazead_fade_in;
	public static final int leftButtonIn = R.anim.mazead_left_in;
	public static final int rightButtonIn = R.anim.mazead_right_in;
	public static final int flashAnimation = R.anim.mazead_flash;
	public static final int popIn = R.anim.mazead_pop_in;
	public static final int frameIn = R.anim.mazead_pop_in;
	public static final int restart = R.anim.mazead_fade_out;
	public static final int flashOut = R.anim.mazead_flash_out;
	public static final int spin = R.anim.mazead_spin;
}
