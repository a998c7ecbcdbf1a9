/*
 * Room row for a named bot event; the timestamp and event pair is the key, so duplicates collapse.
 */
package app.maxfocus.db.botevent

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "bot_event", primaryKeys = ["timestamp", "event"])
data class BotEventRecord(
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "event") val event: String
)
