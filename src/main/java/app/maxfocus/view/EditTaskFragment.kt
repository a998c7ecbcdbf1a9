/*
 * Edits an existing task or adds a timer record between a start and a finish time, held in
 * startDateTime, finishDateTime and duration. initUi wires the name field, the date and time
 * fields and the plus and minus buttons, and initObservers then subscribes to the TasksViewModel
 * shared with the activity. Each date or time tap builds a new picker, shows it and attaches a
 * positive-button listener that passes the choice to setStartDateTime or setFinishDateTime. Those
 * two methods keep finish no earlier than start and re-render the duration. Interval chips write
 * to tasksViewModel.interval, and its observer copies that pair into both times.
 */
package app.maxfocus.view

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.maxfocus.R
import app.maxfocus.SharedValues.AnalyticsEvent
import app.maxfocus.adapter.RecordsAdapter
import app.maxfocus.adapter.TaskRecordArrayAdapter
import app.maxfocus.databinding.FragmentEditTaskBinding
import app.maxfocus.db.task.TaskRecord
import app.maxfocus.db.timer.TimerRecord
import app.maxfocus.model.IntervalSuggestionModel
import app.maxfocus.model.TaskRecordItemModel
import app.maxfocus.model.TasksItemModel
import app.maxfocus.utils.DateTimePattern
import app.maxfocus.utils.PluralForm
import app.maxfocus.viewmodel.TasksViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(Fragment::class)
class EditTaskFragment : Hilt_EditTaskFragment() {
    private var _binding: FragmentEditTaskBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !! operator.
     */
    internal val binding get() = _binding!!
    /**
     * activityViewModels scopes the view model to the activity, so the selection, edit mode and
     * interval are shared with the other screens of that activity.
     */
    internal val tasksViewModel: TasksViewModel by activityViewModels()

    /**
     * Milliseconds from start to finish, 15 * 60 * 1000 = 900,000 by default. setDuration
     * recomputes it from the two times whenever either changes.
     */
    internal var duration: Long = DEFAULT_DURATION * 60 * 1000
    internal var startDateTime = LocalDateTime.now().minusMinutes(DEFAULT_DURATION)
    private var finishDateTime = LocalDateTime.now()
    /**
     * Assigned in initUi before the first setStartDateTime call, which formats with it.
     */
    private lateinit var timePattern: String
    /**
     * Rebuilt on every time-field tap; the positive listeners read hour and minute from whichever
     * picker this field currently holds.
     */
    private lateinit var timePicker: MaterialTimePicker
    private lateinit var datePicker: MaterialDatePicker<Long>
    private lateinit var recordsAdapter: RecordsAdapter
    lateinit var analytics: FirebaseAnalytics
    companion object {
        const val DEFAULT_DURATION = 15L
        /**
         * Day without padding and two-digit month, so 5 March renders as "5/03".
         */
        const val DATE_PATTERN = "d/MM"
    }

    /**
     * Logs one cancel event matching the edit mode, nothing for any other or null mode, then calls
     * tasksViewModel.cancel() in every case.
     */
    private fun cancelOnClickListener() {
        when (tasksViewModel.editMode.value) {
            TasksViewModel.EditMode.EDIT_TASK -> {
                analytics.logEvent(AnalyticsEvent.TASK_EDIT_CANCEL, null)
            }
            TasksViewModel.EditMode.ADD_RECORD -> {
                analytics.logEvent(AnalyticsEvent.RECORD_ADD_CANCEL, null)
            }
            TasksViewModel.EditMode.ADD_RECORD_FOR_INTERVAL -> {
                analytics.logEvent(AnalyticsEvent.RECORD_ADD_FOR_INTERVAL_CANCEL, null)
            }
            else -> {}
        }

        tasksViewModel.cancel()
    }

    /**
     * Returns without logging when no task is selected.
     */
    private fun deleteAllRecordsOnClickListener() {
        val item = tasksViewModel.selectedTaskItem.value ?: return
        analytics.logEvent(AnalyticsEvent.RECORD_DELETE_ALL_FOR_DATE, null)
        // runBlocking waits for its launched child, so this click handler returns only after
        // deleteAllRecords completes, on the calling thread.
        runBlocking {
            launch {
                deleteAllRecords(item)
            }
        }
    }

    /**
     * Saves the selected item under the typed name, or adds a new record when nothing is selected;
     * both paths block until the suspend call finishes.
     */
    private fun doneOnClickListener() {
        val item = tasksViewModel.selectedTaskItem.value
        if (item != null) {
            // Copies the edited name into the selected item before saving it. With no selection,
            // addNewRecord is used instead.
            item.name = binding.taskName.text.toString()
            runBlocking {
                launch {
                    saveEditedTask(item)
                }
            }
        } else {
            runBlocking {
                launch {
                    addNewRecord()
                }
            }
        }
    }

    /**
     * The picker opens on the UTC midnight of the current finish day, matching how dates are
     * stored.
     */
    private fun finishDateOnClickListener() {
        initDatePicker(
            finishDateTime.truncatedTo(ChronoUnit.DAYS).toInstant(ZoneOffset.UTC).toEpochMilli(),
            R.string.finish_date_title
        )
        showDatePicker()

        // Attached after show; the dismiss listener set in initDatePicker removes it again.
        datePicker.addOnPositiveButtonClickListener {
            finishDateOnPositiveButtonClickListener(it)
        }
    }

    /**
     * Keeps the current finish hour and minute on the new day and drops seconds; 14:25 gives 14 *
     * 3600000 + 25 * 60000 = 51,900,000 added to the picked midnight. A checked interval chip is
     * unchecked because the times no longer match it.
     */
    private fun finishDateOnPositiveButtonClickListener(selection: Long) {
        setFinishDateTime(
            selection,
            finishDateTime.hour * 3600000L +
                    finishDateTime.minute * 60L * 1000L
        )
        binding.suggestions.clearCheck()
    }

    /**
     * Moves finish back by 15 minutes; setFinishDateTime raises it to start if that step would
     * pass start, so duration never goes below zero here.
     */
    private fun finishMinusOnClickListener() {
        finishDateTime = finishDateTime.minusMinutes(DEFAULT_DURATION)
        setFinishDateTime()
        setDuration()
    }

    private fun finishPlusOnClickListener() {
        finishDateTime = finishDateTime.plusMinutes(DEFAULT_DURATION)
        setFinishDateTime()
        setDuration()
    }

    private fun finishTimeOnClickListener() {
        initTimePicker(
            finishDateTime.hour,
            finishDateTime.minute,
            R.string.finish_time_title
        )
        showTimePicker()

        timePicker.addOnPositiveButtonClickListener {
            finishTimeOnPositiveButtonClickListener()
        }
    }

    /**
     * Keeps the finish day and takes hour and minute from the picker; 18:05 adds 18 * 3600000 + 5
     * * 60000 = 65,100,000.
     */
    private fun finishTimeOnPositiveButtonClickListener() {
        setFinishDateTime(
            finishDateTime.truncatedTo(ChronoUnit.DAYS).toInstant(ZoneOffset.UTC).toEpochMilli(),
            timePicker.hour * 3600000L +
                    timePicker.minute * 60L * 1000L
        )
        binding.suggestions.clearCheck()
    }

    /**
     * DateValidatorPointBackward.before(today) disables every day after today, so neither time can
     * be put on a future day.
     */
    private fun initDatePicker(selection: Long, title: Int) {
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val constraintsBuilder =
           CalendarConstraints.Builder()
               .setValidator(DateValidatorPointBackward.before(today))

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(title)
            .setSelection(selection)
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setCalendarConstraints(constraintsBuilder.build())
            .build()

        // Clearing on dismiss drops the positive listener this picker was given.
        datePicker.addOnDismissListener {
            datePicker.clearOnPositiveButtonClickListeners()
        }
    }

    /**
     * All three LiveData observers use viewLifecycleOwner, so they stop at onDestroyView, when
     * binding becomes null.
     */
    private fun initObservers() {
        tasksViewModel.selectedTaskItem.observe(viewLifecycleOwner) {
            selectedTaskItemObserver()
        }

        tasksViewModel.tasks.observe(viewLifecycleOwner) { tasks ->
           tasksObserver(tasks)
        }

        tasksViewModel.interval.observe(viewLifecycleOwner) { interval ->
            intervalObserver(interval)
        }

        // Blocks until observeMissedIntervals returns, before onViewCreated finishes.
        runBlocking {
            launch { observeMissedIntervals() }
        }
    }

    /**
     * Follows the system 12 or 24 hour setting; minute % 60 keeps the value within 0..59.
     */
    private fun initTimePicker(hour: Int, minute: Int, title: Int) {
        val isSystem24Hour = DateFormat.is24HourFormat(requireContext())
        val clockFormat = if (isSystem24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H

        timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(clockFormat)
            .setHour(hour)
            .setMinute(minute % 60)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .setTitleText(title)
            .build()

        timePicker.addOnDismissListener {
            timePicker.clearOnPositiveButtonClickListeners()
        }
    }

    /**
     * Builds the records list, assigns timePattern and registers all listeners, then renders the
     * initial times. It must run before initObservers, whose callbacks use recordsAdapter and
     * timePattern.
     */
    private fun initUi() {
        binding.records.layoutManager = ChatLayoutManager(requireContext())
        recordsAdapter = RecordsAdapter(tasksViewModel)
        binding.records.adapter = recordsAdapter
        timePattern = DateTimePattern.getTimePattern(requireContext())
        binding.editTaskCancel.setOnClickListener {
            cancelOnClickListener()
        }

        binding.editTaskDone.setOnClickListener {
            doneOnClickListener()
        }

        binding.deleteAllRecords.setOnClickListener {
            deleteAllRecordsOnClickListener()
        }

        // The focus listener opens the picker on the tap that gives the field focus, and the click
        // listener covers taps while it already has focus; the same pairing is used for each of
        // the four fields.
        binding.startDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) startDateOnClickListener()
        }

        binding.startDate.setOnClickListener {
            startDateOnClickListener()
        }

        binding.finishDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) finishDateOnClickListener()
        }

        binding.finishDate.setOnClickListener {
            finishDateOnClickListener()
        }

        binding.startTime.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) startTimeOnClickListener()
        }

        binding.startTime.setOnClickListener {
            startTimeOnClickListener()
        }

        binding.finishTime.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) finishTimeOnClickListener()
        }

        binding.finishTime.setOnClickListener {
            finishTimeOnClickListener()
        }

        binding.taskName.setOnFocusChangeListener { _, hasFocus ->
            taskNameOnFocusChangeListener(hasFocus)
        }

        binding.taskName.setOnItemClickListener { parent, _, position, _ ->
            taskNameOnItemClickListener(parent, position)
        }

        // Only afterTextChanged is used; the other two callbacks do nothing.
        binding.taskName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun afterTextChanged(p0: Editable?) {
                taskNameTextChangedListener()
            }

        })

        binding.startMinus.setOnClickListener {
            startMinusOnClickListener()
        }

        binding.startPlus.setOnClickListener {
            startPlusOnClickListener()
        }

        binding.finishMinus.setOnClickListener {
            finishMinusOnClickListener()
        }

        binding.finishPlus.setOnClickListener {
            finishPlusOnClickListener()
        }

        binding.suggestions.setOnCheckedStateChangeListener { _, checkedIds ->
            suggestionsOnCheckedStateChangeListener(checkedIds)
        }

        // Focus on the name also shows the keyboard through taskNameOnFocusChangeListener.
        binding.taskName.requestFocus()
        // Start is rendered before finish because setStartDateTime may pull finish forward.
        setStartDateTime()
        setFinishDateTime()
        setDuration()
    }

    /**
     * Applies a chosen interval to both times, then sets interval back to null so the pair is used
     * once; that null emission reaches this observer again and is ignored. Start is set first, so
     * a pair whose finish is earlier than its start ends with finish equal to start.
     */
    private fun intervalObserver(interval: Pair<LocalDateTime, LocalDateTime>?) {
        if (interval != null) {
            startDateTime = interval.first
            finishDateTime = interval.second
            setStartDateTime()
            setFinishDateTime()
            tasksViewModel.interval.value = null
        }
    }

    /**
     * Adds one chip per missed interval, reading each millis value as UTC wall-clock time like the
     * rest of this fragment. Each call appends to the chips already in the group.
     */
    fun missedIntervalsForPeriodObserver(missedIntervalsForPeriod: List<Pair<Long, Long>>) {
        for(interval in missedIntervalsForPeriod) {
            val start = Instant.ofEpochMilli(interval.first).atZone(ZoneId.of("UTC")).toLocalDateTime()
            val finish = Instant.ofEpochMilli(interval.second).atZone(ZoneId.of("UTC")).toLocalDateTime()
            val chip = layoutInflater.inflate(
                R.layout.view_quick_reply,
                binding.suggestions,
                false
            ) as CustomChipView<IntervalSuggestionModel>
            // The chip keeps the raw millis pair, which suggestionsOnCheckedStateChangeListener
            // reads back when the chip is checked.
            chip.setModel(IntervalSuggestionModel(interval))
            val form = resources.getString(R.string.interval)
            chip.text = String.format(
                form,
                start.format(DateTimeFormatter.ofPattern(timePattern)),
                finish.format(DateTimeFormatter.ofPattern(timePattern))
            )
            binding.suggestions.addView(chip)
        }
    }

    /**
     * Runs on every selectedTaskItem change; with no selection it does nothing. Only EDIT_TASK
     * changes the layout, and the two add modes only log an event.
     */
    private fun selectedTaskItemObserver() {
        val record = tasksViewModel.selectedTaskItem.value ?: return
        when (tasksViewModel.editMode.value) {
            TasksViewModel.EditMode.EDIT_TASK -> {
                analytics.logEvent(AnalyticsEvent.TASK_EDIT_OPEN, null)
                // Filling the name triggers taskNameTextChangedListener, which keeps the selection
                // here because the mode is EDIT_TASK.
                binding.taskName.setText(record.name)
                binding.taskNameWrapper.startIconDrawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.shape_report_task_item,
                    null
                )

                // SRC_ATOP tints the task shape with the task's stored color.
                binding.taskNameWrapper.startIconDrawable?.setColorFilter(
                    record.color, PorterDuff.Mode.SRC_ATOP
                )
                // Editing a task hides the add-record controls and shows its records. The records
                // are loaded with the main thread blocked until observeTaskRecords returns.
                binding.addRecordWrapper.visibility = View.GONE
                runBlocking {
                    launch { observeTaskRecords(record) }
                }
                binding.recordsWrapper.visibility = View.VISIBLE
            }
            TasksViewModel.EditMode.ADD_RECORD -> {
                analytics.logEvent(AnalyticsEvent.RECORD_ADD_OPEN, null)
            }
            TasksViewModel.EditMode.ADD_RECORD_FOR_INTERVAL -> {
                analytics.logEvent(AnalyticsEvent.RECORD_ADD_FOR_INTERVAL_OPEN, null)
            }
            else -> {}
        }
    }

    /**
     * Both times are converted with the same UTC offset, so the difference is their plain
     * wall-clock gap. 9:00 to 10:35:20 gives 5,720,000 ms, so h = 1, m = 35, s = 20 and the text
     * "1:35:20". Hours do not wrap, so 26 hours renders as "26:00:00".
     */
    private fun setDuration() {
        duration = finishDateTime.toInstant(ZoneOffset.UTC).toEpochMilli() - startDateTime.toInstant(
            ZoneOffset.UTC).toEpochMilli()
        val form = resources.getString(R.string.duration)
        val h = duration / 3600000
        val m = (duration / 60000) % 60
        val s = (duration / 1000) % 60

        binding.duration.text = String.format(form, String.format("%01d:%02d:%02d", h, m, s))
    }

    /**
     * Dates are kept as LocalDateTime read as UTC wall-clock: they go to millis with
     * ZoneOffset.UTC and come back with ZoneId.of("UTC"), so the round trip never shifts the shown
     * time. dateMillis is the millis of a UTC midnight and timeMillis the millis since that
     * midnight; 9:30 gives timeMillis = 9 * 3600000 + 30 * 60000 = 34,200,000. The -1 defaults
     * mean "keep the current value and only re-render".
     */
    private fun setFinishDateTime(dateMillis: Long = -1, timeMillis: Long = -1) {
        // Both arguments must be set; with the defaults the stored value is only re-rendered.
        if (dateMillis >= 0 && timeMillis >= 0) {
            finishDateTime = Instant.ofEpochMilli(dateMillis + timeMillis).atZone(ZoneId.of("UTC")).toLocalDateTime()
        }

        // Start 10:00 with finish moved to 9:45 leaves finish at 10:00 and duration at zero.
        if (startDateTime > finishDateTime) {
            finishDateTime = startDateTime
        }

        binding.finishDate.setText(finishDateTime.format(DateTimeFormatter.ofPattern(DATE_PATTERN)))
        binding.finishTime.setText(finishDateTime.format(DateTimeFormatter.ofPattern(timePattern)))
        setDuration()
    }

    /**
     * Same millis convention as setFinishDateTime. A new start on another day first moves finish
     * onto that day, then finish is clamped so it is not before start.
     */
    private fun setStartDateTime(dateMillis: Long = -1, timeMillis: Long = -1) {
        if (dateMillis >= 0 && timeMillis >= 0) {
            startDateTime = Instant.ofEpochMilli(dateMillis + timeMillis).atZone(ZoneId.of("UTC")).toLocalDateTime()
            // Start set to 3 March 22:00 while finish is 5 March 23:30 moves finish to 3 March
            // 23:30, keeping its hour and minute.
            if (startDateTime.toLocalDate() != finishDateTime.toLocalDate()) {
                setFinishDateTime(
                    startDateTime.truncatedTo(ChronoUnit.DAYS).toInstant(ZoneOffset.UTC).toEpochMilli(),
                    finishDateTime.hour * 3600000L +
                            finishDateTime.minute * 60L * 1000L
                )
            }
        }

        // setFinishDateTime re-renders the finish fields after the clamp.
        if (startDateTime > finishDateTime) {
            finishDateTime = startDateTime
            setFinishDateTime()
        }

        binding.startDate.setText(startDateTime.format(DateTimeFormatter.ofPattern(DATE_PATTERN)))
        binding.startTime.setText(startDateTime.format(DateTimeFormatter.ofPattern(timePattern)))
        setDuration()
    }

    private fun showDatePicker() {
        datePicker.show(requireActivity().supportFragmentManager, "date_picker")
    }

    private fun showTimePicker() {
        timePicker.show(requireActivity().supportFragmentManager, "time_picker")
    }

    private fun startDateOnClickListener() {
        initDatePicker(
            startDateTime.truncatedTo(ChronoUnit.DAYS).toInstant(ZoneOffset.UTC).toEpochMilli(),
            R.string.start_date_title
        )
        showDatePicker()

        datePicker.addOnPositiveButtonClickListener {
            startDateOnPositiveButtonClickListener(it)
        }
    }

    /**
     * Keeps the start hour and minute on the picked day; a different day also moves finish to that
     * day.
     */
    private fun startDateOnPositiveButtonClickListener(selection: Long) {
        setStartDateTime(
            selection,
            startDateTime.hour * 3600000L +
                    startDateTime.minute * 60L * 1000L
        )

        binding.suggestions.clearCheck()
    }

    /**
     * Moving start back by 15 minutes never needs a clamp, since finish stays at or after it.
     */
    private fun startMinusOnClickListener() {
        startDateTime = startDateTime.minusMinutes(DEFAULT_DURATION)
        setStartDateTime()
        setDuration()
    }

    /**
     * Moving start forward can pass finish, in which case setStartDateTime sets finish equal to
     * start.
     */
    private fun startPlusOnClickListener() {
        startDateTime = startDateTime.plusMinutes(DEFAULT_DURATION)
        setStartDateTime()
        setDuration()
    }

    private fun startTimeOnClickListener() {
        initTimePicker(startDateTime.hour, startDateTime.minute, R.string.start_time_title)
        showTimePicker()

        timePicker.addOnPositiveButtonClickListener {
            startTimeOnPositiveButtonClickListener()
        }
    }

    /**
     * Keeps the start day and takes hour and minute from the picker, then unchecks any chosen
     * chip.
     */
    private fun startTimeOnPositiveButtonClickListener() {
        setStartDateTime(
            startDateTime.truncatedTo(ChronoUnit.DAYS).toInstant(ZoneOffset.UTC).toEpochMilli(),
            timePicker.hour * 3600000L +
                    timePicker.minute * 60L * 1000L
        )

        binding.suggestions.clearCheck()
    }

    /**
     * Only the first checked id is used. An empty list, when a chip is unchecked, leaves the times
     * unchanged.
     */
    private fun suggestionsOnCheckedStateChangeListener(checkedIds: List<Int>) {
        if (checkedIds.isNotEmpty()) {
            analytics.logEvent(AnalyticsEvent.RECORD_ADD_INTERVAL_SUGGESTION, null)
            // The chip is found by id in this fragment's view; if no chip has that id, nothing is
            // applied.
            val item = this.view?.findViewById<CustomChipView<IntervalSuggestionModel>>(checkedIds[0])?.getModel()
            if (item != null) {
                tasksViewModel.interval.value = Pair(
                    Instant.ofEpochMilli(item.interval.first).atZone(ZoneId.of("UTC")).toLocalDateTime(),
                    Instant.ofEpochMilli(item.interval.second).atZone(ZoneId.of("UTC")).toLocalDateTime()
                )
            }
        }
    }

    /**
     * Shows the keyboard when the name field gains focus and hides it when focus leaves.
     */
    private fun taskNameOnFocusChangeListener(hasFocus: Boolean) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (!hasFocus) {
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        } else {
            imm.showSoftInput(binding.taskName, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Choosing a task from the dropdown makes it the selected item, which triggers
     * selectedTaskItemObserver, and tints the field icon with the task's color.
     */
    private fun taskNameOnItemClickListener(parent: AdapterView<*>, position: Int) {
        val item = parent.getItemAtPosition(position) as TaskRecord
        tasksViewModel.selectedTaskItem.value =
            TasksItemModel(
                item.id,
                item.name,
                item.color
            )
        binding.taskNameWrapper.startIconDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.shape_report_task_item,
            null
        )
        binding.taskNameWrapper.startIconDrawable?.setColorFilter(
            item.color, PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Done is enabled only for a non-blank name. Outside EDIT_TASK, editing the text drops a
     * chosen task and its icon, so Done then takes the addNewRecord path.
     */
    private fun taskNameTextChangedListener() {
        binding.editTaskDone.isEnabled = !binding.taskName.text.isNullOrBlank()

        if (tasksViewModel.selectedTaskItem.value != null &&
            tasksViewModel.editMode.value != TasksViewModel.EditMode.EDIT_TASK) {
            tasksViewModel.selectedTaskItem.value = null
            binding.taskNameWrapper.startIconDrawable = null
        }
    }

    /**
     * Fills the list only while the adapter is empty, so later emissions add no rows. With rows,
     * the delete button shows the count and a plural word chosen by PluralForm; with none and a
     * task selected, deleteObservedTask runs and blocks until it returns.
     */
    fun taskRecordsForDateObserver(records: List<TimerRecord>) {
        if (recordsAdapter.itemCount == 0) {
            for(record in records) {
                recordsAdapter.addItem(
                    TaskRecordItemModel(
                        record.id,
                        Pair(record.timestamp, record.timestamp + record.duration)
                    )
                )
            }
        }

        if (recordsAdapter.itemCount > 0) {
            val variant = PluralForm.getVariant(recordsAdapter.itemCount)
            val recordsVariant = when (variant) {
                PluralForm.Variant.ONE -> R.string.records_variant1
                PluralForm.Variant.TWO -> R.string.records_variant2
                else -> R.string.records_variant3
            }

            val form = resources.getString(R.string.delete_records)
            binding.deleteAllRecords.text = String.format(
                form, recordsAdapter.itemCount.toString(),resources.getString(recordsVariant)
            )
        } else {
            val item = tasksViewModel.selectedTaskItem.value
            if (item != null) {
                runBlocking {
                    launch { deleteObservedTask(item) }
                }
            }
        }

    }

    /**
     * The name field offers task suggestions only while no task is selected; with a selection the
     * adapter is cleared and no dropdown appears.
     */
    private fun tasksObserver(tasks: List<TaskRecord>) {
        val adapter = TaskRecordArrayAdapter(
            requireContext(),
            tasks
        )
        binding.taskName.setAdapter(
            if (tasksViewModel.selectedTaskItem.value == null) {
                adapter
            } else { null }
        ) }

    /**
     * Back press calls tasksViewModel.cancel() without the cancel analytics event that the Cancel
     * button logs. Passing this ties the callback to the fragment's lifecycle.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    tasksViewModel.cancel()
                }
            }
        )
    }

    /**
     * Analytics is assigned here, before any view exists, so every listener can log.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         // attachToParent is false because the fragment manager adds the returned root itself.
         _binding = FragmentEditTaskBinding.inflate(inflater, container, false)
         return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; binding must not be read after this point.
        _binding = null
    }

    /**
     * initUi must run before initObservers, since observer callbacks use recordsAdapter,
     * timePattern and the bound views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initObservers()
    }
}
