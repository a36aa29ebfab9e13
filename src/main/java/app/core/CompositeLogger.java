/*
 * Fans each logging call out to every logger in a shared static set, in insertion order. One
 * singleton instance is exposed, and the set belongs to the class, so a logger added once is
 * reached from every caller; with an empty set each call does nothing.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Reflection;

/**
 * Forwards every call to all registered loggers
 */
public final class CompositeLogger implements Logger {

    public static final CompositeLogger INSTANCE = new CompositeLogger();

    public static final String typeName = Reflection.getOrCreateKotlinClass(CompositeLogger.class).getSimpleName();

    /**
     * Static and mutable: callers add loggers to it directly, and the LinkedHashSet keeps
     * registration order and ignores a logger added twice.
     */
    public static final Set<Logger> loggers;

    @Override public void logException(Throwable throwable) {
        for (Logger logger : loggers) {
            logger.logException(throwable);
        }
    }

    @Override public void setCustomKey(String key, String value) {
        for (Logger logger : loggers) {
            logger.setCustomKey(key, value);
        }
    }

    @Override public void setCollectionEnabled(boolean enabled) {
        for (Logger logger : loggers) {
            logger.setCollectionEnabled(enabled);
        }
    }

    static {
        loggers = new LinkedHashSet<>();
    }
}
