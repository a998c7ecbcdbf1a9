/*
 * Room database implementation for three tables: bot_event, tasks and timer, where timer rows
 * point at tasks. createOpenHelper gives a RoomOpenHelper a delegate that creates, drops, opens
 * and validates this schema, then wraps it in the configured SQLite open-helper factory. Each open
 * turns on foreign keys and starts the invalidation tracker, which watches the tables listed in
 * createInvalidationTracker. The DAO accessors lazily build one implementation per database object
 * and share it across threads. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package app.maxfocus.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.maxfocus.db.botevent.BotEventRecordDao;
import app.maxfocus.db.botevent.BotEventRecordDao_Impl;
import app.maxfocus.db.task.TaskRecordDao;
import app.maxfocus.db.task.TaskRecordDao_Impl;
import app.maxfocus.db.timer.TimerRecordDao;
import app.maxfocus.db.timer.TimerRecordDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Database_Impl extends Database {
    /**
     * Lazily created DAOs; volatile so a DAO built under the lock is seen fully constructed by
     * threads that read it without locking.
     */
    private volatile BotEventRecordDao _botEventRecordDao;
    private volatile TaskRecordDao _taskRecordDao;
    private volatile TimerRecordDao _timerRecordDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 3, and the two trailing strings are the
        // identity hash and legacy hash that the open helper checks against what is stored in the
        // file.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            public void createAllTables(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `bot_event` (`timestamp` INTEGER NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL)");
                // ON DELETE CASCADE removes a task's timer rows when the task is deleted, but only
                // while foreign keys are enabled, which onOpen does.
                database.execSQL("CREATE TABLE IF NOT EXISTS `timer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `status` INTEGER NOT NULL, FOREIGN KEY(`task_id`) REFERENCES `tasks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_timer_task_id` ON `timer` (`task_id`)");
                // room_master_table holds the identity hash written on the next line, which later
                // opens compare with the schema this code expects.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b0382a74cda3b40be18003f927d2085')");
            }

            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `bot_event`");
                database.execSQL("DROP TABLE IF EXISTS `tasks`");
                database.execSQL("DROP TABLE IF EXISTS `timer`");
                // Callbacks are told about the destructive migration after the tables are gone; a
                // null callback list just skips notification.
                if (Database_Impl.this.mCallbacks != null) {
                    int size = Database_Impl.this.mCallbacks.size();

                    for(int callbackIndex = 0; callbackIndex < size; ++callbackIndex) {
                        ((RoomDatabase.Callback) Database_Impl.this.mCallbacks.get(callbackIndex)).onDestructiveMigration(database);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase database) {
                if (Database_Impl.this.mCallbacks != null) {
                    int size = Database_Impl.this.mCallbacks.size();

                    for(int callbackIndex = 0; callbackIndex < size; ++callbackIndex) {
                        ((RoomDatabase.Callback) Database_Impl.this.mCallbacks.get(callbackIndex)).onCreate(database);
                    }

                }
            }

            public void onOpen(SupportSQLiteDatabase database) {
                Database_Impl.this.mDatabase = database;
                // SQLite turns foreign key enforcement off by default for each connection, so
                // without this the cascade from tasks to timer would not happen.
                database.execSQL("PRAGMA foreign_keys = ON");
                // Registers change tracking on this connection so that observers of the three
                // tables are notified of writes.
                Database_Impl.this.internalInitInvalidationTracker(database);
                if (Database_Impl.this.mCallbacks != null) {
                    int size = Database_Impl.this.mCallbacks.size();

                    for(int callbackIndex = 0; callbackIndex < size; ++callbackIndex) {
                        ((RoomDatabase.Callback) Database_Impl.this.mCallbacks.get(callbackIndex)).onOpen(database);
                    }
                }

            }

            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes full-text sync triggers before a migration so they cannot fire while
                // tables are changed.
                DBUtil.dropFtsSyncTriggers(database);
            }

            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file, in the order bot_event, tasks, timer. The first mismatch returns
            // a failed result whose message shows both expected and found, and only when all three
            // tables match is success returned.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap<String, TableInfo.Column> _columnsBotEvent = new HashMap(2);
                // The fourth argument is the column's position in the primary key: 1 for
                // timestamp, the only key column, and 0 for event, which is not part of the key.
                _columnsBotEvent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, (String)null, 1));
                _columnsBotEvent.put("event", new TableInfo.Column("event", "TEXT", true, 0, (String)null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysBotEvent = new HashSet(0);
                HashSet<TableInfo.Index> _indicesBotEvent = new HashSet(0);
                TableInfo _infoBotEvent = new TableInfo("bot_event", _columnsBotEvent, _foreignKeysBotEvent, _indicesBotEvent);
                TableInfo _existingBotEvent = TableInfo.read(database, "bot_event");
                if (!_infoBotEvent.equals(_existingBotEvent)) {
                    return new RoomOpenHelper.ValidationResult(false, "bot_event(app.maxfocus.db.botevent.BotEventRecord).\n Expected:\n" + _infoBotEvent + "\n" + " Found:\n" + _existingBotEvent);
                } else {
                    HashMap<String, TableInfo.Column> _columnsTasks = new HashMap(3);
                    // id is the single primary-key column (position 1); name and color are not
                    // null and outside the key.
                    _columnsTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                    _columnsTasks.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                    _columnsTasks.put("color", new TableInfo.Column("color", "INTEGER", true, 0, (String)null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysTasks = new HashSet(0);
                    HashSet<TableInfo.Index> _indicesTasks = new HashSet(0);
                    TableInfo _infoTasks = new TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
                    TableInfo _existingTasks = TableInfo.read(database, "tasks");
                    if (!_infoTasks.equals(_existingTasks)) {
                        return new RoomOpenHelper.ValidationResult(false, "tasks(app.maxfocus.db.task.TaskRecord).\n Expected:\n" + _infoTasks + "\n" + " Found:\n" + _existingTasks);
                    } else {
                        HashMap<String, TableInfo.Column> _columnsTimer = new HashMap(6);
                        _columnsTimer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                        _columnsTimer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, (String)null, 1));
                        _columnsTimer.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, (String)null, 1));
                        _columnsTimer.put("date", new TableInfo.Column("date", "INTEGER", true, 0, (String)null, 1));
                        _columnsTimer.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, (String)null, 1));
                        _columnsTimer.put("status", new TableInfo.Column("status", "INTEGER", true, 0, (String)null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysTimer = new HashSet(1);
                        // Mirrors the CREATE statement: it references table tasks, with ON DELETE
                        // CASCADE and ON UPDATE NO ACTION, and maps timer.task_id to tasks.id. A
                        // difference in any of these fails the timer check.
                        _foreignKeysTimer.add(new TableInfo.ForeignKey("tasks", "CASCADE", "NO ACTION", Arrays.asList("task_id"), Arrays.asList("id")));
                        HashSet<TableInfo.Index> _indicesTimer = new HashSet(1);
                        // A non-unique ascending index that matches index_timer_task_id as created
                        // in createAllTables.
                        _indicesTimer.add(new TableInfo.Index("index_timer_task_id", false, Arrays.asList("task_id"), Arrays.asList("ASC")));
                        TableInfo _infoTimer = new TableInfo("timer", _columnsTimer, _foreignKeysTimer, _indicesTimer);
                        TableInfo _existingTimer = TableInfo.read(database, "timer");
                        return !_infoTimer.equals(_existingTimer) ? new RoomOpenHelper.ValidationResult(false, "timer(app.maxfocus.db.timer.TimerRecord).\n Expected:\n" + _infoTimer + "\n" + " Found:\n" + _existingTimer) : new RoomOpenHelper.ValidationResult(true, (String)null);
                    }
                }
            }
        }, "2b0382a74cda3b40be18003f927d2085", "74326678ae71b1c98fa83b1d435eac0f");
        Context context = configuration.context;
        // Binds the delegate to the configured database name, so the factory's helper runs it on
        // create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelperCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Lists the tables whose writes notify observers; there are no shadow or view tables, so
        // both maps stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"bot_event", "tasks", "timer"});
    }

    @Override
    public void clearAllTables() {
        // Rejects a main-thread call, since the deletes, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            // Defers foreign key checks until commit, so deleting tasks before timer cannot fail
            // partway. Deleting tasks also cascades to their timer rows.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `bot_event`");
            _db.execSQL("DELETE FROM `tasks`");
            _db.execSQL("DELETE FROM `timer`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends even when a delete throws; without setTransactionSuccessful the
            // deletes roll back.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint, so the deletions reach the main file
            // before it is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only if no outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation requires, so Room
        // can check them against the converters supplied when the database is built.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(BotEventRecordDao.class, BotEventRecordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TaskRecordDao.class, TaskRecordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TimerRecordDao.class, TimerRecordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto migrations are declared, so both methods return empty
        // collections.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public BotEventRecordDao botEventRecordDao() {
        // Double-checked locking. The volatile read skips the lock once the DAO exists, and inside
        // the lock the field is checked again so two racing threads still create only one
        // instance.
        if (this._botEventRecordDao != null) {
            return this._botEventRecordDao;
        } else {
            synchronized(this) {
                if (this._botEventRecordDao == null) {
                    this._botEventRecordDao = new BotEventRecordDao_Impl(this);
                }

                return this._botEventRecordDao;
            }
        }
    }

    @Override
    public TaskRecordDao taskRecordDao() {
        // Same lazy single-instance pattern as botEventRecordDao, bound to this database object.
        if (this._taskRecordDao != null) {
            return this._taskRecordDao;
        } else {
            synchronized(this) {
                if (this._taskRecordDao == null) {
                    this._taskRecordDao = new TaskRecordDao_Impl(this);
                }

                return this._taskRecordDao;
            }
        }
    }

    @Override
    public TimerRecordDao timerRecordDao() {
        // Same double-checked creation as the other accessors; every caller after the first gets
        // the same TimerRecordDao_Impl.
        if (this._timerRecordDao != null) {
            return this._timerRecordDao;
        } else {
            synchronized(this) {
                if (this._timerRecordDao == null) {
                    this._timerRecordDao = new TimerRecordDao_Impl(this);
                }

                return this._timerRecordDao;
            }
        }
    }
}
