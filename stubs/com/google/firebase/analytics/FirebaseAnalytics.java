// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which is not
// served here and whose servers can't be reached: it sends nothing, it keeps every logged event in
// memory, in order, so a run or a test can see which ones fired.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /**
     * One logged event: its name and the parameters it was logged with (null when none).
     */
    public static final class Event {
        @NonNull public final String name;
        @Nullable public final Bundle params;

        Event(@NonNull String name, @Nullable Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    // Events come from the main thread and from WorkManager's threads.
    private final List<Event> loggedEvents = new CopyOnWriteArrayList<>();

    private FirebaseAnalytics() {
    }

    @NonNull
    public static FirebaseAnalytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        loggedEvents.add(new Event(name, params));
        Log.d(TAG, "logEvent " + name + (params == null ? "" : " " + params));
    }

    /**
     * Every event logged in this process so far, oldest first.
     */
    @NonNull
    public List<Event> getLoggedEvents() {
        return Collections.unmodifiableList(loggedEvents);
    }
}
