/*
 * Tests the task list's date grouping and its tap and long-press actions, and holds TaskDays, the
 * helpers several test classes share. TaskDays seeds tasks through the running activity's
 * repository, pins the default zone so seeded hours fall on the intended days, and reads
 * RecyclerView rows as visible texts joined by "|". Tests call pin before and unpin after, so a
 * zone set by pin or west is restored. launchWith seeds during a first launch and returns a second
 * launch, which opens on the timer page. settleTo is the polling loop used wherever background
 * work has to land before views are checked.
 */
package app.maxfocus

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.maxfocus.AppDriver.launch
import app.maxfocus.AppDriver.launchPastFirst
import app.maxfocus.AppDriver.settle
import app.maxfocus.AppDriver.tasksViewModel
import app.maxfocus.TaskDays.frontLayer
import app.maxfocus.TaskDays.settleTo
import app.maxfocus.TaskDays.startForm
import app.maxfocus.TaskDays.task
import app.maxfocus.TaskDays.taskRow
import app.maxfocus.TaskDays.taskRows
import app.maxfocus.TaskDays.tasksFragment
import app.maxfocus.utils.DateTimePattern
import app.maxfocus.view.EditTaskFragment
import app.maxfocus.view.MainActivity
import app.maxfocus.view.TasksFragment
import app.maxfocus.view.TimerFragment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The task list, grouped under date headers; a tap restarts a task, a long-press edits it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TaskListTest {
    @Before fun pin() = TaskDays.pin()
    @After fun unpin() = TaskDays.unpin()

    @Test
    fun listGroupsTasksByDateTapRestartsLongPressEdits() {
        // Read is created first, so the task ids run against the order of use.
        val activity = TaskDays.launchWith {
            task("Read", TaskDays.at(1, 8) to 25, TaskDays.at(0, 8) to 30)
            task("Plan", TaskDays.at(1, 9) to 60)
            task("Write", TaskDays.at(0, 9) to 20, TaskDays.at(0, 9, 30) to 25)
        }
        // Today: Write has two records, 20 + 25 minutes, shown as "2|0:45:00", and sits above Read
        // at 8:00. Yesterday: Plan at 9:00 sits above Read at 8:00. Within a group, the row with
        // the latest start comes first, and a count appears only for more than one record.
        settleTo(listOf("Today", "Write|2|0:45:00", "Read|0:30:00", TaskDays.header(1), "Plan|1:00:00", "Read|0:25:00")) {
            activity.taskRows()
        }

        // A long-press opens the edit form for that row's task.
        activity.taskRow("Plan").performLongClick()
        settle(2)
        val edit = activity.frontLayer() as EditTaskFragment
        assertEquals("Plan", edit.binding.taskName.text.toString())
        edit.binding.editTaskCancel.performClick()
        settle(2)
        // Cancelling returns the front layer to the start form.
        assertTrue(activity.startForm())

        // The restarted task moves to the top of today's group with its new, running record.
        activity.taskRow("Read").performClick()
        // Times are cut at the last ":" because the running record's seconds keep changing; Read
        // now has two records today, 30 minutes plus the running one.
        settleTo(listOf("Today", "Read|2|0:30", "Write|2|0:45", TaskDays.header(1), "Plan|1:00", "Read|0:25")) {
            activity.taskRows().map { it.substringBeforeLast(":") }
        }
        assertTrue(activity.frontLayer() is TimerFragment)
        assertEquals("Read", activity.tasksViewModel.taskItem.value!!.name)
        // Taps are ignored while the timer runs.
        activity.taskRow("Write").performClick()
        settle(2)
        assertEquals("Read", activity.tasksViewModel.taskItem.value!!.name)
        // Six records: the five seeded plus the running one; the ignored tap added none.
        assertEquals(6, activity.tasksViewModel.timerRecordsCount.value)
    }

    @Test
    fun yesterdaysHeaderReadsItsDayWestOfUtc() {
        TaskDays.west()
        // A record yesterday at 9:00 west of UTC must still come under yesterday's header.
        val activity = TaskDays.launchWith { task("Plan", TaskDays.at(1, 9) to 60) }
        settleTo(listOf(TaskDays.header(1), "Plan|1:00:00")) { activity.taskRows() }
    }

    @Test
    fun newRecordsJoinTheirDateGroupAndRefreshTheirRow() {
        val activity = launchPastFirst().get()
        val repo = activity.tasksViewModel.dbRepository
        val stub = activity.tasksFragment().requireView().findViewById<View>(R.id.stub)
        // With no records, the empty-state stub shows.
        assertEquals(View.VISIBLE, stub.visibility)
        // A task without records is not listed.
        activity.task("Idle")
        settle(2)
        assertEquals(listOf<String>(), activity.taskRows())
        assertEquals(View.VISIBLE, stub.visibility)

        val plan = activity.task("Plan", TaskDays.at(1, 9) to 60)
        settleTo(View.GONE) { stub.visibility }
        activity.task("Read", TaskDays.at(0, 8) to 30)
        settleTo(listOf("Today", "Read|0:30:00", TaskDays.header(1), "Plan|1:00:00")) { activity.taskRows() }
        activity.task("Write", TaskDays.at(0, 9) to 15)
        // A second record with the same start adds its time but is not counted again.
        runBlocking { repo.addTimerRecord(TaskDays.at(1, 9), plan, TaskDays.at(1, 9), 30 * 60_000, 0) }
        settleTo(listOf("Today", "Write|0:15:00", "Read|0:30:00", TaskDays.header(1), "Plan|1:30:00")) {
            activity.taskRows()
        }
        // The same task on another day has a row of its own under that day.
        runBlocking { repo.addTimerRecord(TaskDays.at(0, 7), plan, TaskDays.at(0, 7), 10 * 60_000, 0) }
        // 7:00 is earlier than Read at 8:00 and Write at 9:00, so Plan's new row comes last under
        // today.
        settleTo(listOf("Today", "Write|0:15:00", "Read|0:30:00", "Plan|0:10:00", TaskDays.header(1), "Plan|1:30:00")) {
            activity.taskRows()
        }
    }
}

/** Steps shared by the task list, edit task, missed intervals and report tests. */
internal object TaskDays {
    private var zone: TimeZone? = null

    /** Pins the device zone (UTC or ahead of it) so local time is between 10:00 and 23:00. */
    fun pin() {
        // Saves the current zone so unpin can restore it.
        zone = TimeZone.getDefault()
        val h = LocalDateTime.now(ZoneOffset.UTC).hour
        // At 3:00 UTC, h ≤ 10 gives +7, so local time is 10:00. At 23:00 UTC, +11 gives 10:00 the
        // next day. Between 11 and 22 UTC the offset is 0, so local time runs from 11 to 22.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(if (h <= 10) 10 - h else if (h == 23) 11 else 0)))
    }

    /** Sets a device zone west of UTC where local time is between 10:00 and 22:59; unpin restores it. */
    fun west() {
        val h = LocalDateTime.now(ZoneOffset.UTC).hour
        // At 4:00 UTC the offset is -6 and local time is 22:00 the day before; any h ≤ 10 lands on
        // 22:xx. Otherwise the offset is -1, so local time runs from 10 to 22.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(if (h <= 10) -h - 2 else -1)))
    }

    /** Restores the zone and forgets the process's statics. */
    fun unpin() {
        TimeZone.setDefault(zone)
        AppDriver.forgetStatics()
    }

    /**
     * Wall time daysAgo days before today, in the default zone that pin or west set.
     */
    fun at(daysAgo: Long, h: Int, m: Int = 0): LocalDateTime = LocalDate.now().minusDays(daysAgo).atTime(h, m)

    /**
     * Reads a wall time as if it were UTC, the convention the app stores times in.
     */
    fun millis(t: LocalDateTime) = t.toInstant(ZoneOffset.UTC).toEpochMilli()

    /** A time as the app shows it (the device's 12/24-hour setting). */
    fun MainActivity.clock(t: LocalDateTime): String =
        t.format(DateTimeFormatter.ofPattern(DateTimePattern.getTimePattern(this)))

    /**
     * Inverse of millis: seconds since the epoch read back as UTC wall time, with the sub-second
     * part dropped.
     */
    fun MainActivity.clock(millis: Long) = clock(LocalDateTime.ofEpochSecond(millis / 1000, 0, ZoneOffset.UTC))

    /** A day before today as the app shows it: a date header's text, or in another style. */
    fun header(daysAgo: Long, style: FormatStyle = FormatStyle.LONG): String =
        at(daysAgo, 0).format(DateTimeFormatter.ofLocalizedDate(style))

    /** Adds a task with records (start, minutes; -1 runs until now) through the running app's repository. */
    fun MainActivity.task(name: String, vararg records: Pair<LocalDateTime, Long>, color: Int = 0xFF3366CC.toInt()): Long =
        runBlocking {
            val repo = tasksViewModel.dbRepository
            repo.addTask(name, color).also { id ->
                records.forEach { (start, min) -> repo.addTimerRecord(start, id, start, min * 60_000, 0) }
            }
        }

    /** Seeds through a first launch, which is then closed; returns the next launch (timer page). */
    fun launchWith(seed: MainActivity.() -> Unit): MainActivity {
        // The seeding activity is fully destroyed first, so the second launch reads what the first
        // one stored and counts as a later launch.
        launch().apply { get().seed() }.pause().stop().destroy()
        return launch().get()
    }

    /** Settles until actual() gives expected (background work gets up to about 3 s), then asserts it. */
    fun <T> settleTo(expected: T, actual: () -> T) {
        // Up to 60 rounds of settle(2); returns as soon as the values match, otherwise the final
        // assert reports the difference.
        repeat(60) { if (actual() == expected) return; settle(2) }
        assertEquals(expected, actual())
    }

    fun MainActivity.tasksFragment() =
        supportFragmentManager.fragments.filterIsInstance<TasksFragment>().first()

    fun MainActivity.frontLayer(): Fragment? =
        supportFragmentManager.fragments.filterIsInstance<TasksFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentById(R.id.front_layer_content)

    /**
     * The start form is recognised by having a start_timer view.
     */
    fun MainActivity.startForm() = frontLayer()?.view?.findViewById<View>(R.id.start_timer) != null

    /** The shown texts of a view, joined by "|". */
    fun View.texts(): String = when {
        // Views that are not visible give an empty string, and empty children are dropped, so no
        // empty "|" segments appear.
        visibility != View.VISIBLE -> ""
        this is TextView -> text.toString()
        this is ViewGroup -> children.map { it.texts() }.filter { it.isNotEmpty() }.joinToString("|")
        else -> ""
    }

    fun RecyclerView.rows(): List<View> =
        (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }

    fun MainActivity.taskRows() = findViewById<RecyclerView>(R.id.tasks).rows().map { it.texts() }

    fun MainActivity.taskRow(name: String) =
        findViewById<RecyclerView>(R.id.tasks).rows().first { it.texts().startsWith("$name|") }
}
