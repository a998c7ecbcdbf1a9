package app.maxfocus.repository;

import com.google.firebase.firestore.b_2;

import flows.FlowEmitter;

import snapshots.Snapshot;
import snapshots.SnapshotListener;

/** Forwards each snapshot event to the chat model flow's emitter. */
public final class ChatModelCollector implements SnapshotListener {
    public final FlowEmitter scope;

    public ChatModelCollector(FlowEmitter scope) {
        this.scope = scope;
    }

    @Override
    public final void onEvent(Object value, b_2 error) {
        // Any event value that is not a Snapshot throws ClassCastException here. The error is
        // forwarded as received.
        ChatRepository$chatModelFlow$1.onSnapshot(this.scope, (Snapshot) value, error);
    }
}
