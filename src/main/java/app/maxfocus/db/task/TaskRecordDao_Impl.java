/*
 * Reads and writes task rows and joins them with timer rows to report time spent per task. Insert,
 * update and delete each run a prebuilt adapter inside a transaction of a suspending call. The
 * reads return flows that run their query again whenever a listed table changes. The two grouped
 * queries share readTaskTimestampRecords to build TaskTimestampRecord items, and each flow keeps
 * its pooled statement until the flow's callable is finalized.
 */
package app.maxfocus.db.task;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.maxfocus.db.timer.TimerRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the `tasks` table. Writes run inside a database transaction, and reads return
 * flows that emit again after every change of the tables they read.
 */
public final class TaskRecordDao_Impl implements TaskRecordDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused. It binds id, name and color in the order of the insert's column list.
   */
  private final EntityInsertionAdapter<TaskRecord> __insertionAdapterOfTaskRecord;

  /**
   * Deletes by id alone, so the name and color of the passed record play no part.
   */
  private final EntityDeletionOrUpdateAdapter<TaskRecord> __deletionAdapterOfTaskRecord;

  /**
   * Writes every column of the record to the row with the same id. The id is bound both as the new
   * value and in WHERE, so it never changes. If no row has that id, nothing is written and no
   * error is raised.
   */
  private final EntityDeletionOrUpdateAdapter<TaskRecord> __updateAdapterOfTaskRecord;

  public TaskRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskRecord = new EntityInsertionAdapter<TaskRecord>(__db) {
      @Override
      public String createQuery() {
        // As for timer: id 0 becomes NULL, so the AUTOINCREMENT id assigns a new row id.
        return "INSERT OR ABORT INTO `tasks` (`id`,`name`,`color`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TaskRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getColor());
      }
    };
    this.__deletionAdapterOfTaskRecord = new EntityDeletionOrUpdateAdapter<TaskRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tasks` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TaskRecord entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTaskRecord = new EntityDeletionOrUpdateAdapter<TaskRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tasks` SET `id` = ?,`name` = ?,`color` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TaskRecord entity) {
        // Parameters 1 to 3 follow the SET list. Parameter 4 is the id in WHERE.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getColor());
        statement.bindLong(4, entity.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object addTask(final TaskRecord task, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        // Under OR ABORT a constraint conflict throws out of the insert, so
        // setTransactionSuccessful is skipped, nothing is kept and the exception reaches the
        // caller.
        try {
          // Returns the new row id. For a record with id 0, this is the id SQLite chose, for
          // example 12 when 11 is the largest id ever used.
          final Long _result = __insertionAdapterOfTaskRecord.insertAndReturnId(task);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTask(final TaskRecord task, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows is dropped, so deleting a task that is not stored completes
          // without error.
          __deletionAdapterOfTaskRecord.handle(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTask(final TaskRecord task, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Likewise ignores how many rows changed.
          __updateAdapterOfTaskRecord.handle(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TaskRecord>> getTasksFlow() {
    // Leaves out every row whose color equals 2147221504, and lists the highest ids first.
    final String _sql = "select * from tasks where color!=2147221504 order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false skips a transaction for this single-table read. Only writes to tasks make the flow
    // query again, so a change to timer alone emits nothing.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tasks"}, new Callable<List<TaskRecord>>() {
      @Override
      public List<TaskRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          // The list is sized from the row count. No rows gives an empty list, which is still
          // emitted.
          final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _item = new TaskRecord(_tmpId,_tmpName,_tmpColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each run of the query binds the same statement, so it is only returned to the pool here,
      // when the callable is finalized, and not after each emission.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TaskTimestampRecord>> tasksForPeriodFlow(final long timestampStart,
      final long timestampEnd) {
    // The inner join drops a task with no timer row in the range, and both ends of the range are
    // included. Per task, total sums durations and iterations counts distinct timestamps. Timer
    // rows (t=100, 600), (t=100, 300) and (t=200, 900) give total 1800 and iterations 2. timestamp
    // and date are not aggregated, so they come from one row of the group.
    final String _sql = "select tr.*, tim.timestamp, tim.date, sum(tim.duration) as total, count(distinct tim.timestamp) as iterations from tasks tr inner join timer tim on tr.id=tim.task_id where tim.timestamp between ? and ? group by tr.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestampStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestampEnd);
    // true runs the read in a transaction. Both tables are listed, so a change in either makes the
    // flow emit again.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"tasks", "timer"}, new Callable<List<TaskTimestampRecord>>() {
      @Override
      public List<TaskTimestampRecord> call() throws Exception {
        // The transaction only wraps the read. It is marked successful after all rows are read,
        // and endTransaction runs even if reading throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<TaskTimestampRecord> _result = readTaskTimestampRecords(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TimerRecord>> timerRecordsForPeriodFlow(final long timestampStart,
      final long timestampEnd) {
    // Only timer columns are selected. The join to tasks only drops timer rows whose task_id
    // matches no task. Rows come in timestamp order, with both range ends included.
    final String _sql = "select tim.*, tim.timestamp, tim.date from tasks tr inner join timer tim on tr.id=tim.task_id where tim.timestamp between ? and ? order by tim.timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestampStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestampEnd);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"tasks", "timer"}, new Callable<List<TimerRecord>>() {
      @Override
      public List<TimerRecord> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Since no tasks column is selected, id here is the timer row's own id.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // An empty range gives an empty list rather than null.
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
              _item = new TimerRecord(_tmpId,_tmpTimestamp,_tmpTask_id,_tmpDate,_tmpDuration,_tmpStatus);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TaskTimestampRecord>> getAllTasksFlow() {
    // Groups per task and per date, so a task with timer rows on two dates yields two items, each
    // summing only that date's durations. Items are ordered by date, then by the latest timestamp
    // in each group, so among tasks on one date the most recently timed one comes last. There is
    // no range, so every timer row counts.
    final String _sql = "select tr.*, tim.timestamp, tim.date, sum(tim.duration) as total, count(distinct tim.timestamp) as iterations from tasks tr inner join timer tim on tr.id=tim.task_id group by tr.id, tim.date order by tim.date, max(tim.timestamp)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"tasks", "timer"}, new Callable<List<TaskTimestampRecord>>() {
      @Override
      public List<TaskTimestampRecord> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Uses the same reader as tasksForPeriodFlow, because both queries select the same
            // columns under the same aliases.
            final List<TaskTimestampRecord> _result = readTaskTimestampRecords(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads every row of the two grouped task queries: the task columns into the embedded
   * TaskRecord, then timestamp, date, total and iterations.
   */
  private static List<TaskTimestampRecord> readTaskTimestampRecords(final Cursor _cursor) {
    // getColumnIndexOrThrow throws if a column is absent, so every query passed here must select
    // id, name, color, timestamp, date, total and iterations.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    // The summed total column fills the duration value, and the iterations count fills the count
    // value of each item.
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iterations");
    final List<TaskTimestampRecord> _result = new ArrayList<TaskTimestampRecord>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final TaskTimestampRecord _item;
      final long _tmpTimestamp;
      _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      final long _tmpDate;
      _tmpDate = _cursor.getLong(_cursorIndexOfDate);
      final long _tmpDuration;
      _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
      final long _tmpCount;
      _tmpCount = _cursor.getLong(_cursorIndexOfCount);
      final TaskRecord _tmpTask;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final int _tmpColor;
      _tmpColor = _cursor.getInt(_cursorIndexOfColor);
      _tmpTask = new TaskRecord(_tmpId,_tmpName,_tmpColor);
      // The argument order is task, timestamp, date, summed duration, then distinct-timestamp
      // count.
      _item = new TaskTimestampRecord(_tmpTask,_tmpTimestamp,_tmpDate,_tmpDuration,_tmpCount);
      _result.add(_item);
    }
    return _result;
  }
}
