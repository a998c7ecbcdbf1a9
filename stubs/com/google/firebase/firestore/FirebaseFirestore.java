// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore), which is not
// served here and whose servers can't be reached: collections are read from the class path
// resource firestore/<collection id>.json instead (see CollectionReference).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    @NonNull
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        // Unlike Firestore, no check rejects an empty or even-segment path.
        return new CollectionReference(collectionPath);
    }
}
