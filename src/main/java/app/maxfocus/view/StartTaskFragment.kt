/*
 * Lets the user type or pick a task and start its timer. The task list and the timer mode come
 * from a TasksViewModel scoped to the activity. The list fills the name field's dropdown, and the
 * mode stays in step with the toggle buttons in both directions. Picking an entry stores it in
 * selectedTask and shows its colour as the field's start icon, and any later edit drops both.
 * Pressing start reuses the stored task or adds one under the typed name, then starts the timer.
 */
package app.maxfocus.view

import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import app.maxfocus.R
import app.maxfocus.SharedValues.AnalyticsEvent
import app.maxfocus.adapter.TaskRecordArrayAdapter
import app.maxfocus.databinding.FragmentStartTaskBinding
import app.maxfocus.db.task.TaskRecord
import app.maxfocus.model.TasksItemModel
import app.maxfocus.viewmodel.TasksViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.time.ExperimentalTime

@ExperimentalTime
@AndroidEntryPoint
class StartTaskFragment : Hilt_StartTaskFragment() {
    private var _binding: FragmentStartTaskBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Shared with the hosting activity, so every fragment of that activity sees the same instance.
     */
    private val tasksViewModel: TasksViewModel by activityViewModels()
    /**
     * Null means the next start adds a new task named from the field.
     */
    private var selectedTask: TasksItemModel? = null

    lateinit var analytics: FirebaseAnalytics

    @ExperimentalTime
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = Firebase.analytics
    }

    @ExperimentalTime
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentStartTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    @ExperimentalTime
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        initUi()
        initObservers()
    }

    @ExperimentalTime
    private fun initUi() = with(binding) {
        startTimer.setOnClickListener { startTimerOnClickListener() }
        taskName.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> taskNameOnFocusChangedListener(hasFocus) }
        taskName.setOnItemClickListener { adapterView, _, position, _ ->
            taskNameOnItemClickListener(
                adapterView,
                position
            )
        }
        taskName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                taskNameTextChangedListener()
            }
        })
        // Only the newly checked button writes the mode; the other button's uncheck event is
        // ignored, so one toggle gives one write.
        timerMode.addOnButtonCheckedListener { _, checkedId: Int, isChecked: Boolean ->
            if (isChecked)
                tasksViewModel.timerPomodoro.value = checkedId == R.id.timer_mode_pomodoro
        }
    }

    @ExperimentalTime
    private fun initObservers() {
        tasksViewModel.tasks.observe(viewLifecycleOwner) { tasksObserver(it) }
        tasksViewModel.timerPomodoro.observe(viewLifecycleOwner) {
            binding.timerMode.check(if (it) R.id.timer_mode_pomodoro else R.id.timer_mode_normal)
        }
    }

    @ExperimentalTime
    private fun tasksObserver(tasks: List<TaskRecord>) {
        // A fresh adapter is built for each emitted list, so the dropdown shows the latest tasks.
        binding.taskName.setAdapter(TaskRecordArrayAdapter(requireContext(), tasks))
    }

    @ExperimentalTime
    private fun startTimerOnClickListener() {
        (activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            binding.root.windowToken,
            0
        )
        // Blank or whitespace-only input falls back to the default task name string.
        val name = binding.taskName.text.toString().ifBlank { resources.getString(R.string.default_task) }
        // runBlocking returns only after the launched block ends, so the task is added and the
        // timer started before the field is cleared below.
        runBlocking {
            launch {
                if (selectedTask != null) { // start timer for existing selected task
                    analytics.logEvent(AnalyticsEvent.TIMER_START_EXISTING_TASK, null)
                } else { // add new task
                    analytics.logEvent(AnalyticsEvent.TIMER_START_NEW_TASK, null)
                    selectedTask = tasksViewModel.addTask(name)
                }
                // Here selectedTask holds either the picked task or the one addTask just returned.
                tasksViewModel.startTimer(selectedTask!!)
            }
        }
        // Clearing non-empty text fires the text watcher, which resets selectedTask and the icon,
        // so the next start begins with no selection.
        binding.taskName.text?.clear()
    }

    @ExperimentalTime
    private fun taskNameOnFocusChangedListener(hasFocus: Boolean) {
        // Losing focus hides the soft keyboard.
        if (!hasFocus) {
            val inputManager =
                activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow((binding.root.windowToken), 0)
        }
    }

    @ExperimentalTime
    private fun taskNameOnItemClickListener(
        adapterView: AdapterView<*>,
        position: Int,
    ) {
        // Entries are TaskRecords, as supplied by the adapter set in tasksObserver.
        val task = adapterView.getItemAtPosition(position) as TaskRecord
        selectedTask = TasksItemModel(task.id, task.name, task.color)
        binding.taskNameWrapper.startIconDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.shape_report_task_item,
            null
        )
        // SRC_ATOP paints the task colour over the shape's opaque pixels, so the icon becomes a
        // swatch of the picked task.
        binding.taskNameWrapper.startIconDrawable?.setColorFilter(
            task.color,
            PorterDuff.Mode.SRC_ATOP
        )
    }

    @ExperimentalTime
    private fun taskNameTextChangedListener() {
        // Any edit, even retyping the same name, detaches the selection, so start would add a new
        // task instead.
        selectedTask = null
        binding.taskNameWrapper.startIconDrawable = null
    }
}
