/*
 * Room database implementation for a single table, events_table, whose only column, event, is its
 * text primary key. createOpenHelper passes a version-1 delegate to the configured SQLite open
 * helper factory. The delegate creates, drops, validates and opens the schema, and forwards open
 * and create events to the registered callbacks. createInvalidationTracker watches events_table
 * for changes, and clearAllTables empties it in a transaction before checkpointing the write-ahead
 * log and vacuuming.
 */
package ocos.cqrs.app.db.events;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class EventRoomDatabase_Impl extends EventRoomDatabase {
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views and the tracker watches only
        // events_table.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "events_table");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) sets schema version 1. The first hash after the delegate must match the one
        // stored in room_master_table, or Room treats the schema as changed.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `events_table` (`event` TEXT NOT NULL, PRIMARY KEY(`event`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash that RoomOpenHelper compares on each open to
                // detect a schema change.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32bdcba836ef88e0f5c77f616231c1c8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `events_table`");
                // Each registered callback is only checked for null here, so a null entry throws
                // NullPointerException, and none is invoked.
                if (EventRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = EventRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(EventRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears any full-text-search sync triggers before the migration steps run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker initialized before callbacks
                // run, so callbacks see a ready database.
                EventRoomDatabase_Impl.this.mDatabase = db;
                EventRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (EventRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = EventRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        EventRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (EventRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = EventRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        EventRoomDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(1);
                // Arguments are name, type affinity TEXT, not null, primary key position 1, no
                // default value, and created-from code 1.
                columns.put("event", new TableInfo.Column("event", "TEXT", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("events_table", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "events_table");
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message shows both the expected and the found schema.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "events_table(ocos.cqrs.app.db.events.EventEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "32bdcba836ef88e0f5c77f616231c1c8", "13dee84182aac877bc181a1b85b4e72a");
        Context context = config.context;
        String name = config.name;
        // A context is required, while a null name is allowed and gives an in-memory database.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The two false flags disable the no-backup directory and data loss on recovery.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Blocking database work is rejected on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `events_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends so the write-ahead log is folded into
            // the main file, and the cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
