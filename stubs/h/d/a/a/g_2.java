// Stand-in for SmartSwipe's SmartSwipeBack (not served by any registry): the back-swipe gesture is left out, so installing it does nothing.
package h.d.a.a;

import android.app.Activity;
import android.app.Application;

public final class g_2 {

    /** ActivitySwipeBackFilter */
    public interface a {
        boolean a(Activity activity);
    }

    /** activitySlidingBack */
    public static void a(Application application, a filter) {
    }
}
