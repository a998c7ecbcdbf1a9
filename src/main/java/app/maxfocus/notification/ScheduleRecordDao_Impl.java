/*
 * Stores and reads timed schedule rows in the `schedule` table through Room, each row holding a
 * long `timestamp` and an int `status`. The constructor builds one insert adapter, one update
 * adapter and two reusable delete statements, all bound to the same `__db`. Each write method
 * checks that it is not inside a suspending transaction, then runs its work inside a database
 * transaction. Read methods bind their arguments into a pooled query, walk the cursor, and close
 * the cursor and release the query in a `finally` block.
 */
package app.maxfocus.notification;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class ScheduleRecordDao_Impl implements ScheduleRecordDao {
  /**
   * Shared by every adapter, statement and query here, and used for the transaction calls that
   * wrap each write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleRecord> __insertionAdapterOfScheduleRecord;

  private final EntityDeletionOrUpdateAdapter<ScheduleRecord> __updateAdapterOfScheduleRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSchedulesAfter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchedules;

  public ScheduleRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleRecord = new EntityInsertionAdapter<ScheduleRecord>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE keeps the stored row when a new one clashes on a unique column, so the
        // insert does not fail.
        return "INSERT OR IGNORE INTO `schedule` (`timestamp`,`status`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleRecord value) {
        // Parameter indexes start at 1 and follow the column order in the insert statement above:
        // timestamp, then status.
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindLong(2, value.getStatus());
      }
    };
    this.__updateAdapterOfScheduleRecord = new EntityDeletionOrUpdateAdapter<ScheduleRecord>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by their current timestamp, and that timestamp is also written back, so
        // this update changes only `status`. If no row has that timestamp, nothing changes. OR
        // IGNORE skips the change instead of failing when it breaks a constraint.
        return "UPDATE OR IGNORE `schedule` SET `timestamp` = ?,`status` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleRecord value) {
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindLong(2, value.getStatus());
        // The third parameter fills the WHERE clause. It reuses the record's own timestamp to pick
        // the row to update.
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteSchedulesAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound is inclusive, so a row whose timestamp equals the argument is deleted too. For
        // example, with rows 100, 200 and 300 and an argument of 200, both 200 and 300 are
        // removed.
        final String _query = "DELETE FROM schedule WHERE timestamp >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSchedules = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule";
        return _query;
      }
    };
  }

  @Override
  public void addScheduleRecord(final ScheduleRecord... record) {
    // Checks that no suspending transaction is open, so this blocking transaction does not start
    // inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records in the varargs array go in under one transaction, so the batch commits
      // together. An empty array inserts nothing.
      __insertionAdapterOfScheduleRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      // If the insert throws, `setTransactionSuccessful` is never reached, so ending the
      // transaction here rolls back the whole batch.
      __db.endTransaction();
    }
  }

  @Override
  public void updateSchedule(final ScheduleRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduleRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSchedulesAfter(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // Acquiring the shared statement before binding means parallel callers do not overwrite each
    // other's bound value.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSchedulesAfter.acquire();
    _stmt.bindLong(1, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its shared holder only after the transaction has ended, whether
      // the delete succeeded or threw, so later calls can reuse it.
      __preparedStmtOfDeleteSchedulesAfter.release(_stmt);
    }
  }

  @Override
  public void deleteAllSchedules() {
    __db.assertNotSuspendingTransaction();
    // No parameters are bound: this statement clears every row in the table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchedules.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSchedules.release(_stmt);
    }
  }

  @Override
  public ScheduleRecord[] getScheduleForInterval(final long startTime, final long endTime) {
    // Both bounds are exclusive. With startTime not below endTime no row matches, and the method
    // returns an empty array.
    final String _sql = "SELECT * FROM schedule WHERE timestamp > ? AND timestamp < ?";
    // The 2 is the number of bind arguments, matching the two placeholders in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The array is sized from the cursor's row count, so every slot gets filled by the loop
      // below. The query has no ORDER BY, so element order is whatever SQLite returns.
      final ScheduleRecord[] _result = new ScheduleRecord[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // Example: with stored timestamps 10, 20 and 30, the range 10 to 30 yields only the record
        // at 20, because both bounds are exclusive.
        final ScheduleRecord _item = new ScheduleRecord(_tmpTimestamp,_tmpStatus);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getNextScheduleTimestamp() {
    // Only rows with status 0 count. For example, rows (100, 0), (50, 1) and (200, 0) give 100,
    // because the row at 50 has a different status.
    final String _sql = "SELECT MIN(timestamp) FROM schedule WHERE status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query returns one row even when no row matches, and then the value is SQL
      // NULL. The 0 fallback below covers only a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the entity has only long and int fields, which are bound
   * directly without type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
