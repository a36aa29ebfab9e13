/*
 * Holds static fields only, among them the class's Kotlin simple name.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class Constants {

    public static final Constants INSTANCE = null;

    public static final String typeName = Reflection.getOrCreateKotlinClass(Constants.class).getSimpleName();


}
