package app.maxfocus.notification;

import android.content.Context;

import androidx.room.e;
import androidx.room.k_2;
import androidx.room.q_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import je.c0_2;

import sb.i_2;

/**
 * This database holds only the `schedule` table, and its open helper is built from the given
 * config.
 */
public final class NotificationDatabase_Impl extends NotificationDatabase {
  private volatile ScheduleRecordDao _scheduleRecordDao;

  @Override
  public q2.c_2 createOpenHelper(e config) {
    final q_2 _openCallback = new q_2(config, new q_2.a_2(1) {
      @Override
      public void createAllTables(q2.b_2 _db) {
        // timestamp is the primary key, so there is at most one schedule row per timestamp value.
        // Both columns are NOT NULL.
        _db.n("CREATE TABLE IF NOT EXISTS `schedule` (`timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same as the first string passed to the open callback below. Keep the
        // two in step whenever the schema changes.
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e4f2b81ef9f058e8ec242f0a21d7d1b')");
      }

      @Override
      public void dropAllTables(q2.b_2 _db) {
        _db.n("DROP TABLE IF EXISTS `schedule`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(q2.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
            i_2.e(_db, "db");
          }
        }
      }

      @Override
      public void onOpen(q2.b_2 _db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so they all see
        // the database being opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(q2.b_2 _db) {
        kotlinx.coroutines.sync.e.a0(_db);
      }

      @Override
      public void onPostMigrate(q2.b_2 _db) {
      }

      @Override
      public q_2.b_2 onValidateSchema(q2.b_2 _db) {
        final HashMap<String, o2.a_2.a_3> _columnsSchedule = new HashMap<String, o2.a_2.a_3>(2);
        // These entries must mirror the CREATE TABLE above, with timestamp at key position 1 and
        // status at 0. Any difference fails validation and reports both the expected and the found
        // schema.
        _columnsSchedule.put("timestamp", new o2.a_2.a_3("timestamp", "INTEGER", true, 1, null, 1));
        _columnsSchedule.put("status", new o2.a_2.a_3("status", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSchedule = new HashSet(0);
        final HashSet _indicesSchedule = new HashSet(0);
        final o2.a_2 _infoSchedule = new o2.a_2("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final o2.a_2 _existingSchedule = o2.a_2.a(_db, "schedule");
        if (!_infoSchedule.equals(_existingSchedule)) {
          return new q_2.b_2("schedule(app.maxfocus.notification.ScheduleRecord).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule, false);
        }
        return new q_2.b_2(null, true);
      }
    }, "1e4f2b81ef9f058e8ec242f0a21d7d1b", "184a26fc6a1283519739510d5efbfb44");
    final Context context = config.a;
    String name = config.b;
    i_2.e(context, "context");
    q2.c_2.b_2 configuration = new q2.c_2.b_2(context, name, _openCallback, false, false);
    return config.c.a(configuration);
  }

  @Override
  public k_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new k_2(this, _shadowTablesMap, _viewTables, "schedule");
  }

  @Override
  public void clearAllTables() {
    // This must not be called from the main thread.
    super.assertNotMainThread();
    final q2.b_2 _db = super.getOpenHelper().S();
    try {
      super.beginTransaction();
      _db.n("DELETE FROM `schedule`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and the optional VACUUM run in finally, after endTransaction, so they
      // happen even if the delete throws.
      super.endTransaction();
      _db.U("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.l0()) {
        _db.n("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScheduleRecordDao.class, ScheduleRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends c0_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends c0_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends c0_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<n2.a_2> getAutoMigrations(
      Map<Class<? extends c0_2>, c0_2> autoMigrationSpecs) {
    // No automatic migrations are registered.
    final List<n2.a_2> _autoMigrations = Arrays.asList(new n2.a_2[0]);
    return _autoMigrations;
  }

  @Override
  public ScheduleRecordDao scheduleRecordDao() {
    // The volatile field together with the second check inside the lock means only one DAO is ever
    // created and all threads see it.
    if (_scheduleRecordDao != null) {
      return _scheduleRecordDao;
    } else {
      synchronized(this) {
        if(_scheduleRecordDao == null) {
          _scheduleRecordDao = new ScheduleRecordDao_Impl(this);
        }
        return _scheduleRecordDao;
      }
    }
  }
}
