/*
 * Mediates between callers and three DAOs for bot events, tasks and timer records, passing most
 * calls straight through. Its own work is turning LocalDateTime values into epoch milliseconds,
 * always reading the wall-clock time as if it were UTC. It also fills in derived timer fields: the
 * day a record belongs to and, when no duration is given, the time elapsed since the record's
 * timestamp. Queries that take millisecond bounds receive them unchanged, so callers must use the
 * same local-time-as-UTC encoding.
 */
package app.maxfocus.repository

import app.maxfocus.db.botevent.BotEventRecord
import app.maxfocus.db.botevent.BotEventRecordDao
import app.maxfocus.db.task.TaskRecord
import app.maxfocus.db.task.TaskRecordDao
import app.maxfocus.db.task.TaskTimestampRecord
import app.maxfocus.db.timer.TimerRecord
import app.maxfocus.db.timer.TimerRecordDao
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow

class DbRepository(
    private val botEventRecordDao: BotEventRecordDao,
    private val taskRecordDao: TaskRecordDao,
    private val timerRecordDao: TimerRecordDao
) {

    /**
     * These flows are obtained once, when the repository is built, and are shared by every
     * collector.
     */
    val timerRecordsCountFlow: Flow<Int> = timerRecordDao.getTimerRecordsCount()

    val allTasksFlow: Flow<List<TaskTimestampRecord>> = taskRecordDao.getAllTasksFlow()

    val tasksFlow: Flow<List<TaskRecord>> = taskRecordDao.getTasksFlow()

    suspend fun addBotEventRecord(event: String) {
        // The current local wall-clock time is read as UTC, so the stored millis encode local time
        // rather than a true instant, the same encoding addTimerRecord uses.
        val botEventRecord =
            BotEventRecord(
                timestamp = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli(),
                event = event
            )
        botEventRecordDao.addBotEventRecord(botEventRecord)
    }

    suspend fun addTask(name: String, color: Int) =
        TaskRecord(id = 0, name = name, color = color).let { taskRecordDao.addTask(it) }

    /**
     * date falls back to timestamp and is cut to midnight, so a record at 14:30 is filed under
     * 00:00 of that day; with the default duration of -1 and a timestamp 25 minutes ago, duration
     * becomes 1,500,000 ms.
     */
    suspend fun addTimerRecord(
        timestamp: LocalDateTime,
        taskId: Long,
        date: LocalDateTime? = null,
        duration: Long = -1L,
        status: Int = -1
    ) =
        TimerRecord(
            id = 0,
            timestamp = timestamp.toInstant(ZoneOffset.UTC).toEpochMilli(),
            task_id = taskId,
            date = (date ?: timestamp).truncatedTo(ChronoUnit.DAYS)
                .toInstant(ZoneOffset.UTC).toEpochMilli(),
            // A negative duration means "measure from timestamp until now"
            duration = if (duration < 0L) {
                // Both ends use the same UTC reading, so the zone choice cancels out of the
                // difference.
                LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli() -
                        timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
            } else duration,
            status = status
        ).let {
            timerRecordDao.addTimerRecord(it)
        }

    fun allRecordsForPeriodFlow(
        timestampStart: Long, timestampEnd: Long,
    ) = taskRecordDao.timerRecordsForPeriodFlow(
        timestampStart = timestampStart,
        timestampEnd = timestampEnd
    )

    /**
     * date is passed unchanged; addTimerRecord writes the date field as day-truncated millis in
     * the same encoding.
     */
    suspend fun deleteTaskForDate(taskId: Long, date: Long) {
        timerRecordDao.deleteTaskForDate(taskId, date)
    }

    suspend fun deleteTimerRecord(id: Long) {
        timerRecordDao.deleteTimerRecord(id)
    }

    fun getTimerRecord(
        id: Long
    ) = timerRecordDao.getTimerRecord(id)

    fun taskRecordsForDateFlow(
        taskId: Long,
        date: Long
    ) = timerRecordDao.taskRecordsForDateFlow(
        taskId = taskId,
        date = date
    )

    fun tasksForPeriodFlow(
        timestampStart: Long,
        timestampEnd: Long
    ) = taskRecordDao.tasksForPeriodFlow(
        timestampStart = timestampStart,
        timestampEnd = timestampEnd
    )

    /**
     * Unlike addTimerRecord, the given duration is stored as is, with no measuring against the
     * current time.
     */
    suspend fun updateDuration(id: Long, duration: Long) {
        timerRecordDao.updateDuration(
            id = id,
            duration = duration
        )
    }

    suspend fun updateTask(task: TaskRecord) {
        taskRecordDao.updateTask(task = task)
    }
}
