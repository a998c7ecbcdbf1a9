/*
 * Covers two forms: the add-record form opened from the app bar menu, and the edit form opened by
 * a long click on a task row. Each test checks both the rows on screen and what the repository
 * stores. TaskDays is pinned before each test and unpinned after; data is built through TaskDays,
 * and settleTo waits until the screen shows the expected rows. openAddRecord returns the front
 * EditTaskFragment, while tasks and records take the first value of dbRepository's flows.
 */
package app.maxfocus

import android.view.View
import app.maxfocus.AppDriver.launchPastFirst
import app.maxfocus.AppDriver.settle
import app.maxfocus.AppDriver.tasksViewModel
import app.maxfocus.TaskDays.clock
import app.maxfocus.TaskDays.frontLayer
import app.maxfocus.TaskDays.rows
import app.maxfocus.TaskDays.settleTo
import app.maxfocus.TaskDays.startForm
import app.maxfocus.TaskDays.task
import app.maxfocus.TaskDays.taskRow
import app.maxfocus.TaskDays.taskRows
import app.maxfocus.TaskDays.texts
import app.maxfocus.db.timer.TimerRecord
import app.maxfocus.view.EditTaskFragment
import app.maxfocus.view.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A record added by hand from the menu; a task edited (renamed, records deleted). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditTaskTest {
    @Before fun pin() = TaskDays.pin()
    @After fun unpin() = TaskDays.unpin()

    @Test
    fun addRecordFromMenuSavesTaskAndRecord() {
        val activity = launchPastFirst().get()
        with(activity.openAddRecord().binding) {
            // The form opens with a 15-minute span, and Done stays disabled until a task name is
            // typed.
            assertEquals("0:15:00", duration.text.toString())
            assertFalse(editTaskDone.isEnabled)
            taskName.setText("Essay")
            startMinus.performClick()
            // One startMinus step moves the start 15 minutes earlier, so 0:15:00 becomes 0:30:00.
            assertEquals("0:30:00", duration.text.toString())
            val shownStart = startTime.text.toString()
            editTaskDone.performClick()
            settleTo(listOf("Today", "Essay|0:30:00")) { activity.taskRows() }
            assertTrue(activity.startForm())
            val task = activity.tasks().single()
            assertEquals("Essay", task.name)
            val record = activity.records(task.id).single()
            // Both halves are compared at once: the start shown on the form against the stored
            // timestamp, and 30 minutes against the stored milliseconds divided by 1000.
            assertEquals(shownStart to 30 * 60L, activity.clock(record.timestamp) to record.duration / 1000)
        }
    }

    @Test
    fun finishNeverBeforeStartAndCancelLeavesNothing() {
        val activity = launchPastFirst().get()
        with(activity.openAddRecord().binding) {
            taskName.setText("Essay")
            finishMinus.performClick()
            // From 15 minutes, the first click reaches zero; the second would put the finish
            // before the start, so it is held there.
            finishMinus.performClick()
            assertEquals(startTime.text.toString(), finishTime.text.toString())
            assertEquals("0:00:00", duration.text.toString())
            // Start pushes finish along past it.
            startPlus.performClick()
            assertEquals(startTime.text.toString(), finishTime.text.toString())
            finishPlus.performClick()
            assertEquals("0:15:00", duration.text.toString())

            // The finish time picker sets the finish; one before start is clamped to start.
            finishTime.performClick()
            settle(1)
            val picker = activity.supportFragmentManager.findFragmentByTag("time_picker") as MaterialTimePicker
            picker.hour = 0
            picker.minute = 5
            // Pressing OK applies the picked 0:05, which lies before the form's start here.
            picker.requireView().findViewById<View>(R.id.material_timepicker_ok_button).performClick()
            settle(1)
            assertEquals(startTime.text.toString(), finishTime.text.toString())
            assertEquals("0:00:00", duration.text.toString())

            // A record is time already spent: its date pickers offer today and the days before.
            startDate.performClick()
            settle(1)
            val dates = activity.supportFragmentManager.findFragmentByTag("date_picker") as MaterialDatePicker<*>
            // The constraints' argument key is not relied on: every argument value is read and the
            // single CalendarConstraints is kept.
            val validator = dates.requireArguments().run { keySet().map { @Suppress("DEPRECATION") get(it) } }
                .filterIsInstance<CalendarConstraints>().single().dateValidator
            val today = MaterialDatePicker.todayInUtcMilliseconds()
            // Yesterday and today pass the validator; tomorrow is refused.
            assertEquals(listOf(true, true, false), listOf(today - DAY, today, today + DAY).map(validator::isValid))
            dates.dismiss()

            editTaskCancel.performClick()
        }
        settle(2)
        assertTrue(activity.startForm())
        // Cancel stored neither a record nor a task.
        assertEquals(0, activity.tasksViewModel.timerRecordsCount.value)
        assertEquals(listOf<Any>(), activity.tasks())
    }

    @Test
    fun existingTaskPickedFromSuggestionsGetsTheRecord() {
        val activity = TaskDays.launchWith { task("Read", TaskDays.at(1, 9) to 60) }
        val read = activity.tasks().single()
        with(activity.openAddRecord().binding) {
            // 'ea' lies inside 'Read', not at its start, so suggestions match anywhere in a name.
            taskName.setText("ea")
            settle(1)
            // The user taps the one suggestion (the window has no focus here, so it is shown by hand).
            taskName.showDropDown()
            settle(1)
            // Clicks the first item of the newest popup list, which is the dropdown just shown.
            shadowOf(activity.application).latestListPopupWindow.performItemClick(0)
            assertEquals("Read", taskName.text.toString())
            editTaskDone.performClick()
        }
        // The record joins the existing task: today gets a Read row of 15 minutes alongside
        // yesterday's hour.
        settleTo(listOf("Today", "Read|0:15:00", TaskDays.header(1), "Read|1:00:00")) { activity.taskRows() }
        assertEquals(listOf(read), activity.tasks())
        assertEquals(15 * 60L, activity.records(read.id).single().duration / 1000)
    }

    @Test
    fun editTaskRenamesAndDeletesItsRecordsForTheDate() {
        val activity = TaskDays.launchWith {
            // Today's Read records are 9:00 for 30 minutes, 10:00 for 15 and 11:00 for 60; the
            // 9:00 record of 40 minutes is yesterday's.
            task("Read", TaskDays.at(1, 9) to 40, TaskDays.at(0, 10) to 15, TaskDays.at(0, 9) to 30, TaskDays.at(0, 11) to 60)
            task("Plan", TaskDays.at(0, 8) to 20)
        }
        val read = activity.tasks().first { it.name == "Read" }
        activity.taskRow("Read").performLongClick()
        settle(2)
        with((activity.frontLayer() as EditTaskFragment).binding) {
            assertEquals(View.GONE, addRecordWrapper.visibility)
            // Only the records of the row's date are listed, oldest first.
            settleTo(listOf(9 to 30, 10 to 15, 11 to 60).map { (h, m) ->
                "${activity.clock(TaskDays.at(0, h))} – ${activity.clock(TaskDays.at(0, h).plusMinutes(m.toLong()))} (${m / 60}:%02d:00)".format(m % 60)
            }) { records.rows().map { it.texts() } }
            assertEquals("Delete 3 records", deleteAllRecords.text.toString())
            // Row 1 in oldest-first order is the 10:00 record of 15 minutes.
            records.rows()[1].findViewById<View>(R.id.delete_record).performClick()
            settleTo("Delete 2 records") { deleteAllRecords.text.toString() }
            assertEquals(listOf(TaskDays.at(0, 9), TaskDays.at(0, 11)).map(TaskDays::millis), activity.records(read.id).map { it.timestamp })
            taskName.setText("Reading")
            editTaskDone.performClick()
        }
        // After that delete, today's Reading keeps 30 + 60 = 90 minutes over two records, shown as
        // 2 and 1:30:00; yesterday's 40 minutes stay, under the new name.
        settleTo(listOf("Today", "Reading|2|1:30:00", "Plan|0:20:00", TaskDays.header(1), "Reading|0:40:00")) {
            activity.taskRows()
        }
        assertEquals("Reading", activity.tasks().first { it.id == read.id }.name)

        activity.taskRow("Reading").performLongClick()
        settle(2)
        with((activity.frontLayer() as EditTaskFragment).binding) {
            settleTo(2) { records.adapter!!.itemCount }
            // Deleting all removes only the edited date's records, so yesterday's Reading row
            // stays.
            deleteAllRecords.performClick()
        }
        settleTo(listOf("Today", "Plan|0:20:00", TaskDays.header(1), "Reading|0:40:00")) { activity.taskRows() }
        assertEquals(listOf<TimerRecord>(), activity.records(read.id))
        settleTo(true) { activity.startForm() }

        // The button of a row's only record drops the row, and its header when it was alone, at
        // once; later changes still show.
        activity.taskRow("Reading").performLongClick()
        settle(2)
        with((activity.frontLayer() as EditTaskFragment).binding) {
            settleTo("Delete 1 record") { deleteAllRecords.text.toString() }
            records.rows().single().findViewById<View>(R.id.delete_record).performClick()
        }
        // Yesterday's header goes with its only row.
        settleTo(listOf("Today", "Plan|0:20:00")) { activity.taskRows() }
        activity.task("Mail", TaskDays.at(0, 12) to 10)
        // A task added afterwards still reaches the list, so the list keeps observing after the
        // instant removal.
        settleTo(listOf("Today", "Mail|0:10:00", "Plan|0:20:00")) { activity.taskRows() }
    }

    /**
     * 24 × 3,600,000 = 86,400,000 ms, one day.
     */
    private val DAY = 24 * 3_600_000L

    private fun MainActivity.openAddRecord(): EditTaskFragment {
        assertTrue(findViewById<MaterialToolbar>(R.id.app_bar).menu.performIdentifierAction(R.id.add_record, 0))
        settle(2)
        return frontLayer() as EditTaskFragment
    }

    /**
     * first() takes the flow's current value and returns, so runBlocking ends.
     */
    private fun MainActivity.tasks() = runBlocking { tasksViewModel.dbRepository.tasksFlow.first() }

    /** The task's records of today, as stored. */
    private fun MainActivity.records(taskId: Long) = runBlocking {
        // at(0, 0) is today's midnight, the date whose records the query selects.
        tasksViewModel.dbRepository.taskRecordsForDateFlow(taskId, TaskDays.millis(TaskDays.at(0, 0))).first()
    }
}
