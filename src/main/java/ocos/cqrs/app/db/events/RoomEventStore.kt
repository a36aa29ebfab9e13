package ocos.cqrs.app.db.events

import androidx.room.CoroutinesRoom
import app.core.DomainEvent
import app.core.EventStore
import app.core.Id
import java.util.concurrent.Callable

/**
 * The EventStore over EventRoomDatabase: each event becomes one row of events_table, a text made
 * of its event id, its class, its aggregate and its time. Appending is one transaction.
 */
class RoomEventStore(private val database: EventRoomDatabase) : EventStore<Id, DomainEvent<*, *>> {

    override suspend fun append(entities: List<DomainEvent<*, *>>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                val statement = database.compileStatement("INSERT OR REPLACE INTO `events_table` (`event`) VALUES (?)")
                entities.forEach { event ->
                    statement.bindString(1, "${event.eventId.asString()} ${event.javaClass.name} ${event.aggregateType} ${(event.aggregateId as? Id)?.asString() ?: event.aggregateId} ${event.occurredOn.time}")
                    statement.executeInsert()
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
