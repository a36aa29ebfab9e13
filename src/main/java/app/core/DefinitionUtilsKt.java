package app.core;

import android.content.ComponentCallbacks;

import java.util.HashSet;

public final class DefinitionUtilsKt {
    /**
     * Builds a lookup key from the type name, adding "::qualifier" when a qualifier value exists.
     * Example: type name "Context" with qualifier "main" gives "Context::main".
     */
    public static final String describeKey(TypeToken<?> clazz, Qualifier qualifier) {
        String qualifierValue = qualifier != null ? qualifier.getValue() : null;
        return qualifierValue != null ? TypeNames.nameOf(clazz) + "::" + qualifier.getValue() : TypeNames.nameOf(clazz);
    }

    /**
     * A component's own Koin instance takes priority. Otherwise the global one is used, which
     * throws if Koin has not been started.
     */
    public static final KoinContext getKoinContext(ComponentCallbacks callback) {
        KoinContext koin;
        if (callback instanceof KoinComponent) {
            koin = ((KoinComponent) callback).getKoin();
        } else {
            koin = GlobalContext.koin;
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
        }

        return koin;
    }

    /**
     * HashSet.add returns false when an equal definition exists. Without the override option that
     * is an error. With it, the old entry is removed first, since add alone would keep the old
     * object.
     */
    public static final void addDefinition(HashSet<Definition<?>> definition, Definition<?> t) {
        try {
            boolean flag = definition.add(t);
            if (!flag && !t.options.override) {
                throw new DefinitionOverrideException("Definition '" + t + "' try to override existing definition. Please use override option to fix it");
            } else if (!flag && t.options.override) {
                definition.remove(t);
                definition.add(t);
            }
        } catch (Throwable thrown) {
            // Rethrows as-is, checked exceptions included, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bit 1 of mask resets createAtStart to false, and bit 2 resets override. Example: mask 3
     * gives both false. optionFunction then runs on the built Options.
     */
    public static Options newOptions$default(boolean createAtStart, boolean override, Function1 optionFunction, int mask) {
        if ((mask & 1) != 0) {
            createAtStart = false;
        }

        if ((mask & 2) != 0) {
            override = false;
        }

        Options options = new Options(createAtStart, override);
        optionFunction.invoke(options);
        return options;
    }

    // rethrows without declaring the exception type
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
