package app.maxfocus.notification

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by timestamp; status lives in the column named content.
 */
@Entity(tableName = "notification_schedule")
data class ScheduleRecord(
    @PrimaryKey
    val timestamp: Long,
    @ColumnInfo(name = "content")
    val status: Int
)
