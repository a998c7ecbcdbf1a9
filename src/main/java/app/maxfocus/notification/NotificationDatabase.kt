/*
 * Room database whose only table holds ScheduleRecord rows; it exposes that table's DAO, with the
 * schema version taken from NotificationDatabasePrefs.
 */
package app.maxfocus.notification

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        ScheduleRecord::class
    ],
    version = NotificationDatabasePrefs.VERSION
)
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun scheduleRecordDao(): ScheduleRecordDao
}
