// Stand-in for Cloud Firestore's FirebaseFirestoreException, which is not served here: the error a
// snapshot listener gets when the local collection file can't be read.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseFirestoreException extends Exception {

    /**
     * No Code argument, which Firestore's constructor requires.
     */
    public FirebaseFirestoreException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
