/*
 * Reads and writes tasks and joins them with their timer rows. Queries returning Flow emit again
 * when the tables they read change. The summary queries group timer rows into TaskTimestampRecord
 * values carrying the summed duration and the count of distinct start timestamps, while
 * timerRecordsForPeriodFlow returns the plain timer rows in start order.
 */
package app.maxfocus.db.task

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import app.maxfocus.db.timer.TimerRecord

import kotlinx.coroutines.flow.Flow

@Dao
interface TaskRecordDao {
    @Insert
    suspend fun addTask(task: TaskRecord): Long

    @Update
    suspend fun updateTask(task: TaskRecord)

    @Delete
    suspend fun deleteTask(task: TaskRecord)

    /**
     * Tasks whose color equals this exact value are left out; the rest come newest id first.
     */
    @Query("select * from tasks where color!=2147221504 order by id desc")
    fun getTasksFlow(): Flow<List<TaskRecord>>

    /**
     * One row per task with timers started in the inclusive range; timestamp and date are bare
     * columns, so SQLite takes them from some row in the group.
     */
    @Transaction
    @Query("select tr.*, tim.timestamp, tim.date, sum(tim.duration) as total, count(distinct tim.timestamp) as iterations from tasks tr inner join timer tim on tr.id=tim.task_id where tim.timestamp between :timestampStart and :timestampEnd group by tr.id")
    fun tasksForPeriodFlow(timestampStart: Long, timestampEnd: Long): Flow<List<TaskTimestampRecord>>

    @Transaction
    @Query("select tim.*, tim.timestamp, tim.date from tasks tr inner join timer tim on tr.id=tim.task_id where tim.timestamp between :timestampStart and :timestampEnd order by tim.timestamp")
    fun timerRecordsForPeriodFlow(timestampStart: Long, timestampEnd: Long): Flow<List<TimerRecord>>

    /**
     * Oldest first: by date, then by each row's latest start, so the last row is the task most
     * recently started.
     */
    @Transaction
    @Query("select tr.*, tim.timestamp, tim.date, sum(tim.duration) as total, count(distinct tim.timestamp) as iterations from tasks tr inner join timer tim on tr.id=tim.task_id group by tr.id, tim.date order by tim.date, max(tim.timestamp)")
    fun getAllTasksFlow(): Flow<List<TaskTimestampRecord>>
}
