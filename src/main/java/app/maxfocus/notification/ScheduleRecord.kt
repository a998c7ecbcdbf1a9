package app.maxfocus.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by timestamp.
 */
@Entity(tableName = "schedule")
data class ScheduleRecord(
    @PrimaryKey
    val timestamp: Long,
    val status: Int
)
