package ocos.cqrs.app.db.events;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.core.ChangeTracker;
import app.core.DBUtil;
import app.core.DatabaseConfig;
import app.core.OpenHelper;
import app.core.OpenHelperCallback;
import app.core.SqlDatabase;
import app.core.SqliteDatabaseWrapper;
import app.core.TableSchema;

public final class EventRoomDatabase_Impl extends EventRoomDatabase {
    @Override
    public ChangeTracker createTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Both maps are empty, so the tracker watches only events_table, with no shadow tables or
        // views.
        return new ChangeTracker(this, hashMap, hashMap2, "events_table");
    }

    @Override
    public OpenHelper createOpenHelper(DatabaseConfig config) {
        // The first hash passed to the callback must equal the identity_hash written into
        // room_master_table by createAllTables.
        OpenHelperCallback openHelperCallback = new OpenHelperCallback(config, new OpenHelperCallback.Delegate(1) {

            // Because event is the primary key, the table holds each event text at most once.
            @Override
            public void createAllTables(SqlDatabase db) {
                ((SqliteDatabaseWrapper) db).sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `events_table` (`event` TEXT NOT NULL, PRIMARY KEY(`event`))");
                ((SqliteDatabaseWrapper) db).sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((SqliteDatabaseWrapper) db).sqliteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32bdcba836ef88e0f5c77f616231c1c8')");
            }

            @Override
            public void dropAllTables(SqlDatabase db) {
                ((SqliteDatabaseWrapper) db).sqliteDatabase.execSQL("DROP TABLE IF EXISTS `events_table`");
                if (EventRoomDatabase_Impl.this.callbacks != null) {
                    int size = EventRoomDatabase_Impl.this.callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks only need to be non-null here; a null entry throws
                        // NullPointerException.
                        Objects.requireNonNull(EventRoomDatabase_Impl.this.callbacks.get(i));
                    }
                }
            }

            @Override
            public void onPreMigrate(SqlDatabase db) {
                DBUtil.prepareMigration(db);
            }

            @Override
            public void onOpen(SqlDatabase db) {
                // The database is stored before the tracker and callbacks run, so they all see the
                // opened instance.
                EventRoomDatabase_Impl.this.database = db;
                EventRoomDatabase_Impl.this.initTracker(db);
                if (EventRoomDatabase_Impl.this.callbacks != null) {
                    int size = EventRoomDatabase_Impl.this.callbacks.size();
                    for (int i = 0; i < size; i++) {
                        EventRoomDatabase_Impl.this.callbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onCreate(SqlDatabase db) {
                if (EventRoomDatabase_Impl.this.callbacks != null) {
                    int size = EventRoomDatabase_Impl.this.callbacks.size();
                    for (int i = 0; i < size; i++) {
                        EventRoomDatabase_Impl.this.callbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public OpenHelperCallback.ValidationResult validate(SqlDatabase db) {
                HashMap<String, TableSchema.Column> columns = new HashMap<>(1);
                // This must stay in step with the CREATE TABLE statement, otherwise validation
                // fails on every open.
                columns.put("event", new TableSchema.Column("event", "TEXT", true, 1, null, 1));
                HashSet<TableSchema.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableSchema.Index> indices = new HashSet<>(0);
                TableSchema expected = new TableSchema("events_table", columns, foreignKeys, indices);
                TableSchema existing = TableSchema.read(db, "events_table");
                // Any difference in columns, foreign keys or indices counts as a mismatch.
                if (expected.equals(existing)) {
                    return new OpenHelperCallback.ValidationResult(true, null);
                }
                // The failure message lists both the expected and the found schema so the mismatch
                // can be diagnosed.
                return new OpenHelperCallback.ValidationResult(false, "events_table(ocos.cqrs.app.db.events.EventEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }

            @Override
            public void onPostMigrate(SqlDatabase db) {
            }
        }, "32bdcba836ef88e0f5c77f616231c1c8", "13dee84182aac877bc181a1b85b4e72a");
        Context context = config.context;
        String name = config.name;
        // A context is required here, while a null name is passed through unchanged.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        OpenHelper.Configuration configuration = new OpenHelper.Configuration(context, name, openHelperCallback);
        return config.factory.create(configuration);
    }
}
