/*
 * Symbol carrying an integer index fixed at construction, plus its Kotlin simple class name;
 * toString falls back to Object's default form.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class IndexedSymbol extends Symbol {

    public final int index;

    public final String simpleName;

    public IndexedSymbol(int index) {
        super(null);
        this.index = index;
        this.simpleName = Reflection.getOrCreateKotlinClass(IndexedSymbol.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
