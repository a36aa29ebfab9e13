package app.core

/**
 * Last step of the query chain: the handler registered for the query's runtime class handles it,
 * the domain events of its result go to the dispatcher and to the publisher's event store, and the
 * handler's response is returned.
 */
class CommandRouter(
    val registry: CommandHandlerRegistry,
    val dispatcher: DomainEventDispatcher,
    val publisher: EventPublisher,
) : Dispatcher {

    override suspend fun dispatch(query: Query): Response<*> {
        val handler = registry.handlers.getValue(query::class)
        return publishEvents(handler.handle(query), dispatcher, publisher)
    }
}
