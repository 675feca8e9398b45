// Stand-in for the hjq base library's dialog animation styles (not served by any registry).
package com.hjq.base.action;

public final class AnimAction {
    /** Scale-in window animation for centred dialogs. */
    public static final int ANIM_SCALE = android.R.style.Animation_Dialog;
}
