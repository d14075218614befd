/*
 * Maps animation names to resource ids. Several names share one file: pageExit, webExit and
 * guideExit all use mazehd_page_exit, and FADE_OUT and FADE both use mazehd_fade_out. Editing one
 * of those resources therefore changes every name mapped to it.
 */
package com.weltedor.mazehd;

/**
 * Animation ids: activity transitions and the in-screen animations.
 */
public final class AnimRes {
	public static final int ENTER = R.anim.mazehd_enter;
	public static final int EXIT = R.anim.mazehd_exit;
	public static final int pageEnter = R.anim.mazehd_page_enter;
	public static final int pageExit = R.anim.mazehd_page_exit;
	public static final int webExit = R.anim.mazehd_page_exit;
	public static final int guideEnter = R.anim.mazehd_guide_enter;
	public static final int guideExit = R.anim.mazehd_page_exit;
	public static final int SLIDE_IN_LEFT = R.anim.mazehd_slide_in_left;
	public static final int SLIDE_IN_RIGHT = R.anim.mazehd_slide_in_right;
	public static final int OVERSHOOT_IN = R.anim.mazehd_pop_in;
	public static final int FRAME = R.anim.mazehd_frame;
	public static final int FADE_OUT = R.anim.mazehd_fade_out;
	public static final int FADE = R.anim.mazehd_fade_out;
	public static final int INTRO = R.anim.mazehd_pop_out;
	public static final int level_end = R.anim.mazehd_level_end;
	public static final int SPIN = R.anim.mazehd_spin;
	public static final int PULSE = R.anim.mazehd_pulse;
}
