/*
 * Room data access for timer rows, keyed by id or by task and date; Flow queries emit again
 * whenever the table changes.
 */
package app.maxfocus.db.timer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface TimerRecordDao {
    @Insert
    suspend fun addTimerRecord(timerRecord: TimerRecord): Long

    @Query("SELECT * FROM timer WHERE id = :id")
    fun getTimerRecord(id: Long): Flow<TimerRecord?>

    @Update
    suspend fun updateTimerRecord(timerRecord: TimerRecord)

    /**
     * Changes only the duration column, leaving the other fields as stored.
     */
    @Query("UPDATE timer SET duration = :duration WHERE id = :id")
    suspend fun updateDuration(id: Long, duration: Long)

    @Query("DELETE FROM timer WHERE id = :id")
    suspend fun deleteTimerRecord(id: Long)

    /**
     * Removes every record of the task whose date matches exactly.
     */
    @Query("DELETE FROM timer WHERE task_id = :taskId AND date = :date")
    suspend fun deleteTaskForDate(taskId: Long, date: Long)

    /**
     * Oldest timestamp first.
     */
    @Query("SELECT * FROM timer WHERE date = :date AND task_id =:taskId ORDER BY timestamp ASC")
    fun taskRecordsForDateFlow(taskId: Long, date: Long): Flow<List<TimerRecord>>

    @Query("SELECT count(*) FROM timer")
    fun getTimerRecordsCount(): Flow<Int>
}
