/*
 * Checks today's gaps between task records, offered both as quick-reply chips in the chat and as
 * suggestion chips in the add-record form. Records are seeded through TaskDays.task into the
 * running app's repository, and settleTo polls until the chip labels equal the "start – finish"
 * strings that gap builds. The zone is pinned before each test, so local time is late enough for
 * every seeded hour today to have passed; unpin restores the zone and resets statics. A picked gap
 * fills the edit form's start, finish and duration, and saving the form stores a record at the
 * gap's start.
 */
package app.maxfocus

import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import app.maxfocus.AppDriver.launch
import app.maxfocus.AppDriver.launchPastFirst
import app.maxfocus.AppDriver.settle
import app.maxfocus.AppDriver.tasksViewModel
import app.maxfocus.TaskDays.clock
import app.maxfocus.TaskDays.frontLayer
import app.maxfocus.TaskDays.settleTo
import app.maxfocus.TaskDays.task
import app.maxfocus.view.EditTaskFragment
import app.maxfocus.view.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Today's gaps of 15 minutes or more, offered by the bot and by the add-record form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MissedIntervalsTest {
    @Before fun pin() = TaskDays.pin()
    @After fun unpin() = TaskDays.unpin()

    @Test
    fun botOffersTodaysGapsAndOneOpensAddRecordWithIt() {
        // A first launch opens the chat; the day so far has two gaps (0:00–1:00, 2:00–3:00).
        val activity = launch().get()
        // Read has a finished hour from 1:00 to 2:00 and a record from 3:00 running until now,
        // which leaves the gaps 0:00–1:00 and 2:00–3:00.
        val read = activity.task("Read", TaskDays.at(0, 1) to 60, TaskDays.at(0, 3) to -1)
        val chat = activity.findViewById<ChipGroup>(R.id.quick_reply)
        // The acknowledgement chip appears only once the greeting has played, so the test waits
        // for it before clicking.
        settleTo(true) { chat.chip("OK, got it") != null }
        chat.chip("OK, got it")!!.performClick()
        // The newest gap comes first; intervals() keeps only chips whose text contains " – ", so
        // other quick replies are left out.
        settleTo(listOf(activity.gap(2, 3), activity.gap(0, 1))) { chat.intervals() }

        chat.chip(activity.gap(2, 3))!!.performClick()
        settleTo(true) { activity.frontLayer() is EditTaskFragment }
        // The form opens on the timer page (index 0) even though the gap was picked in the chat.
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.pager).currentItem)
        with((activity.frontLayer() as EditTaskFragment).binding) {
            assertEquals(activity.clock(TaskDays.at(0, 2)), startTime.text.toString())
            assertEquals(activity.clock(TaskDays.at(0, 3)), finishTime.text.toString())
            // Duration reads h:mm:ss, so 2:00 to 3:00 gives 1:00:00.
            assertEquals("1:00:00", duration.text.toString())
            taskName.setText("Mail")
            editTaskDone.performClick()
        }
        // Three records: Read's two plus the new one for Mail.
        settleTo(3) { activity.tasksViewModel.timerRecordsCount.value }
        // Mail is the only task whose id differs from Read's.
        val mail = runBlocking { activity.tasksViewModel.dbRepository.tasksFlow.first() }.first { it.id != read }
        val record = runBlocking {
            activity.tasksViewModel.dbRepository.taskRecordsForDateFlow(mail.id, TaskDays.millis(TaskDays.at(0, 0))).first()
        }.single()
        // The stored timestamp is the local wall time read as UTC, matching TaskDays.millis, and
        // 60 minutes is 3 600 000 ms.
        assertEquals(TaskDays.millis(TaskDays.at(0, 2)) to 60 * 60_000L, record.timestamp to record.duration)
    }

    @Test
    fun gapsOfFifteenMinutesOrMoreNewestFirstSkippingRecordsInsideOthers() {
        val activity = launchPastFirst().get()
        activity.task(
            "Read",
            TaskDays.at(1, 23) to 50, // yesterday: outside the period
            TaskDays.at(0, 1) to 60,
            TaskDays.at(0, 2, 15) to 45, // after a gap of exactly 15 minutes
            TaskDays.at(0, 3, 14) to 46, // after 14 minutes: no gap
            TaskDays.at(0, 4, 30) to 90,
            TaskDays.at(0, 4, 45) to 15, // inside the one before: opens no gap of its own
            TaskDays.at(0, 7) to -1, // the gap from the outer one's end is kept
        )
        // performIdentifierAction returns true when the item's action was handled, which opens the
        // form.
        assertTrue(activity.findViewById<MaterialToolbar>(R.id.app_bar).menu.performIdentifierAction(R.id.add_record, 0))
        settle(2)
        val form = (activity.frontLayer() as EditTaskFragment).binding
        // Newest first: 6:00–7:00 follows the 90-minute record that ends at 6:00; 4:00–4:30
        // follows the 3:14 record, which ends at 4:00. Yesterday's 23:00 record lies outside
        // today.
        settleTo(listOf(activity.gap(6, 7), activity.gap(4, 4, 30), activity.gap(2, 2, 15), activity.gap(0, 1))) {
            form.suggestions.intervals()
        }
        // A suggestion picked sets start and finish.
        form.suggestions.chip(activity.gap(4, 4, 30))!!.performClick()
        settle(1)
        assertEquals(activity.clock(TaskDays.at(0, 4)), form.startTime.text.toString())
        assertEquals(activity.clock(TaskDays.at(0, 4, 30)), form.finishTime.text.toString())
        assertEquals("0:30:00", form.duration.text.toString())
    }

    /**
     * Returns null when no chip has exactly this text; the settleTo predicates rely on that.
     */
    private fun ChipGroup.chip(text: String) =
        children.filterIsInstance<Chip>().firstOrNull { it.text.toString() == text }

    private fun ChipGroup.intervals() =
        children.filterIsInstance<Chip>().map { it.text.toString() }.filter { " – " in it }.toList()

    /** Today's gap from h:00 to toH:toM as the app shows it: "start – finish". */
    private fun MainActivity.gap(h: Int, toH: Int, toM: Int = 0) =
        "${clock(TaskDays.at(0, h))} – ${clock(TaskDays.at(0, toH, toM))}"
}
