/*
 * Holds the mazebd animation resource ids as named int constants, copied from the generated R
 * class when the class first loads. Each name maps to its own resource, unlike the mazead list
 * where several names share one, so editing one file changes only that name.
 */
package com.weltedor.mazebd;

/**
 * Animation ids of this game's screen changes and pictures.
 */
public final class AnimationResources
{
    public static final int ACTIVITY_ENTER = R.anim.mazebd_activity_enter;
    public static final int ACTIVITY_EXIT = R.anim.mazebd_activity_exit;
    public static final int LEFT_IN = R.anim.mazebd_left_in;
    public static final int RIGHT_IN = R.anim.mazebd_right_in;
    public static final int POPUP_IN = R.anim.mazebd_popup_in;
    public static final int menuEnter = R.anim.mazebd_menu_enter;
    public static final int menuExit = R.anim.mazebd_menu_exit;
    public static final int webExit = R.anim.mazebd_web_exit;
    public static final int guideEnter = R.anim.mazebd_guide_enter;
    public static final int guideExit = R.anim.mazebd_guide_exit;
    public static final int spin = R.anim.mazebd_spin;
    public static final int intro = R.anim.mazebd_intro;
    public static final int outro = R.anim.mazebd_outro;
    public static final int flash = R.anim.mazebd_flash;
}
