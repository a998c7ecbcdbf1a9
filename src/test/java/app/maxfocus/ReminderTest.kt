/*
 * Exercises the daily reminder end to end against the app's SQLite files. Task starts are inserted
 * as bot_event rows in the "maxfocus" database, and the worker is run by cycling the activity
 * through resume and stop. The schedule table of the notification database and the shadow
 * NotificationManager are then read back. Every time is written with TaskDays.millis, so it
 * follows the app's wall-clock-as-UTC convention. runWorker polls WorkManager until the unique
 * periodic work is enqueued for a later period, which marks a finished run. The last test calls
 * the schedule DAO directly on a background thread.
 */
package app.maxfocus

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.maxfocus.AppDriver.chatViewModel
import app.maxfocus.AppDriver.launch
import app.maxfocus.AppDriver.settle
import app.maxfocus.TaskDays.millis
import app.maxfocus.bot.BotEvent
import app.maxfocus.notification.NotificationDatabaseModule
import app.maxfocus.notification.ScheduleRecord
import app.maxfocus.view.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The daily reminder. MainActivity.onStop enqueues the periodic NotificationWorker through
 * the WorkManager the Application configures; "task starts" are bot_event rows named
 * INTERVAL_START…, times kept as local wall-clock millis read as UTC (the app's convention).
 */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    /**
     * Local midnight today; every timestamp in these tests is built from it.
     */
    private val today = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS)
    private val tomorrow = today.plusDays(1)

    @Test
    fun schedulesMostUsedHourPostsWhenDueAndOpensItsBotEvent() {
        val app = launch()
        // Starts two and three days ago at 9:20 and four days ago at 14:20 make 9 the most used
        // hour, so the reminder goes to tomorrow at 9:00 with the minutes dropped.
        startedTasks(app.get(), 2 to 9, 3 to 9, 4 to 14)

        // Leaving the app runs the worker: it schedules tomorrow at 9, nothing is due yet.
        runWorker(app)
        assertEquals(listOf(millis(tomorrow.withHour(9))), schedule(app.get()))
        assertTrue(notifications(app.get()).isEmpty())

        // A reminder an earlier run scheduled for today is due: it is posted from
        // raw/notification.json and the schedule is cleared.
        sql(app.get(), NOTIFICATION_DB) { it.execSQL("INSERT INTO schedule VALUES(?, 0)", arrayOf<Any>(millis(today))) }
        runWorker(app)
        val posted = notifications(app.get()).single()
        // Title and text are each drawn from a fixed set, so any member of that set is accepted.
        assertTrue(posted.extras.getString(Notification.EXTRA_TITLE)!! in
            listOf("Time to focus", "Ready for the next task?", "Your timer is waiting"))
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT)!! in listOf("Pick one task and start the timer.",
            "A short focus session now makes the day easier.", "Tap to see what the assistant has for you."))
        assertTrue(schedule(app.get()).isEmpty())
        // Destroying the first activity makes the launch from the notification's intent a fresh
        // one.
        app.destroy()

        // Opening it plays NOTIFICATION_REMINDER in the chat.
        val opened = launch(shadowOf(posted.contentIntent).savedIntent).get()
        opened.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_chat
        // Switching to chat and settling lets the reminder message be bound into the RecyclerView
        // before its children are searched.
        settle(4)
        assertTrue(opened.requireViewById<RecyclerView>(R.id.chat).children.any {
            it.findViewById<TextView>(R.id.tv_chat_item_message_text)?.text.toString()
                .startsWith("Time for a check-in!")
        })
    }

    @Test
    fun tiedHoursPickTheEarliestAndTodaysStartCancelsTheDueReminder() {
        val app = launch()
        // Hours 14 and 9 each have two starts; the earlier hour, 9, is chosen.
        startedTasks(app.get(), 2 to 14, 3 to 14, 4 to 9, 5 to 9)
        runWorker(app)
        assertEquals(listOf(millis(tomorrow.withHour(9))), schedule(app.get()))

        // A task started today (recorded as the chat records bot events) drops the due reminder.
        sql(app.get(), NOTIFICATION_DB) { it.execSQL("INSERT INTO schedule VALUES(?, 0)", arrayOf<Any>(millis(today))) }
        // getBotReply with INTERVAL_START records the event the way the chat does, which gives a
        // task start today.
        app.get().chatViewModel.getBotReply(BotEvent("INTERVAL_START"))
        settle(4)
        runWorker(app)
        assertTrue(notifications(app.get()).isEmpty())
        // Only one row remains, at or after tomorrow's midnight, so the due row at today's
        // midnight is gone.
        assertEquals(1, schedule(app.get()).size)
        assertTrue(schedule(app.get()).single() >= millis(tomorrow))
    }

    @Test
    fun withoutStartsInTheLastWeekNothingIsScheduled() {
        val app = launch()
        // A start eight days ago is too old; a START row (a launch greeting) is no task start.
        startedTasks(app.get(), 8 to 9)
        sql(app.get(), "maxfocus") {
            // Columns are timestamp, then event name, as startedTasks writes them.
            it.execSQL("INSERT INTO bot_event VALUES(?, ?)", arrayOf<Any>(millis(today.minusDays(2).withHour(9)), "START"))
        }
        runWorker(app)
        assertTrue(schedule(app.get()).isEmpty())
        assertTrue(notifications(app.get()).isEmpty())
    }

    @Test
    fun scheduleKeepsATimestampsFirstRowAndIntervalsLeaveOutTheirBounds() {
        val module = NotificationDatabaseModule()
        val dao = module.provideNotificationScheduleDao(module.provideNotificationDatabase(RuntimeEnvironment.getApplication()))
        // The DAO calls run on another thread; get() waits for the list and rethrows any failure
        // wrapped in an ExecutionException.
        val rows = Executors.newSingleThreadExecutor().submit(Callable {
            dao.addScheduleRecord(ScheduleRecord(100, 0), ScheduleRecord(200, 0), ScheduleRecord(300, 0))
            dao.addScheduleRecord(ScheduleRecord(200, 1))
            dao.getScheduleForInterval(100, 300)!!.toList()
        }).get()
        // Adding 200 again with a different second field keeps the first row, and both bounds, 100
        // and 300, are excluded, so only (200, 0) comes back.
        assertEquals(listOf(ScheduleRecord(200, 0)), rows)
    }

    /** Task starts `days` ago at `hour`, as the chat records them. */
    private fun startedTasks(context: Context, vararg daysAndHours: Pair<Int, Int>) =
        sql(context, "maxfocus") { db ->
            for ((days, hour) in daysAndHours) db.execSQL("INSERT INTO bot_event VALUES(?, ?)",
                arrayOf<Any>(millis(today.minusDays(days.toLong()).withHour(hour).plusMinutes(20)), "INTERVAL_START"))
        }

    /**
     * The user returns to the app (onResume cancels the work) and leaves it (onStop enqueues it
     * again, so it runs at once); waits until the worker has run.
     */
    private fun runWorker(app: ActivityController<MainActivity>) {
        // Right after launch the controller is already resumed and is not restarted; otherwise
        // restart and resume bring it back, and onResume cancels the work.
        if (!app.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) app.restart().resume()
        // Pausing and stopping runs onStop, which enqueues the periodic work again.
        app.pause().stop()
        val workManager = WorkManager.getInstance(app.get())
        // Up to 80 settle steps, each giving the worker a chance to progress.
        for (i in 1..80) {
            settle(1)
            val work = workManager.getWorkInfosForUniqueWork("notificationSchedulerWork").get().singleOrNull()
            // After a run the periodic work waits for its next period.
            if (work?.state == WorkInfo.State.ENQUEUED &&
                work.nextScheduleTimeMillis > System.currentTimeMillis() + 60_000) return
        }
        // Reached only when 80 steps pass without a completed run.
        throw AssertionError("the worker did not run")
    }

    private fun schedule(context: Context): List<Long> =
        if (!context.getDatabasePath(NOTIFICATION_DB).exists()) emptyList()
        else sql(context, NOTIFICATION_DB) { db ->
            db.rawQuery("SELECT timestamp FROM schedule ORDER BY timestamp", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
            }
        }

    private fun notifications(context: Context) =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Opens the database file directly for each call; use closes it after block, even when block
     * throws.
     */
    private fun <T> sql(context: Context, name: String, block: (SQLiteDatabase) -> T): T =
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE)
            .use(block)

    @After
    fun forgetStatics() = AppDriver.forgetStatics()

    private companion object {
        const val NOTIFICATION_DB = "maxfocus-notification"
    }
}
