package app.maxfocus.db.timer;

import android.database.Cursor;

import androidx.room.g_2;
import androidx.room.h_2;
import androidx.room.p_2;
import androidx.room.r_2;
import androidx.room.t_2;

import b5.a_2;

import hb.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kb.d_2;

import kotlinx.coroutines.sync.e;

import q2.f_2;

/**
 * Data access for the `timer` table. Writes run inside a database transaction, and reads return
 * flows built from a fixed SQL string.
 */
public final class TimerRecordDao_Impl implements TimerRecordDao {
  private final p_2 __db;

  private final h_2<TimerRecord> __insertionAdapterOfTimerRecord;

  private final g_2<TimerRecord> __updateAdapterOfTimerRecord;

  private final t_2 __preparedStmtOfUpdateDuration;

  private final t_2 __preparedStmtOfDeleteTaskForDate;

  private final t_2 __preparedStmtOfDeleteTimerRecord;

  public TimerRecordDao_Impl(p_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimerRecord = new h_2<TimerRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a record with id 0 is inserted without an explicit
        // id, while any other id is written as given. OR ABORT makes a constraint conflict fail
        // this statement.
        return "INSERT OR ABORT INTO `timer` (`id`,`timestamp`,`task_id`,`date`,`duration`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 statement, TimerRecord entity) {
        // Bind positions 1 to 6 must follow the column order in the INSERT list above.
        statement.F(1, entity.getId());
        statement.F(2, entity.getTimestamp());
        statement.F(3, entity.getTask_id());
        statement.F(4, entity.getDate());
        statement.F(5, entity.getDuration());
        statement.F(6, entity.getStatus());
      }
    };
    this.__updateAdapterOfTimerRecord = new g_2<TimerRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `timer` SET `id` = ?,`timestamp` = ?,`task_id` = ?,`date` = ?,`duration` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 statement, TimerRecord entity) {
        statement.F(1, entity.getId());
        statement.F(2, entity.getTimestamp());
        statement.F(3, entity.getTask_id());
        statement.F(4, entity.getDate());
        statement.F(5, entity.getDuration());
        statement.F(6, entity.getStatus());
        // Parameter 7 feeds the WHERE clause, so the row is found by the entity's own id and SET
        // rewrites id to the same value. If no row has that id, nothing changes.
        statement.F(7, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateDuration = new t_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE timer SET duration = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTaskForDate = new t_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timer WHERE task_id = ? AND date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimerRecord = new t_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timer WHERE id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object addTimerRecord(final TimerRecord timerRecord, final d_2<? super Long> $completion) {
    return a_2.J(__db, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is never reached, so endTransaction in
        // finally ends the transaction without committing it.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTimerRecord.insertAndReturnId(timerRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTimerRecord(final TimerRecord timerRecord, final d_2<? super k_2> $completion) {
    return a_2.J(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTimerRecord.handle(timerRecord);
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDuration(final long id, final long duration,
      final d_2<? super k_2> $completion) {
    return a_2.J(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        // The shared statement is bound before the transaction starts. It is released in finally,
        // after endTransaction, so it goes back for reuse even if execution throws.
        final f_2 _stmt = __preparedStmtOfUpdateDuration.acquire();
        // Duration is parameter 1 and id is parameter 2, matching the order in the SQL.
        _stmt.F(1, duration);
        _stmt.F(2, id);
        __db.beginTransaction();
        try {
          _stmt.p();
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDuration.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTaskForDate(final long taskId, final long date,
      final d_2<? super k_2> $completion) {
    return a_2.J(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        final f_2 _stmt = __preparedStmtOfDeleteTaskForDate.acquire();
        // This removes every record of the task whose date value is exactly equal to this date.
        _stmt.F(1, taskId);
        _stmt.F(2, date);
        __db.beginTransaction();
        try {
          _stmt.p();
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTaskForDate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTimerRecord(final long id, final d_2<? super k_2> $completion) {
    return a_2.J(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        final f_2 _stmt = __preparedStmtOfDeleteTimerRecord.acquire();
        _stmt.F(1, id);
        __db.beginTransaction();
        try {
          _stmt.p();
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTimerRecord.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.d_2<List<TimerRecord>> taskRecordsForDateFlow(final long taskId, final long date) {
    // The statement and its arguments are bound once, outside the Callable, so every run of call()
    // queries with the same task and date.
    final String _sql = "SELECT * FROM timer WHERE task_id = ? AND date = ?";
    final r_2 _statement = r_2.c(2, _sql);
    int _argIndex = 1;
    _statement.F(_argIndex, taskId);
    _argIndex = 2;
    _statement.F(_argIndex, date);
    return a_2.C(__db, new String[] {"timer"}, new Callable<List<TimerRecord>>() {
      @Override
      public List<TimerRecord> call() throws Exception {
        final Cursor _cursor = e.p1(__db, _statement);
        try {
          final int _cursorIndexOfId = a_2.N(_cursor, "id");
          final int _cursorIndexOfTimestamp = a_2.N(_cursor, "timestamp");
          final int _cursorIndexOfTaskId = a_2.N(_cursor, "task_id");
          final int _cursorIndexOfDate = a_2.N(_cursor, "date");
          final int _cursorIndexOfDuration = a_2.N(_cursor, "duration");
          final int _cursorIndexOfStatus = a_2.N(_cursor, "status");
          // A query with no matching rows returns an empty list, never null.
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
            // Status is read as an int, while every other column is read as a long.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new TimerRecord(_tmpId,_tmpTimestamp,_tmpTask_id,_tmpDate,_tmpDuration,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Cleanup of the shared statement is left to finalize, because call() reuses the statement
      // on every run.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  @Override
  public kotlinx.coroutines.flow.d_2<TimerRecord> getTimerRecord(final long id) {
    final String _sql = "SELECT * FROM timer WHERE id = ?";
    final r_2 _statement = r_2.c(1, _sql);
    int _argIndex = 1;
    _statement.F(_argIndex, id);
    return a_2.C(__db, new String[] {"timer"}, new Callable<TimerRecord>() {
      @Override
      public TimerRecord call() throws Exception {
        final Cursor _cursor = e.p1(__db, _statement);
        try {
          final int _cursorIndexOfId = a_2.N(_cursor, "id");
          final int _cursorIndexOfTimestamp = a_2.N(_cursor, "timestamp");
          final int _cursorIndexOfTaskId = a_2.N(_cursor, "task_id");
          final int _cursorIndexOfDate = a_2.N(_cursor, "date");
          final int _cursorIndexOfDuration = a_2.N(_cursor, "duration");
          final int _cursorIndexOfStatus = a_2.N(_cursor, "status");
          final TimerRecord _result;
          // Only the first row is used. When no row matches, the result is null, so this flow can
          // emit null.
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
        _statement.s();
      }
    });
  }

  @Override
  public kotlinx.coroutines.flow.d_2<Integer> getTimerRecordsCount() {
    final String _sql = "SELECT COUNT(*) FROM timer";
    final r_2 _statement = r_2.c(0, _sql);
    return a_2.C(__db, new String[] {"timer"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = e.p1(__db, _statement);
        try {
          final Integer _result;
          // COUNT(*) returns one non-null row even for an empty table, giving 0. The null branches
          // cannot be reached for this query.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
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
        _statement.s();
      }
    });
  }
}
