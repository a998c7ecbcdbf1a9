/*
 * Checks an upgrade end to end: oldDatabase writes the file with plain SQLite before the app
 * starts, and launch then opens it through the app. The rows are read back both through the app's
 * repository and, with query, straight from the file. The repository checks cover task names,
 * totals, colours and timer records with their new ids. The raw checks cover bot_event and the
 * schema's version and identity hash.
 */
package app.maxfocus

import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import app.maxfocus.AppDriver.launch
import app.maxfocus.AppDriver.tasksViewModel
import app.maxfocus.TaskDays.millis
import app.maxfocus.db.timer.TimerRecord
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime

/**
 * A database left by version 1 of the app is upgraded by DatabaseModule's migrations
 * (1→2 adds tasks.color, 2→3 rebuilds timer with an id) when the app opens it, keeping its rows.
 * The version-1 schema is the one the migrations start from: tasks without color, timer without
 * id (columns in the order 2→3 copies them), bot_event as it is now.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    /**
     * Each old task's new colour must be one of these; the test does not depend on which one.
     */
    private val palette = listOf("#03b56e", "#ef233c", "#4361ee", "#fc7A57", "#735cdd", "#ffb703",
        "#71b340", "#219ebc", "#ea3546", "#f58549", "#ff0054", "#f72585", "#9d4edd", "#25c3b4",
        "#6dc0d5", "#00a6fb", "#f15bb5", "#ff9100", "#f08700", "#ffc300").map(Color::parseColor)

    /**
     * Yesterday at 9:00 with no seconds or nanos, so every timestamp built from it is a whole
     * number of hours past the day's start.
     */
    private val nine = LocalDateTime.now().minusDays(1).withHour(9).withMinute(0).withSecond(0).withNano(0)

    @Test
    fun versionOneDatabaseIsUpgradedWithItsRows() {
        oldDatabase {
            // Only two values per row, because version-1 tasks have no color column.
            it.execSQL("INSERT INTO tasks VALUES (7, 'Reading'), (9, 'Writing')")
            // The columns are timestamp, task_id, date, duration and status. Reading gets 1500000
            // + 900000 = 2400000 over two records, and Writing gets 600000 over one.
            it.execSQL("INSERT INTO timer VALUES (?, 7, ?, 1500000, 1), (?, 9, ?, 600000, 1), (?, 7, ?, 900000, 1)",
                arrayOf(millis(nine), millis(nine.toLocalDate().atStartOfDay()), millis(nine.plusHours(1)),
                    millis(nine.toLocalDate().atStartOfDay()), millis(nine.plusHours(2)), millis(nine.toLocalDate().atStartOfDay())))
            it.execSQL("INSERT INTO bot_event VALUES (?, 'INTERVAL_START')", arrayOf(millis(nine)))
        }

        // The app opens it through its own component: Room migrates and checks the schema.
        val repository = launch().get().tasksViewModel.dbRepository
        // Sorted by id so the check does not depend on the order allTasksFlow gives.
        val tasks = runBlocking { repository.allTasksFlow.first() }.sortedBy { it.task.id }
        assertEquals(listOf(7L to "Reading", 9L to "Writing"), tasks.map { it.task.id to it.task.name })
        assertEquals(listOf(2400000L to 2L, 600000L to 1L), tasks.map { it.duration to it.count })
        // Each old task gets its own palette colour.
        assertEquals(2, tasks.map { it.task.color }.filter { it in palette }.toSet().size)

        // The range 0 to Long.MAX_VALUE covers every record. TimerRecord takes id, timestamp, task
        // id, date, duration and status here, and the ids 1, 2 and 3 follow the rows' timestamp
        // order.
        val records = runBlocking { repository.allRecordsForPeriodFlow(0, Long.MAX_VALUE).first() }
        assertEquals(listOf(
            TimerRecord(1, millis(nine), 7, millis(nine.toLocalDate().atStartOfDay()), 1500000, 1),
            TimerRecord(2, millis(nine.plusHours(1)), 9, millis(nine.toLocalDate().atStartOfDay()), 600000, 1),
            TimerRecord(3, millis(nine.plusHours(2)), 7, millis(nine.toLocalDate().atStartOfDay()), 900000, 1)
        ), records)
        // bot_event is read with raw SQL, and its row must keep its timestamp and event text.
        assertEquals(listOf(millis(nine) to "INTERVAL_START"), query("SELECT timestamp, event FROM bot_event WHERE timestamp = ?", "${millis(nine)}"))
        // A user_version of 3 means both migrations ran. The identity hash must equal the one Room
        // wrote for the schema, so any change to the schema fails this check until the expected
        // hash is updated.
        assertEquals(listOf(3L to "2b0382a74cda3b40be18003f927d2085"),
            query("SELECT (SELECT user_version FROM pragma_user_version), identity_hash FROM room_master_table"))
    }

    /** Writes the app's database file as version 1 left it, with plain SQLite. */
    private fun oldDatabase(rows: (SQLiteDatabase) -> Unit) {
        // The same database name the app opens, under the app's database directory.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("maxfocus")
        // The databases directory may not exist yet in a fresh test run.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE tasks (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL)")
            it.execSQL("CREATE TABLE timer (timestamp INTEGER PRIMARY KEY NOT NULL, task_id INTEGER NOT NULL, date INTEGER NOT NULL, duration INTEGER NOT NULL, status INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE bot_event (timestamp INTEGER NOT NULL, event TEXT NOT NULL, PRIMARY KEY(timestamp))")
            rows(it)
            // Setting the version writes user_version, which Room reads to decide to run the
            // migrations from 1.
            it.version = 1
        }
    }

    /**
     * Opens the file read-only, apart from the app's connection. Each row's first column is read
     * as a Long and its second as a String.
     */
    private fun query(sql: String, vararg args: String): List<Pair<Long, String>> =
        SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("maxfocus").path, null,
            SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, args).use { c ->
                generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList()
            }
        }

    @After
    fun forgetStatics() = AppDriver.forgetStatics()
}
