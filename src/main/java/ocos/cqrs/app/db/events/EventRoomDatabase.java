/*
 * Abstract Room database type; EventRoomDatabase_Impl supplies its schema, open helper and table
 * clearing.
 */
package ocos.cqrs.app.db.events;

import androidx.room.RoomDatabase;

public abstract class EventRoomDatabase extends RoomDatabase {
}
