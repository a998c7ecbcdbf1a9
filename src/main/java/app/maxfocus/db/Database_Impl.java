package app.maxfocus.db;

import android.content.Context;

import androidx.room.e;
import androidx.room.k_2;
import androidx.room.p_2;
import androidx.room.q_2;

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

import je.c0_2;

import sb.i_2;

/**
 * Room database with three tables (bot_event, tasks, timer) and a lazily created DAO for each.
 */
public final class Database_Impl extends Database {
    /**
     * Volatile is what lets the unsynchronized first read in each DAO accessor see a fully built
     * instance.
     */
    private volatile BotEventRecordDao _botEventRecordDao;
    private volatile TaskRecordDao _taskRecordDao;
    private volatile TimerRecordDao _timerRecordDao;

    @Override
    public q2.c_2 createOpenHelper(e configuration) {
        q_2 openHelperCallback = new q_2(configuration, new q_2.a_2(3) {
            public void createAllTables(q2.b_2 database) {
                // The timestamp is the primary key, so two events with the same timestamp cannot
                // be stored as separate rows.
                database.n("CREATE TABLE IF NOT EXISTS `bot_event` (`timestamp` INTEGER NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
                database.n("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL)");
                database.n("CREATE TABLE IF NOT EXISTS `timer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `status` INTEGER NOT NULL, FOREIGN KEY(`task_id`) REFERENCES `tasks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index name and column must match the index expected in onValidateSchema, or
                // validation fails.
                database.n("CREATE INDEX IF NOT EXISTS `index_timer_task_id` ON `timer` (`task_id`)");
                database.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to the helper below; change both
                // together.
                database.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b0382a74cda3b40be18003f927d2085')");
            }

            public void dropAllTables(q2.b_2 database) {
                database.n("DROP TABLE IF EXISTS `bot_event`");
                database.n("DROP TABLE IF EXISTS `tasks`");
                database.n("DROP TABLE IF EXISTS `timer`");
                if (Database_Impl.this.mCallbacks != null) {
                    int size = Database_Impl.this.mCallbacks.size();

                    for(int callbackIndex = 0; callbackIndex < size; ++callbackIndex) {
                        ((p_2.b_2) Database_Impl.this.mCallbacks.get(callbackIndex)).getClass();
                    }
                }
            }

            public void onCreate(q2.b_2 database) {
                if (Database_Impl.this.mCallbacks != null) {
                    int size = Database_Impl.this.mCallbacks.size();

                    for(int callbackIndex = 0; callbackIndex < size; ++callbackIndex) {
                        ((p_2.b_2) Database_Impl.this.mCallbacks.get(callbackIndex)).getClass();
                        i_2.e(database, "db");
                    }

                }
            }

            public void onOpen(q2.b_2 database) {
                Database_Impl.this.mDatabase = database;
                database.n("PRAGMA foreign_keys = ON");
                Database_Impl.this.internalInitInvalidationTracker(database);
                if (Database_Impl.this.mCallbacks != null) {
                    int size = Database_Impl.this.mCallbacks.size();

                    for(int callbackIndex = 0; callbackIndex < size; ++callbackIndex) {
                        ((p_2.b_2) Database_Impl.this.mCallbacks.get(callbackIndex)).a(database);
                    }
                }

            }

            public void onPreMigrate(q2.b_2 database) {
                kotlinx.coroutines.sync.e.a0(database);
            }

            public void onPostMigrate(q2.b_2 database) {
            }

            // Tables are checked in order (bot_event, tasks, timer) and the first mismatch is
            // returned with the expected and found layouts. Every column, foreign key and index
            // here must mirror the CREATE statements in createAllTables. The map sizes match the
            // column counts: 2, 3 and 6.
            public q_2.b_2 onValidateSchema(q2.b_2 database) {
                HashMap<String, o2.a_2.a_3> _columnsBotEvent = new HashMap(2);
                _columnsBotEvent.put("timestamp", new o2.a_2.a_3("timestamp", "INTEGER", true, 1, (String)null, 1));
                _columnsBotEvent.put("event", new o2.a_2.a_3("event", "TEXT", true, 0, (String)null, 1));
                HashSet<o2.a_2.b_2> _foreignKeysBotEvent = new HashSet(0);
                HashSet<o2.a_2.d_2> _indicesBotEvent = new HashSet(0);
                o2.a_2 _infoBotEvent = new o2.a_2("bot_event", _columnsBotEvent, _foreignKeysBotEvent, _indicesBotEvent);
                o2.a_2 _existingBotEvent = o2.a_2.a(database, "bot_event");
                if (!_infoBotEvent.equals(_existingBotEvent)) {
                    return new q_2.b_2("bot_event(app.maxfocus.db.botevent.BotEventRecord).\n Expected:\n" + _infoBotEvent + "\n" + " Found:\n" + _existingBotEvent, false);
                } else {
                    HashMap<String, o2.a_2.a_3> _columnsTasks = new HashMap(3);
                    _columnsTasks.put("id", new o2.a_2.a_3("id", "INTEGER", true, 1, (String)null, 1));
                    _columnsTasks.put("name", new o2.a_2.a_3("name", "TEXT", true, 0, (String)null, 1));
                    _columnsTasks.put("color", new o2.a_2.a_3("color", "INTEGER", true, 0, (String)null, 1));
                    HashSet<o2.a_2.b_2> _foreignKeysTasks = new HashSet(0);
                    HashSet<o2.a_2.d_2> _indicesTasks = new HashSet(0);
                    o2.a_2 _infoTasks = new o2.a_2("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
                    o2.a_2 _existingTasks = o2.a_2.a(database, "tasks");
                    if (!_infoTasks.equals(_existingTasks)) {
                        return new q_2.b_2("tasks(app.maxfocus.db.task.TaskRecord).\n Expected:\n" + _infoTasks + "\n" + " Found:\n" + _existingTasks, false);
                    } else {
                        HashMap<String, o2.a_2.a_3> _columnsTimer = new HashMap(6);
                        _columnsTimer.put("id", new o2.a_2.a_3("id", "INTEGER", true, 1, (String)null, 1));
                        _columnsTimer.put("timestamp", new o2.a_2.a_3("timestamp", "INTEGER", true, 0, (String)null, 1));
                        _columnsTimer.put("task_id", new o2.a_2.a_3("task_id", "INTEGER", true, 0, (String)null, 1));
                        _columnsTimer.put("date", new o2.a_2.a_3("date", "INTEGER", true, 0, (String)null, 1));
                        _columnsTimer.put("duration", new o2.a_2.a_3("duration", "INTEGER", true, 0, (String)null, 1));
                        _columnsTimer.put("status", new o2.a_2.a_3("status", "INTEGER", true, 0, (String)null, 1));
                        HashSet<o2.a_2.b_2> _foreignKeysTimer = new HashSet(1);
                        // Mirrors the timer foreign key: task_id refers to tasks.id, ON DELETE
                        // CASCADE, ON UPDATE NO ACTION.
                        _foreignKeysTimer.add(new o2.a_2.b_2("tasks", "CASCADE", "NO ACTION", Arrays.asList("task_id"), Arrays.asList("id")));
                        HashSet<o2.a_2.d_2> _indicesTimer = new HashSet(1);
                        _indicesTimer.add(new o2.a_2.d_2("index_timer_task_id", false, Arrays.asList("task_id"), Arrays.asList("ASC")));
                        o2.a_2 _infoTimer = new o2.a_2("timer", _columnsTimer, _foreignKeysTimer, _indicesTimer);
                        o2.a_2 _existingTimer = o2.a_2.a(database, "timer");
                        // A valid result comes back only when all three tables match.
                        return !_infoTimer.equals(_existingTimer) ? new q_2.b_2("timer(app.maxfocus.db.timer.TimerRecord).\n Expected:\n" + _infoTimer + "\n" + " Found:\n" + _existingTimer, false) : new q_2.b_2((String)null, true);
                    }
                }
            }
        }, "2b0382a74cda3b40be18003f927d2085", "74326678ae71b1c98fa83b1d435eac0f");
        Context context = configuration.a;
        i_2.e(context, "context");
        q2.c_2.b_2 _sqliteConfig = new q2.c_2.b_2(context, configuration.b, openHelperCallback, false, false);
        return configuration.c.a(_sqliteConfig);
    }

    @Override
    public k_2 createInvalidationTracker() {
        // No shadow tables or views. Only the three tables named below are passed to the tracker,
        // so a new table must be added to this list too.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new k_2(this, _shadowTablesMap, _viewTables, new String[]{"bot_event", "tasks", "timer"});
    }

    @Override
    public void clearAllTables() {
        // Must not be called on the main thread.
        super.assertNotMainThread();
        q2.b_2 _db = super.getOpenHelper().S();

        try {
            super.beginTransaction();
            // Foreign key checks wait until commit. A delete that leaves timer rows briefly
            // pointing at removed tasks therefore does not fail midway, and by commit both tables
            // are empty.
            _db.n("PRAGMA defer_foreign_keys = TRUE");
            _db.n("DELETE FROM `bot_event`");
            _db.n("DELETE FROM `tasks`");
            _db.n("DELETE FROM `timer`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, so the transaction is always ended before the
            // checkpoint and VACUUM.
            super.endTransaction();
            // Only the side effect matters; the cursor is closed at once and its rows are ignored.
            _db.U("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.l0()) {
                // SQLite refuses VACUUM inside a transaction, which is why it comes after
                // endTransaction.
                _db.n("VACUUM");
            }

        }

    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keyed by DAO interface, one entry per DAO.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(BotEventRecordDao.class, BotEventRecordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TaskRecordDao.class, TaskRecordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TimerRecordDao.class, TimerRecordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends c0_2>> getRequiredAutoMigrationSpecs() {
        // Empty: this database declares no auto-migration specs.
        HashSet<Class<? extends c0_2>> _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<n2.a_2> getAutoMigrations(Map<Class<? extends c0_2>, c0_2> autoMigrationSpecsMap) {
        // No auto-migrations; the returned list is always empty.
        return Arrays.asList(new n2.a_2[0]);
    }

    /**
     * Double-checked locking: the lock is taken only while the DAO is still null, and the second
     * null check inside it ensures at most one instance per database.
     */
    @Override
    public BotEventRecordDao botEventRecordDao() {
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

    /**
     * Same lazy, single-instance creation as botEventRecordDao.
     */
    @Override
    public TaskRecordDao taskRecordDao() {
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

    /**
     * Same lazy, single-instance creation as botEventRecordDao.
     */
    @Override
    public TimerRecordDao timerRecordDao() {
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
