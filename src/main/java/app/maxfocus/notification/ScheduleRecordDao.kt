/*
 * Room access to the schedule table: the scheduler uses it to replace and read pending reminder
 * times, and the worker uses it to clear them.
 */
package app.maxfocus.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ScheduleRecordDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addScheduleRecord(vararg scheduleRecords: ScheduleRecord)

    /**
     * Ascending order with limit 1 gives the earliest pending reminder.
     */
    @Query("SELECT timestamp FROM schedule ORDER BY timestamp ASC LIMIT 1")
    fun getNextScheduleTimestamp(): Long

    @Query("SELECT * FROM schedule WHERE " +
            "timestamp > :start AND " +
            "timestamp < :end")
    fun getScheduleForInterval(start: Long, end: Long): Array<ScheduleRecord>?

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateSchedule(scheduleRecord: ScheduleRecord)

    @Query("DELETE FROM schedule")
    fun deleteAllSchedules()

    /**
     * The condition timestamp > t - 1 includes a row that lies exactly at t; for t = 1000, rows
     * 1000 and later are deleted.
     */
    @Query("DELETE FROM schedule WHERE timestamp > :timestamp -1")
    fun deleteSchedulesAfter(timestamp: Long)
}
