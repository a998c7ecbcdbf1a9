/*
 * Supplies the Room database and its three DAOs to Dagger. The database is built under
 * DatabasePrefs.NAME with two hand-written migrations: 1→2 adds a color column to tasks and fills
 * it row by row, and 2→3 rebuilds the timer table with an id key and a foreign key to tasks. Each
 * DAO provider takes the built Database, so Dagger creates the database first.
 */
package app.maxfocus.db

import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.maxfocus.db.botevent.BotEventRecordDao
import app.maxfocus.db.task.TaskRecordDao
import app.maxfocus.db.timer.TimerRecordDao

import app.maxfocus.utils.ColorGenerator

import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {

    @Provides
    fun provideDatabase(context: Context): Database {
        return Room.databaseBuilder(
            context,
            Database::class.java, DatabasePrefs.NAME
        ).addMigrations(object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("BEGIN TRANSACTION;")

                database.execSQL("ALTER TABLE tasks ADD COLUMN color INTEGER NOT NULL DEFAULT 0;")

                val colorGenerator = ColorGenerator()
                val cursor = database.query("SELECT * FROM tasks;")
                // For an empty table, moveToFirst fails and isAfterLast is already true, so the
                // loop body never runs.
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    // Column 0 of SELECT * is read as the task id.
                    val id = cursor.getInt(0)
                    // Each existing task gets its own generated color in place of the default 0
                    // that the ALTER just gave it.
                    database.execSQL("UPDATE tasks SET color = " + colorGenerator.getSemiRandomColor() + " WHERE id = " + id + ";")
                    cursor.moveToNext()
                }
                cursor.close()

                database.execSQL("COMMIT;")
            }
        }, object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("BEGIN TRANSACTION;")

                // SQLite's ALTER TABLE cannot add a primary key or foreign key, so a new table is
                // built, filled, and renamed over the old one; deleting a task also deletes its
                // timer rows.
                database.execSQL("CREATE TABLE timer2 ( id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, timestamp INTEGER NOT NULL, task_id INTEGER NOT NULL, date INTEGER NOT NULL, duration INTEGER NOT NULL, status INTEGER NOT NULL, FOREIGN KEY (task_id) REFERENCES tasks(id) ON DELETE CASCADE)")

                val cursor = database.query("SELECT * FROM timer;")
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    database.execSQL(
                        "INSERT INTO timer2(timestamp, task_id, date, duration, status) " +
                                "VALUES(" + cursor.getLong(0) + ", " + cursor.getLong(1) + ", " + cursor.getLong(2) + ", " + cursor.getLong(3) + ", " + cursor.getInt(4) + ")"
                    )
                    cursor.moveToNext()
                }
                cursor.close()

                database.execSQL("DROP TABLE timer;")
                database.execSQL("ALTER TABLE timer2 RENAME TO timer;")
                // Indexes task_id, the column used by the task joins and by the cascade on delete.
                database.execSQL("CREATE INDEX index_timer_task_id ON timer (task_id)")

                database.execSQL("COMMIT;")
            }
        }).build()
    }

    @Provides
    fun provideTimerRecordDao(database: Database): TimerRecordDao {
        return database.timerRecordDao()
    }

    @Provides
    fun provideTaskRecordDao(database: Database): TaskRecordDao {
        return database.taskRecordDao()
    }

    @Provides
    fun provideBotEventRecordDao(database: Database): BotEventRecordDao {
        return database.botEventRecordDao()
    }
}
