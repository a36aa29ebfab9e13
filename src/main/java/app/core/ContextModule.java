/*
 * Koin module body that registers the captured Context as a root-scope singleton. Invoked with a
 * Module, it builds a BeanDefinition whose factory lambda is ContextDefinition, wraps it in a
 * SingleInstanceFactory and indexes it under Context. It then adds Application as a secondary
 * type, so the same instance also resolves when Application is requested.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ContextModule extends Lambda implements Function1 {
    public final Context context;

    @Override
    public Object invoke(Object value) {
        Module it = (Module) value;
        ContextDefinition resolver = new ContextDefinition(this);
        Qualifier scope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        KClass contextType = Reflection.getOrCreateKotlinClass(Context.class);
        // No qualifier and an empty secondary-type list at first; the list is replaced below once
        // the factory exists.
        BeanDefinition definition = new BeanDefinition<>(scope, contextType, null, resolver, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory = new SingleInstanceFactory<>(definition);
        DefinitionUtilsKt.addDefinition(it, factory);
        KClass applicationType = Reflection.getOrCreateKotlinClass(Application.class);
        Collection types = definition.getSecondaryTypes();
        // The secondary types must be set before indexSecondaryTypes runs, because that call
        // indexes whatever types the definition holds at that moment; calling it earlier would
        // index only the empty list.
        ArrayList list = new ArrayList<>(types.size() + 1);
        list.addAll(types);
        list.add(applicationType);
        definition.setSecondaryTypes(list);
        it.indexSecondaryTypes(factory);
        return Unit.INSTANCE;
    }

    public ContextModule(Context context) {
        super(1);
        this.context = context;
    }

}
