package app.core

/**
 * Last step of the request chain: the handler registered for the request's runtime class handles
 * it, the domain events of its result go to the dispatcher and to the publisher's event store, and
 * the handler's response is returned.
 */
class QueryRouter(
    val registry: HandlerRegistry,
    val dispatcher: DomainEventDispatcher,
    val publisher: EventPublisher,
) : Pipeline<Any?> {

    override suspend fun process(request: Request): Response<*> {
        val handler = registry.handlers.getValue(request::class)
        return publishEvents(handler.handle(request), dispatcher, publisher)
    }
}

/** Hands the domain events of a handled request to the dispatcher and the event store; gives its response. */
internal suspend fun publishEvents(holder: ResponseHolder<*>, dispatcher: DomainEventDispatcher, publisher: EventPublisher): Response<*> {
    holder.errors.forEach { dispatcher.dispatch(it) }
    publisher.store.append(holder.errors)
    return holder.response
}
