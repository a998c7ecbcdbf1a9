// Stand-in for Cloud Firestore's EventListener, which is not served here: the snapshot callback
// (either the value or the error is set).
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
