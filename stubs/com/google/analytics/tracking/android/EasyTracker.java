// Stand-in for Google Analytics: logs activity starts and stops, sends nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
    public static EasyTracker getInstance() {
        // New tracker per call; the library returns one shared instance.
        return new EasyTracker();
    }

    public void setContext(Context context) {
    }

    public void activityStart(Activity activity) {
        Log.i("EasyTracker", "start " + activity.getLocalClassName());
    }

    public void activityStop(Activity activity) {
        Log.i("EasyTracker", "stop " + activity.getLocalClassName());
    }
}
