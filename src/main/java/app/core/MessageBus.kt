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
 * under the class of the object sent: onFailure when the response carries a blocking error, else
 * onSuccess. Nothing is called when no presenter is registered for that class.
 */
class MessageBus(val module: GameModule) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val commandPresenters: MutableMap<KClass<*>, Handler2<*>> = LinkedHashMap()

    @JvmField
    val queryPresenters: MutableMap<KClass<*>, QueryHandlerBase<*>> = LinkedHashMap()

    fun sendCommand(request: Request) {
        scope.launch {
            val response = (module.mainChain.value as Pipeline<*>).process(request)
            withContext(Dispatchers.Main) {
                val presenter = commandPresenters[request::class]
                if (response.hasBlockingErrors()) presenter?.onFailure(response) else presenter?.onSuccess(response)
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
