/*
 * Result row of the task summary queries: the task's columns embedded, plus timestamp, date, and
 * the total and iterations aliases.
 */
package app.maxfocus.db.task

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class TaskTimestampRecord (
        @Embedded val task: TaskRecord,
        @ColumnInfo(name = "timestamp") val timestamp: Long,
        @ColumnInfo(name = "date") val date: Long,
        @ColumnInfo(name = "total") val duration: Long,
        @ColumnInfo(name = "iterations") val count: Long,
)
