/* Stand-in for MVPArms (not served): tracks the live activities through ActivityLifecycleCallbacks; gives the
   top one, starts activities from it, and finishes them all (or all but some classes). */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager sAppManager;
    private final Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();

    public AppManager(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
        sAppManager = this;
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** Starts the activity from the top activity, or as a new task when there is none. */
    public void startActivity(Class<?> activityClass) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(new Intent(top, activityClass));
        } else {
            mApplication.startActivity(new Intent(mApplication, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Finishes every activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> keep = Arrays.asList(excludeActivityClasses);
        for (Activity a : new ArrayList<>(mActivities)) {
            if (keep.contains(a.getClass())) continue;
            a.finish();
            mActivities.remove(a);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
