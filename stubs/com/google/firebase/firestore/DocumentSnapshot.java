// Stand-in for Cloud Firestore's DocumentSnapshot, which is not served here: a document id and its
// JSON fields, mapped to the asked class with Gson.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class DocumentSnapshot {

    private static final Gson GSON = new Gson();

    private final String id;
    private final JsonElement data;

    DocumentSnapshot(@NonNull String id, @NonNull JsonElement data) {
        this.id = id;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        // Maps fields with Gson; Firestore's mapper needs a no-argument constructor and
        // properties.
        return GSON.fromJson(data, valueType);
    }
}
