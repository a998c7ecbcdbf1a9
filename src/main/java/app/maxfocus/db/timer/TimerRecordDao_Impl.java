/*
 * Implements TimerRecordDao on Room's `timer` table. The constructor builds one insert adapter,
 * one update adapter and three reusable shared statements once, and every write uses them. Each
 * suspending write passes a Callable to CoroutinesRoom.execute, which runs it off the caller's
 * thread and resumes the continuation with its result. Inside, a transaction wraps the statement,
 * so the change commits only after setTransactionSuccessful. The three read methods return Flows
 * registered on the table "timer", so any write here makes Room's invalidation tracker rerun them.
 * Rows map to TimerRecord by column name: id, timestamp, task_id, date, duration, status.
 */
package app.maxfocus.db.timer;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class TimerRecordDao_Impl implements TimerRecordDao {
  /**
   * Database that every statement and query here runs against; it also owns the transactions and
   * the invalidation tracking the Flows depend on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimerRecord> __insertionAdapterOfTimerRecord;

  private final EntityDeletionOrUpdateAdapter<TimerRecord> __updateAdapterOfTimerRecord;

  /**
   * Shared statements are compiled once and lent out through acquire/release, so repeated calls
   * avoid recompiling the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDuration;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskForDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimerRecord;

  public TimerRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimerRecord = new EntityInsertionAdapter<TimerRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database chooses the key, while an id such as
        // 7 is inserted as 7. OR ABORT makes a constraint clash fail the statement and throw, and
        // the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `timer` (`id`,`timestamp`,`task_id`,`date`,`duration`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TimerRecord entity) {
        // Bind positions follow the column list above, 1 for id through 6 for status; reordering
        // either side without the other stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindLong(3, entity.getTask_id());
        statement.bindLong(4, entity.getDate());
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getStatus());
      }
    };
    this.__updateAdapterOfTimerRecord = new EntityDeletionOrUpdateAdapter<TimerRecord>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, and rows are matched on the record's own id, so
        // a record whose id has no row changes nothing.
        return "UPDATE OR ABORT `timer` SET `id` = ?,`timestamp` = ?,`task_id` = ?,`date` = ?,`duration` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TimerRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindLong(3, entity.getTask_id());
        statement.bindLong(4, entity.getDate());
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getStatus());
        // Parameter 7 feeds the WHERE clause; binding the same id as parameter 1 leaves the key
        // unchanged.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE timer SET duration = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTaskForDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match, so task 3 with date 20 removes only task 3's rows on that
        // date; no match deletes nothing.
        final String _query = "DELETE FROM timer WHERE task_id = ? AND date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimerRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timer WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Every column binds as a plain long or int, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspends until the insert finishes and resumes with the row id from insertAndReturnId; the
   * true flag runs the work in Room's transaction context.
   */
  @Override
  public Object addTimerRecord(final TimerRecord timerRecord, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTimerRecord.insertAndReturnId(timerRecord);
          // If the insert throws, this line is skipped and endTransaction in finally rolls the
          // transaction back; it must come before endTransaction to commit.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspends until the update commits; the number of rows changed is dropped, so a missing id is
   * not reported.
   */
  @Override
  public Object updateTimerRecord(final TimerRecord timerRecord, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTimerRecord.handle(timerRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDuration(final long id, final long duration,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire lends out the shared compiled statement, and the release in finally hands it
        // back even if execution throws, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDuration.acquire();
        // Bind order follows the SQL, duration as ?1 and id as ?2, the reverse of the method's
        // parameter order.
        _stmt.bindLong(1, duration);
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
          // Only duration changes; an id with no row updates zero rows without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDuration.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTaskForDate(final long taskId, final long date,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskForDate.acquire();
        _stmt.bindLong(1, taskId);
        _stmt.bindLong(2, date);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTaskForDate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTimerRecord(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimerRecord.acquire();
        // Deletes at most the rows whose id matches; an unknown id removes nothing and does not
        // throw.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTimerRecord.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The query is bound once, so every rerun of this Flow uses the same taskId and date for as long
   * as it is collected.
   */
  @Override
  public Flow<List<TimerRecord>> taskRecordsForDateFlow(final long taskId, final long date) {
    final String _sql = "SELECT * FROM timer WHERE task_id = ? AND date = ? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    // false runs each read without a transaction; the table list tells the tracker which changes
    // trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"timer"}, new Callable<List<TimerRecord>>() {
      @Override
      public List<TimerRecord> call() throws Exception {
        // The cursor is closed after each run, but the statement stays alive for later reruns
        // until finalize releases it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * fixes no column order, so columns are found by name; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Sized from the row count; no matching rows gives an empty list, not null.
          final List<TimerRecord> _result = new ArrayList<TimerRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimerRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpTask_id;
            _tmpTask_id = _cursor.getLong(_cursorIndexOfTaskId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            // Rows are added in cursor order, so the list keeps the ascending timestamp order from
            // the SQL.
            _item = new TimerRecord(_tmpId,_tmpTimestamp,_tmpTask_id,_tmpDate,_tmpDuration,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the record with this id, or null when no row matches, and emits again after each change
   * to the table, including one that deletes the row.
   */
  @Override
  public Flow<TimerRecord> getTimerRecord(final long id) {
    final String _sql = "SELECT * FROM timer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"timer"}, new Callable<TimerRecord>() {
      @Override
      public TimerRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final TimerRecord _result;
          // Only the first row is read; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpTask_id;
            _tmpTask_id = _cursor.getLong(_cursorIndexOfTaskId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result = new TimerRecord(_tmpId,_tmpTimestamp,_tmpTask_id,_tmpDate,_tmpDuration,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getTimerRecordsCount() {
    // Recounts every row in the table and emits the new total after each change to `timer`.
    final String _sql = "SELECT COUNT(*) FROM timer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"timer"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The single result column has no name, so it is read by position 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
