/*
 * Event handler singleton whose handle method rejects a null event and otherwise still ends by
 * throwing NullPointerException.
 */
package com.google.firebase.analytics.connector;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Objects;

public final class zzb implements EventHandler {
    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static final EventHandler に = new zzb();

    private zzb() {
    }

    @Override
    public final void handle(Event event) {
        Objects.requireNonNull(event);

        // A null argument makes requireNonNull throw, so handle never returns normally.
        Objects.requireNonNull(null);

        throw null;
    }
}
