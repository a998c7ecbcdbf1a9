package app.maxfocus.db.timer

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Insert with id 0 so Room assigns a new row id.
 */
@Entity(tableName = "timer")
data class TimerRecord(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val timestamp: Long,
    val task_id: Long,
    val date: Long,
    val duration: Long,
    val status: Int,
)
