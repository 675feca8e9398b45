// Stand-in for the hjq base library's dialog animation styles (not served by any registry).
package h.k.a.h;

public final class c_2 {
    /** Scale-in window animation for centred dialogs. */
    public static final int q = android.R.style.Animation_Dialog;
}
