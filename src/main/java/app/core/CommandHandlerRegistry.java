/*
 * Indexes command handlers by the query class each reports, in a UniqueMap, so two handlers for
 * the same class make construction throw UniqueKeyException.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.List;
import java.util.Map;

public final class CommandHandlerRegistry {

    public final Map<KClass<?>, CommandHandler<Query>> handlers = new UniqueMap<>();

    public CommandHandlerRegistry(List<? extends CommandHandler<Query>> handlers) {
        for (CommandHandler<Query> handler : handlers) {
            this.handlers.put(handler.getType(), handler);
        }

    }


}
