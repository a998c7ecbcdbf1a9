/*
 * Declares the Room database over the timer, task and bot event tables, with its schema version
 * taken from DatabasePrefs; Room generates the implementation, and each abstract method returns
 * the DAO for one table.
 */
package app.maxfocus.db

import androidx.room.RoomDatabase

import app.maxfocus.db.botevent.BotEventRecord
import app.maxfocus.db.botevent.BotEventRecordDao
import app.maxfocus.db.task.TaskRecord
import app.maxfocus.db.task.TaskRecordDao
import app.maxfocus.db.timer.TimerRecord
import app.maxfocus.db.timer.TimerRecordDao

@androidx.room.Database(
    entities = [TimerRecord::class, TaskRecord::class, BotEventRecord::class],
    version = DatabasePrefs.VERSION
)
abstract class Database : RoomDatabase() {
    abstract fun timerRecordDao(): TimerRecordDao
    abstract fun taskRecordDao(): TaskRecordDao
    abstract fun botEventRecordDao(): BotEventRecordDao
}
