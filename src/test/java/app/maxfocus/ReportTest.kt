/*
 * Tests the report page: the pie chart, its legend rows, the tracked total and the period chips.
 * Records are seeded through TaskDays.task with explicit colours, and each legend row is read as
 * its visible texts joined by "|", such as "Write|1:00:00". The zone is pinned before each test so
 * seeded hours fall on the intended days, and west() moves it west of UTC to check the custom
 * chip's date label. After a chip is clicked, settleTo polls the legend until it matches, because
 * the report reloads in the background.
 */
package app.maxfocus

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.maxfocus.AppDriver.launchPastFirst
import app.maxfocus.AppDriver.open
import app.maxfocus.AppDriver.settle
import app.maxfocus.TaskDays.rows
import app.maxfocus.TaskDays.settleTo
import app.maxfocus.TaskDays.task
import app.maxfocus.TaskDays.texts
import app.maxfocus.view.MainActivity
import app.maxfocus.view.ReportFragment
import com.github.mikephil.charting.charts.PieChart
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.FormatStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The report's chart, legend and total for today, yesterday, this week or a custom range. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReportTest {
    @Before fun pin() = TaskDays.pin()
    @After fun unpin() = TaskDays.unpin()

    @Test
    fun reportChartsTimePerTaskForTheChosenPeriod() {
        val activity = launchPastFirst().get()
        val report = activity.openReport()
        // Before any record exists, the stub is visible and the report wrapper is gone.
        settleTo(listOf(View.VISIBLE, View.GONE)) { report.stubAndReport() }

        // Today's chart follows the records as they are added. A period runs from midnight to
        // midnight: a record counts on the day it starts.
        activity.task("Write", TaskDays.at(0, 0, 1) to 60, color = RED)
        activity.task("Read", TaskDays.at(0, 10) to 30, color = BLUE)
        activity.task("Plan", TaskDays.at(1, 23, 59) to 25 * 60, color = GREEN)
        activity.task("Essay", TaskDays.at(7, 0, 30) to 15, color = RED)
        activity.task("Older", TaskDays.at(8, 23) to 5)
        activity.task("Before", LocalDate.now().with(DayOfWeek.MONDAY).minusDays(1).atTime(12, 0) to 5)
        // Only Write and Read start today. Plan starts yesterday at 23:59 and, although it runs
        // into today, counts wholly on yesterday.
        settleTo(listOf("Write|1:00:00", "Read|0:30:00")) { report.legend() }
        assertEquals(listOf(View.GONE, View.VISIBLE), report.stubAndReport())
        assertEquals("1:30:00", report.total())
        val data = report.view!!.findViewById<PieChart>(R.id.pie_chart).data
        // Entry values are durations in milliseconds: 60 minutes is 3 600 000 and 30 minutes is 1
        // 800 000.
        assertEquals(listOf("Write" to 3_600_000f, "Read" to 1_800_000f), data.dataSet.entries.map { it.label to it.value })
        assertEquals(listOf(RED, BLUE), data.dataSet.colors)
        // Slices are labelled with their rounded share of the total.
        assertEquals(listOf("67%", "33%"), data.dataSet.entries.map {
            // Shares against the 5 400 000 ms total: 3 600 000 gives 66.7, shown as 67%, and 1 800
            // 000 gives 33.3, shown as 33%.
            data.valueFormatter.getPieLabel(it.value / 5_400_000f * 100, it)
        })

        // Hours of a total are not wrapped at a day. The week runs from Monday.
        report.chip(R.id.interval_yesterday).performClick()
        // Plan's 25 hours read 25:00:00; Write (today) and Essay (seven days ago) are not in
        // yesterday.
        report.assertShows(listOf("Plan|25:00:00"), "Write", "Essay")
        report.chip(R.id.interval_this_week).performClick()
        // This week holds today's records. Before falls on the Sunday ahead of this week's Monday,
        // and Essay falls seven days back, so both lie before the week.
        report.assertShows(listOf("Write|1:00:00", "Read|0:30:00"), "Before", "Essay")

        // Custom: the picker offers the last seven days before today; confirming keeps them.
        activity.confirmCustomRange(report)
        // The range covers days 7 to 1 before today: Plan (day 1), Essay (day 7) and Before, which
        // always lands between days 1 and 7. Older, eight days back, is outside, and today's
        // records are not included.
        settleTo(listOf("Plan|25:00:00", "Essay|0:15:00", "Before|0:05:00")) { report.legend() }
        assertEquals(lastSevenDays(), report.chip(R.id.interval_custom).text.toString())
        // 25:00 + 0:15 + 0:05 gives 25:20:00.
        assertEquals("25:20:00", report.total())

        // While a timer runs the chart draws each chosen period once: Today, chosen after the
        // range, stays drawn while the timer's record grows.
        activity.open(R.id.navigation_timer)
        // Starting the timer creates a record that keeps growing while it runs.
        activity.findViewById<View>(R.id.start_timer).performClick()
        activity.open(R.id.navigation_report)
        report.chip(R.id.interval_today).performClick()
        settleTo(listOf("Write|1:00:00", "Read|0:30:00")) { report.legend().take(2) }
        // After further settling, the first two rows are still today's finished records.
        settle(8)
        assertEquals(listOf("Write|1:00:00", "Read|0:30:00"), report.legend().take(2))
    }

    @Test
    fun customRangeChipReadsThePickedDaysWestOfUtc() {
        TaskDays.west()
        val activity = launchPastFirst().get()
        val report = activity.openReport()
        activity.confirmCustomRange(report)
        // The label must name the picked local days even when the zone is west of UTC.
        settleTo(lastSevenDays()) { report.chip(R.id.interval_custom).text.toString() }
    }

    /** Opens the range picker and confirms its selection: the last seven days before today. */
    private fun MainActivity.confirmCustomRange(report: ReportFragment) {
        report.chip(R.id.interval_custom).performClick()
        settle(2)
        // The picker is found by its "date_picker" tag; confirming without changes accepts its
        // default range.
        supportFragmentManager.findFragmentByTag("date_picker")!!.requireView()
            .findViewById<View>(R.id.confirm_button).performClick()
    }

    /** The custom chip's label for the picker's default range. */
    private fun lastSevenDays() = "${TaskDays.header(7, FormatStyle.MEDIUM)} – ${TaskDays.header(1, FormatStyle.MEDIUM)}"

    /** The legend comes to have these rows (among others) and no row of the tasks named after them. */
    private fun ReportFragment.assertShows(rows: List<String>, vararg not: String) =
        settleTo(rows to listOf<String>()) { legend().let { l -> l.filter { it in rows } to l.filter { it.substringBefore("|") in not } } }

    private fun MainActivity.openReport(): ReportFragment {
        open(R.id.navigation_report)
        return supportFragmentManager.fragments.filterIsInstance<ReportFragment>().single()
    }

    private fun ReportFragment.stubAndReport() =
        listOf(R.id.stub, R.id.report_wrapper).map { requireView().findViewById<View>(it).visibility }

    /**
     * rows() skips positions without a bound view holder, so only laid-out rows are read.
     */
    private fun ReportFragment.legend() = requireView().findViewById<RecyclerView>(R.id.legend).rows().map { it.texts() }

    private fun ReportFragment.total() = requireView().findViewById<TextView>(R.id.tracked_time).text.toString()

    private fun ReportFragment.chip(id: Int) = requireView().findViewById<TextView>(id)

    companion object {
        const val RED = 0xFFCC3333.toInt()
        const val BLUE = 0xFF3366CC.toInt()
        const val GREEN = 0xFF33AA55.toInt()
    }
}
