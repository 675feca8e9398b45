// Stand-in for SmartSwipe's SmartSwipeBack (not served by any registry): the back-swipe gesture is left out, so installing it does nothing.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;

public final class SmartSwipeBack {

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    public static void activitySlidingBack(Application application, ActivitySwipeBackFilter filter) {
    }
}
