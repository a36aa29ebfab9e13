package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The Kotlin class of a Java class, for names and type keys. */
public final class AnnotationFinder {

    public static <T> KClass<T> find(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static <T> KClass<T> classOf(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
