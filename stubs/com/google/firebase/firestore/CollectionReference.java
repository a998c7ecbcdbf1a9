// Stand-in for Cloud Firestore's CollectionReference, which is not served here: a collection is the
// class path resource firestore/<id>.json, a JSON object whose members are the documents (member
// name = document id, member value = document fields).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CollectionReference {

    private final String id;

    CollectionReference(@NonNull String id) {
        this.id = id;
    }

    /**
     * Delivers one snapshot of the whole collection on the main thread, after this call returns,
     * as Firestore does. The local data never changes, so no further snapshots follow. A missing
     * file is an empty collection; a file that can't be read or parsed is delivered as the error.
     */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable delivery = () -> {
            QuerySnapshot snapshot;
            try {
                snapshot = new QuerySnapshot(load());
            } catch (IOException | JsonParseException | IllegalStateException e) {
                listener.onEvent(null, new FirebaseFirestoreException(
                        "Can't read collection " + id + ": " + e.getMessage(), e));
                return;
            }
            listener.onEvent(snapshot, null);
        };
        handler.post(delivery);
        return () -> handler.removeCallbacks(delivery);
    }

    private List<DocumentSnapshot> load() throws IOException {
        List<DocumentSnapshot> documents = new ArrayList<>();
        try (InputStream stream = CollectionReference.class.getClassLoader()
                .getResourceAsStream("firestore/" + id + ".json")) {
            if (stream == null) return documents;
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                JsonObject collection = JsonParser.parseReader(reader).getAsJsonObject();
                // Documents come in the file's member order, which Gson keeps. Firestore returns a
                // collection's documents sorted by document id.
                for (Map.Entry<String, JsonElement> document : collection.entrySet()) {
                    documents.add(new DocumentSnapshot(document.getKey(), document.getValue()));
                }
            }
        }
        return documents;
    }
}
