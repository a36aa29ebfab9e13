/*
 * Koin definition lambda that ignores its scope and parameter arguments and returns the context
 * held by its owning ContextModule, so each resolution yields that same object; super(2) declares
 * the two-argument arity.
 */
package app.core;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContextDefinition extends Lambda implements Function2 {
    public final ContextModule owner;

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        return owner.context;
    }

    public ContextDefinition(ContextModule owner) {
        super(2);
        this.owner = owner;
    }

}
