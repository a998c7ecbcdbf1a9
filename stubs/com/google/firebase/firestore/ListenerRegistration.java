// Stand-in for Cloud Firestore's ListenerRegistration, which is not served here: remove() stops
// any delivery still pending to the listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
