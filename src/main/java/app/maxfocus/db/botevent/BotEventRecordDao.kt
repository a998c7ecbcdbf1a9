/*
 * Stores bot events and reads back their timestamps, either for one event name or for every name
 * starting with INTERVAL_START, within an inclusive range.
 */
package app.maxfocus.db.botevent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BotEventRecordDao {
    /**
     * REPLACE makes inserting an existing timestamp and event pair overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addBotEventRecord(vararg eventRecords: BotEventRecord)

    @Query("select t.timestamp from bot_event t where t.event = :event and t.timestamp between :start and :end order by t.timestamp")
    fun getEventForInterval(event: String, start: Long, end: Long): Array<Long>

    /**
     * The % wildcard matches any event name that begins with INTERVAL_START.
     */
    @Query("SELECT timestamp from bot_event t where t.event like 'INTERVAL_START%' and t.timestamp between :start and :end order by t.timestamp")
    fun getStartEventForInterval(start: Long, end: Long): Array<Long>

    @Query("Select t.timestamp from bot_event t where t.event = :event order by t.timestamp desc limit 1")
    fun getLatestEvent(event: String): Long
}
