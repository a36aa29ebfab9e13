package app.core;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Registers the module's Context as a definition, then adds Application as a secondary type so
 * lookups for Application resolve to the same object.
 */
public final class ContextModule extends LambdaBase implements Function1 {
    public final Context context;

    @Override
    public Object invoke(Object value) {
        Options it = (Options) value;
        ContextDefinition resolver = new ContextDefinition(this);
        ScopeDefinition scope = it.createScope(false, false);
        Kind kind = Kinds.INSTANCE;
        TypeToken contextType = Reflection.getOrCreateKotlinClass(Context.class);
        CreateStrategy strategy = CreateStrategy.DEFAULT;
        Definition definition = new Definition<>(kind, contextType, null, resolver, 1, strategy, scope, null, 128);
        DefinitionUtilsKt.addDefinition(it.definitions, definition);
        TypeToken applicationType = Reflection.getOrCreateKotlinClass(Application.class);
        Collection types = definition.secondaryTypes;
        // A new list is built with room for one more entry instead of adding to the existing
        // collection.
        ArrayList list = new ArrayList<>(types.size() + 1);
        list.addAll(types);
        list.add(applicationType);
        definition.secondaryTypes = list;
        return Payload.INSTANCE;
    }

    public ContextModule(Context context) {
        super(1);
        this.context = context;
    }

}
