/*
 * Shows a pie chart and legend of tracked time per task over a chosen range of days, with the
 * total as h:mm:ss. A chip choice or the date-range picker turns into start and finish epoch
 * milliseconds at UTC midnights, which go to the report view model for a LiveData of task records.
 * That LiveData is held in chartData, and its observers are removed before it is replaced so only
 * the current interval draws. Each emission clears and refills the chart and legend adapter. While
 * the timer is active, observation stops after the first draw and is attached again in onResume.
 */
package app.maxfocus.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.maxfocus.R
import app.maxfocus.adapter.LegendAdapter
import app.maxfocus.databinding.FragmentReportBinding
import app.maxfocus.db.task.TaskTimestampRecord
import app.maxfocus.model.LegendItemModel
import app.maxfocus.viewmodel.ReportViewModel
import app.maxfocus.viewmodel.TasksViewModel
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@AndroidEntryPoint
class ReportFragment : Hilt_ReportFragment() {

    companion object {
        /**
         * Length in milliseconds of the chart's X animation, run after every redraw.
         */
        const val ANIMATION_DURATION = 250
        /**
         * Number of days back from today at which the default custom range starts.
         */
        const val DEFAULT_INTERVAL_DAYS = 7L
    }

    private val tasksViewModel by activityViewModels<TasksViewModel>()

    private val reportViewModel by activityViewModels<ReportViewModel>()

    // flows

    private var chartData: LiveData<List<TaskTimestampRecord>>? = null

    // ui

    private var datePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    private val legendAdapter = LegendAdapter()
    /**
     * The local calendar date's midnight is read as if it were UTC, which is how the picker marks
     * days. For example, on the 15th the default range runs from the 8th at 00:00 UTC to the 14th
     * at 00:00 UTC, so it ends yesterday.
     */
    private var startDate = LocalDateTime.now()
        .minusDays(DEFAULT_INTERVAL_DAYS)
        .truncatedTo(ChronoUnit.DAYS)
        .toInstant(ZoneOffset.UTC)
        .toEpochMilli()
    private var finishDate = LocalDateTime.now()
        .minusDays(1)
        .truncatedTo(ChronoUnit.DAYS)
        .toInstant(ZoneOffset.UTC)
        .toEpochMilli()

    // binding

    private var _binding: FragmentReportBinding? = null
    /**
     * Throws if read while _binding is null. It is assigned in onCreateView, so it is only usable
     * while the view exists.
     */
    private val binding get() = _binding!!

    // override methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Observes the current interval again, for example after makeChart detached it while the
        // timer was running.
        chartData?.observe(viewLifecycleOwner) { tasks -> makeChart(tasks) }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Builds the UI once the view exists, because initUi reads binding and needs a view
        // lifecycle owner.
        initUi()
    }

    // methods

    private fun datePickerPositiveButtonClickListener(selection: Pair<Long, Long>? = null) {
        // A null selection comes from the dismiss listener. The stored dates are kept, and the
        // label and query are rebuilt from them.
        if (selection != null) {
            startDate = selection.first!!
            finishDate = selection.second!!
        }
        // The days are read at UTC, where the picker put their midnights.
        val dateFormat =
            DateFormat.getDateInstance(DateFormat.MEDIUM).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Fills the interval string with the two formatted dates, start first.
        binding.intervalCustom.text =
            String.format(
                requireContext().resources.getString(R.string.interval),
                dateFormat.format(startDate),
                dateFormat.format(finishDate),
            )
        // The picker gives the last day as its UTC midnight, so one day is added to reach the next
        // midnight and cover that whole day. For example, a finish of day 9 at 00:00 becomes day
        // 10 at 00:00. The former interval's LiveData is detached first, as on a chip change.
        chartData?.removeObservers(viewLifecycleOwner)
        chartData =
            reportViewModel.getTasksFlowForInterval(
                startDate,
                finishDate + Duration.ofDays(1).toMillis(),
            )
        // Each new interval's data triggers makeChart.
        chartData?.observe(viewLifecycleOwner) { tasks -> makeChart(tasks) }
    }

    private fun initChart() {
        // Touch, legend and description are off, and values are shown as percentages, so the
        // slices show shares of the total and not raw milliseconds.
        binding.pieChart.run {
            description.isEnabled = false
            legend.isEnabled = false
            setTouchEnabled(false)
            setDrawEntryLabels(false)
            setEntryLabelColor(requireContext().getColor(R.color.chart_entry_label))
            setEntryLabelTextSize(16.0f)
            setEntryLabelTypeface(Typeface.DEFAULT)
            setCenterTextSize(16.0f)
            setUsePercentValues(true)
            holeRadius = 50.0f
            setTransparentCircleRadius(55.0f)
            setHoleColor(requireContext().getColor(R.color.neutral99))
        }
    }

    private fun initDatePicker(startDate: Long, finishDate: Long) {
        // The backward validator bounds the selectable days at today's UTC midnight, so days after
        // it can't be picked.
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))
        // A new picker is built on each open, with the stored range preselected.
        datePicker =
            MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(R.string.custom_interval_title)
                .setTheme(0)
                .setCalendarConstraints(constraintsBuilder.build())
                .setSelection(Pair(startDate, finishDate))
                .build()
        // Confirming stores the new range and reloads the chart.
        datePicker!!.addOnPositiveButtonClickListener {
            datePickerPositiveButtonClickListener(it)
        }
        // Dismissing without a selection still refreshes the label and query from the stored
        // dates.
        datePicker!!.addOnDismissListener { datePickerPositiveButtonClickListener() }
    }

    private fun initUi() {

        // legend list

        binding.legend.layoutManager = ChatLayoutManager(requireContext())
        binding.legend.adapter = legendAdapter

        // interval

        binding.interval.setOnCheckedStateChangeListener { _, _ ->
            intervalOnCheckedStateChangeListener()
        }
        binding.intervalCustom.setOnClickListener { intervalCustomOnClickListener() }
        // On first creation no chip is checked. Checking "today" fires the listener set above it,
        // which loads today's data. If the listener were set after this call, nothing would load.
        if (binding.interval.checkedChipIds.size == 0) {
            binding.interval.check(R.id.interval_today)
        }
        initChart()
    }

    private fun intervalCustomOnClickListener() {
        // The picker opens only while the custom chip is the checked one.
        if (binding.interval.checkedChipId == R.id.interval_custom) {
            initDatePicker(startDate, finishDate)
            datePicker!!.show(requireActivity().supportFragmentManager, "date_picker")
        }
    }

    private fun intervalOnCheckedStateChangeListener() {
        // Detaches the old interval first, so its updates stop redrawing the chart.
        chartData?.removeObservers(viewLifecycleOwner)
        // No branch handles the custom chip. chartData then still holds the previous LiveData,
        // which is observed again at the end until the picker supplies a range.
        when (binding.interval.checkedChipId) {
            R.id.interval_today -> {
                // Today runs from its midnight to the next midnight, both as UTC millis of local
                // dates.
                val startDate =
                    LocalDateTime
                        .now()
                        .truncatedTo(ChronoUnit.DAYS)
                        .toInstant(ZoneOffset.UTC)
                        .toEpochMilli()
                val finishDate =
                    LocalDateTime
                        .now()
                        .truncatedTo(ChronoUnit.DAYS)
                        .plusDays(1)
                        .toInstant(ZoneOffset.UTC)
                        .toEpochMilli()
                chartData = reportViewModel.getTasksFlowForInterval(startDate, finishDate)
            }

            R.id.interval_yesterday -> {
                // Yesterday runs from yesterday's midnight to today's midnight.
                val startDate =
                    LocalDateTime
                        .now()
                        .truncatedTo(ChronoUnit.DAYS)
                        .minusDays(1)
                        .toInstant(ZoneOffset.UTC)
                        .toEpochMilli()
                val finishDate =
                    LocalDateTime
                        .now()
                        .truncatedTo(ChronoUnit.DAYS)
                        .toInstant(ZoneOffset.UTC)
                        .toEpochMilli()
                chartData = reportViewModel.getTasksFlowForInterval(startDate, finishDate)
            }

            R.id.interval_this_week -> {
                // ISO day numbers run from Monday = 1 to Sunday = 7. Subtracting value − 1 days
                // reaches Monday, so on a Wednesday (3) it goes back 2 days. The end is tomorrow's
                // midnight, which covers all of today.
                val currentDayOfWeek = LocalDateTime.now().dayOfWeek.value
                val startDate =
                    LocalDateTime
                        .now()
                        .truncatedTo(ChronoUnit.DAYS)
                        .minusDays(currentDayOfWeek.toLong() - 1)
                        .toInstant(ZoneOffset.UTC)
                        .toEpochMilli()
                val finishDate =
                    LocalDateTime
                        .now()
                        .truncatedTo(ChronoUnit.DAYS)
                        .plusDays(1)
                        .toInstant(ZoneOffset.UTC)
                        .toEpochMilli()
                chartData = reportViewModel.getTasksFlowForInterval(startDate, finishDate)
            }
        }
        chartData?.observe(viewLifecycleOwner) { tasks -> makeChart(tasks) }
    }

    private fun makeChart(tasks: List<TaskTimestampRecord>) {
        // While the timer is active, this emission is drawn and then observation stops. Later
        // updates don't redraw until onResume attaches it again.
        if (tasksViewModel.timerActive.value == true) {
            chartData?.removeObservers(viewLifecycleOwner)
        }
        // An empty list shows the stub in place of the chart and total.
        binding.stub.visibility = if (tasks.isEmpty()) View.VISIBLE else View.GONE
        binding.reportWrapper.visibility = if (tasks.isNotEmpty()) View.VISIBLE else View.GONE

        // reset chart

        binding.pieChart.run {
            // Clears the old data so leftovers from the previous interval aren't drawn.
            clear()
        }

        // remove all legend items

        legendAdapter.removeAll()

        // fill chart data

        val pieEntries = ArrayList<PieEntry>()
        val chartColors = ArrayList<Int>()
        var chartTotalTime = 0L

        for (task in tasks) {
            // The slice value is the duration in milliseconds. Its share of the sum becomes the
            // percentage shown.
            pieEntries.add(PieEntry(task.duration.toFloat(), task.task.name))
            legendAdapter.addItem(
                LegendItemModel(
                    task.task.color,
                    task.task.name,
                    task.duration,
                ),
            )
            chartTotalTime += task.duration
            chartColors.add(task.task.color)
        }
        // Colors are added in the same loop as the entries, so index i of chartColors colors entry
        // i.
        val chartDataSet = PieDataSet(pieEntries, "")

        chartDataSet.run {
            colors = chartColors // [color, color, ..]
            setValueTextColor(requireContext().getColor(R.color.chart_entry_label))
            valueTextSize = 16f
            valueTypeface = Typeface.DEFAULT
            selectionShift = 3f
        }

        // chart total time

        binding.trackedTime.text =
            String.format(
                requireContext().getString(R.string.tracked_time),
                chartTotalTime.toDuration(DurationUnit.MILLISECONDS).toComponents { hours, minutes, seconds, _ ->
                    String.format("%01d:%02d:%02d", hours, minutes, seconds)
                },
            )

        // init

        binding.pieChart.data =
            PieData(chartDataSet).apply { setValueFormatter(ReportValueFormatter()) }
        // Runs the X animation on each redraw, so every emission animates again.
        binding.pieChart.animateX(ANIMATION_DURATION)
    }
}
