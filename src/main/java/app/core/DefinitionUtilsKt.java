/*
 * Helpers for Koin wiring: a readable key for a class plus an optional qualifier, lookup of the
 * active Koin container, primary-type indexing of a factory, and building a Module from an option
 * lambda.
 */
package app.core;

import android.content.ComponentCallbacks;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.ext.KClassExtKt;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class DefinitionUtilsKt {
    public static final String describeKey(KClass<?> clazz, Qualifier qualifier) {
        // Example: a class with full name a.B and qualifier value q gives "a.B::q"; a null
        // qualifier or a null qualifier value gives just "a.B".
        String qualifierValue = qualifier != null ? qualifier.getValue() : null;
        return qualifierValue != null ? KClassExtKt.getFullName(clazz) + "::" + qualifier.getValue() : KClassExtKt.getFullName(clazz);
    }

    public static final Koin getKoinContext(ComponentCallbacks callback) {
        Koin koin;
        // A component that carries its own Koin wins. Otherwise the global context is used, and a
        // global container that was never started raises IllegalStateException.
        if (callback instanceof KoinComponent) {
            koin = ((KoinComponent) callback).getKoin();
        } else {
            koin = GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
        }

        return koin;
    }

    /**
     * Koin 3 keeps a module's definitions as index mappings. A mapping that exists already is an
     * error (DefinitionOverrideException) unless Koin's allowOverride option is set; Koin checks
     * that when the module is loaded.
     */
    public static final void addDefinition(Module module, InstanceFactory<?> t) {
        try {
            module.indexPrimaryType(t);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, reaches the caller unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static Module newOptions$default(boolean createAtStart, boolean override, Function1 optionFunction, int mask) {
        // Bit 1 of mask forces createAtStart to false and bit 2 forces override to false; for
        // example, mask 3 resets both and mask 0 keeps the passed values.
        if ((mask & 1) != 0) {
            createAtStart = false;
        }

        if ((mask & 2) != 0) {
            override = false;
        }

        Module options = new Module(createAtStart);
        // The option lambda fills the new Module before it is returned.
        optionFunction.invoke(options);
        return options;
    }

    // rethrows without declaring the exception type
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
