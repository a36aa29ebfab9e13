// Stand-in for Firebase's EventHandler (firebase-components), which no registry here serves.
// Implemented by the first commit's com.google.firebase.analytics.connector.zzb.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
