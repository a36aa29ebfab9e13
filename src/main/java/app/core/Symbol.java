/*
 * Abstract base for the symbol types; its constructor ignores its marker argument.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Symbol {
    public Symbol(DefaultConstructorMarker marker) {
    }
}
