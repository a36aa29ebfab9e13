package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

/**
 * Sends commands (Request) through GameModule's request chain and queries (Query) through its query
 * chain, off the main thread. On the main thread the response goes to the presenter registered
 * under the class of the object sent; nothing is called when none is registered for that class.
 * The two kinds of presenter take the codes the opposite way round: a command's presenter (RequestHandler)
 * gets a response with a blocking code (a failure) in onSuccess and any other in onFailure; a
 * query's presenter (QueryHandlerBase) gets a blocking one in onFailure and any other in onSuccess.
 */
class MessageBus(val module: GameModule) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val commandPresenters: MutableMap<KClass<*>, RequestHandler<*>> = LinkedHashMap()

    @JvmField
    val queryPresenters: MutableMap<KClass<*>, QueryHandlerBase<*>> = LinkedHashMap()

    fun sendCommand(request: Request) {
        scope.launch {
            val response = (module.mainChain.value as Pipeline<*>).process(request)
            withContext(Dispatchers.Main) {
                val presenter = commandPresenters[request::class]
                if (response.hasBlockingErrors()) presenter?.onSuccess(response) else presenter?.onFailure(response)
            }
        }
    }

    fun sendQuery(query: Query) {
        scope.launch {
            val response = (module.secondaryChain.value as Dispatcher).dispatch(query)
            withContext(Dispatchers.Main) {
                val presenter = queryPresenters[query::class]
                if (response.hasBlockingErrors()) presenter?.onFailure(response) else presenter?.onSuccess(response)
            }
        }
    }
}
