package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Event tracking. This build reports to no analytics service: each event goes to logcat only.
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void trackEvent(Context context, String event) {
        Log.i(TAG, event);
    }

    /** An event of one page or group of the app. */
    public void trackEvent(String group, String event) {
        Log.i(TAG, group + ": " + event);
    }
}
