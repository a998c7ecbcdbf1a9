// Stand-in for MyTracker (com.my.tracker.MyTracker), an analytics SDK that is not served here and
// whose servers can't be reached: it accepts the call and does nothing.
package com.my.tracker;

import android.app.Application;

import androidx.annotation.NonNull;

public final class MyTracker {

    private MyTracker() {
    }

    /**
     * Does nothing; MyTracker initializes its SDK.
     */
    public static void initTracker(@NonNull String sdkKey, @NonNull Application application) {
    }
}
