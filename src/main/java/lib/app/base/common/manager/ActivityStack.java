/*
 * Keeps a list of live activities, ordered so that the most recently created or resumed one is
 * last. The lifecycle callbacks are the only writers to the list: create adds, resume moves to the
 * end, destroy removes. The first getInstance call registers the singleton with MyApplication, so
 * activities created before that call are never tracked.
 */
package lib.app.base.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralnetix.elevator.cn.common.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tracks the live activities; it registers itself with the application on first use.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * Lazily set by getInstance, which is synchronized, so two threads cannot create and register
     * two stacks.
     */
    private static ActivityStack instance;
    /**
     * Holds each activity once. resume removes the entry before adding it again.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
            MyApplication.getInstance().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ActivityStack get() {
        return getInstance();
    }

    /** The last created or resumed activity that is still alive, or null. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes every activity except those of the given classes. */
    public void finishActivities(Class<?>... keep) {
        // Iterates over a copy so that the list can change while the loop runs.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: an activity whose class is a subclass of a kept class is still
            // finished.
            if (!Arrays.asList(keep).contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        // An empty varargs array keeps nothing, so every tracked activity is finished.
        finishActivities();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity becomes the top one.
        activities.remove(activity);
        // Example: A and B are created and resumed, giving [A, B]. When B closes and A resumes, A
        // moves to the end, giving [B, A].
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
