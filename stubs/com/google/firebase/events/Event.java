// Stand-in for Firebase's Event (firebase-components), which no registry here serves: a typed
// payload. Referenced by the first commit's com.google.firebase.analytics.connector.zzb.
package com.google.firebase.events;

public final class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<T> getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}
