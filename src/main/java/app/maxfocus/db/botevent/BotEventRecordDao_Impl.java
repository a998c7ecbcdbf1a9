/*
 * Stores bot events keyed by timestamp and reads back the timestamps of one kind of event within a
 * time range, of interval-start events in a range, or of the newest event of one kind. Inserts go
 * through a suspending call that runs them all in one transaction, while the three reads are
 * blocking queries. Two reads share queryTimestamps to turn a one-column result into an array.
 * Every read returns its pooled statement when done, even on failure.
 */
package app.maxfocus.db.botevent;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the `bot_event` table, keyed on `timestamp`. The reads are plain blocking
 * queries and must not run on the main thread.
 */
public final class BotEventRecordDao_Impl implements BotEventRecordDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert. It holds the insert SQL and how a
   * record fills the two parameters.
   */
  private final EntityInsertionAdapter<BotEventRecord> __insertionAdapterOfBotEventRecord;

  public BotEventRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBotEventRecord = new EntityInsertionAdapter<BotEventRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: an event with the timestamp of a stored one replaces that row.
        return "INSERT OR REPLACE INTO `bot_event` (`timestamp`,`event`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BotEventRecord entity) {
        // Parameter order follows the column list of the insert: timestamp first, then event.
        statement.bindLong(1, entity.getTimestamp());
        statement.bindString(2, entity.getEvent());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object addBotEventRecord(final BotEventRecord[] eventRecords,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable in a transaction while the caller suspends, then
    // resume $completion with its result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole array. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row, so either all events are stored or
        // none.
        __db.beginTransaction();
        try {
          // Rows are written in array order, so of two events with the same timestamp only the
          // later one remains.
          __insertionAdapterOfBotEventRecord.insert(eventRecords);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Long[] getEventForInterval(final String event, final long start, final long end) {
    // BETWEEN includes both ends, so with start 1000 and end 2000 rows at 1000 and at 2000 both
    // match. Results come oldest first.
    final String _sql = "select t.timestamp from bot_event t where t.event = ? and t.timestamp between ? and ? order by t.timestamp";
    // Takes a pooled statement with 3 placeholders. queryTimestamps releases it after the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, event);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    return queryTimestamps(_statement);
  }

  @Override
  public Long[] getStartEventForInterval(final long start, final long end) {
    // Matches any event whose text begins with INTERVAL_START, whatever follows. SQLite's LIKE
    // ignores ASCII case by default.
    final String _sql = "SELECT timestamp from bot_event t where t.event like 'INTERVAL_START%' and t.timestamp between ? and ? order by t.timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    return queryTimestamps(_statement);
  }

  @Override
  public long getLatestEvent(final String event) {
    // Sorted newest first and limited to one row, so the cursor holds at most the latest timestamp
    // for that event.
    final String _sql = "Select t.timestamp from bot_event t where t.event = ? order by t.timestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, event);
    // Room throws here if this blocking read is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // No matching event gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Runs even when the read throws, so the cursor is always closed and the statement goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query whose single column is a timestamp and returns its rows in query order.
   */
  private Long[] queryTimestamps(final RoomSQLiteQuery _statement) {
    // Same guard as in getLatestEvent, since both callers are blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the row count before reading, so it is filled exactly. No rows
      // gives an empty array, not null.
      final Long[] _result = new Long[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL timestamp becomes a null element rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
