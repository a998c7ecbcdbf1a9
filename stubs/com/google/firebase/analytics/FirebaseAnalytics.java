// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which is not
// served here and whose servers can't be reached: it sends nothing and writes each logged event to
// the log.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /**
     * Takes no Context, unlike Firebase's getInstance(Context), and every call returns the same
     * instance.
     */
    @NonNull
    public static FirebaseAnalytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Log.d(TAG, "logEvent " + name + (params == null ? "" : " " + params));
    }
}
