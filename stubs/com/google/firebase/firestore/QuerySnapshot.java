// Stand-in for Cloud Firestore's QuerySnapshot, which is not served here: the documents of one
// collection, in file order.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.List;

public final class QuerySnapshot {

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(@NonNull List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    @NonNull
    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
