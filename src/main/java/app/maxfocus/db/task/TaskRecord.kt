/*
 * Room row for a task, with an id set by the caller, a name, and a color that defaults to 0,
 * matching the column default.
 */
package app.maxfocus.db.task

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tasks")
data class TaskRecord(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "color") val color: Int = 0
)
