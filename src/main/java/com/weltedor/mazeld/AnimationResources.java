/*
 * Names the animation resource ids for screens and game effects. Several names share one file:
 * webExitAnim, languageExitAnim and activityExit use mazeld_fade_out; languageEnterAnim and
 * activityEnter use mazeld_fade_in; both game buttons use mazeld_button_pop.
 */
package com.weltedor.mazeld;

/**
 * Animation ids of the screen transitions and the game effects.
 */
public final class AnimationResources {
	public static final int enterAnim = R.anim.mazeld_enter;
	public static final int exitAnim = R.anim.mazeld_exit;
	public static final int webExitAnim = R.anim.mazeld_fade_out;
	public static final int languageEnterAnim = R.anim.mazeld_fade_in;
	public static final int languageExitAnim = R.anim.mazeld_fade_out;
	public static final int activityEnter = R.anim.mazeld_fade_in;
	public static final int activityExit = R.anim.mazeld_fade_out;
	public static final int game1ButtonAnim = R.anim.mazeld_button_pop;
	public static final int game2ButtonAnim = R.anim.mazeld_button_pop;
	public static final int pulse = R.anim.mazeld_pulse;
	public static final int levelClear = R.anim.mazeld_level_clear;
	public static final int transition = R.anim.mazeld_transition;
	public static final int resultPopup = R.anim.mazeld_result_popup;
}
