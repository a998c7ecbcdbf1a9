/*
 * Shows the recorded tasks as a list grouped under date headers, with a front layer that hosts the
 * start, timer or edit child fragment and follows the shared TasksViewModel. LiveData observers
 * drive everything: record lists are merged into the adapter through addTask, deletions and name
 * edits are applied in place, and timer and edit-mode changes swap the front-layer fragment and
 * run the root layout's transition. Position 0 is always a date header, so task rows start at
 * position 1. The view binding exists only between onCreateView and onDestroyView, and every
 * listener that touches it must be gone by then.
 */
package app.maxfocus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.DividerItemDecoration
import app.maxfocus.R
import app.maxfocus.SharedValues
import app.maxfocus.SharedValues.AnalyticsEvent
import app.maxfocus.adapter.IListItem
import app.maxfocus.adapter.ItemViewType
import app.maxfocus.adapter.TasksAdapter
import app.maxfocus.databinding.FragmentTasksBinding
import app.maxfocus.db.task.TaskTimestampRecord
import app.maxfocus.model.DateItemModel
import app.maxfocus.model.TasksItemModel
import app.maxfocus.viewmodel.TasksViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.time.ExperimentalTime

/**
 * Holds an adapter that is created once per fragment instance, so its rows outlive a destroyed
 * view and are merged with, not rebuilt from, later record lists.
 */
class TasksFragment : Hilt_TasksFragment() {
    private var _binding: FragmentTasksBinding? = null
    private lateinit var analytics: FirebaseAnalytics

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val tasksAdapter = TasksAdapter()

    private val tasksViewModel: TasksViewModel by activityViewModels()

    /**
     * Pads the bottom of the task list by the front layer's measured height on every layout pass,
     * so the last rows can scroll out from under the front layer.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val size = binding.frontLayerContent.measuredHeight
        binding.tasks.setPadding(0, 0, 0, size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTasksBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must come before the binding is cleared, since the listener reads binding and would
        // throw on a later layout pass.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        _binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // keep the front layer above the keyboard
        ViewCompat.setOnApplyWindowInsetsListener(binding.frontLayerContent) { view, windowInsets ->
            val bottomPadding = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            // Padding the front layer by the IME inset lifts its content above the keyboard; the
            // insets are returned unconsumed so children still receive them.
            view.updatePadding(
                bottom = bottomPadding
            )

            windowInsets
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        initUi()
        initObservers()
    }

    @OptIn(ExperimentalTime::class)
    private fun initUi() {
        binding.tasks.layoutManager = ChatLayoutManager(requireContext())

        binding.tasks.itemAnimator?.addDuration = SharedValues.Animation.RECYCLERVIEW_ITEM_APPEARANCE
        binding.tasks.adapter = tasksAdapter

        getContext()?.let {
            val decorator = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)

            // Throws if the divider drawable cannot be loaded.
            val insetDrawable = ContextCompat.getDrawable(it, R.drawable.shape_tasks_divider)!!

            decorator.setDrawable(insetDrawable)
            binding.tasks.addItemDecoration(decorator)
        }

        tasksAdapter.setItemClickListener(::tasksAdapterItemClickListener)
        tasksAdapter.setItemLongClickListener(::tasksAdapterItemLongClickListener)

        // Starts with the start-task screen whatever the timer state; the timerActive and editMode
        // observers swap it once their values arrive.
        setFrontLayerContent(StartTaskFragment())
    }

    private fun initObservers() {
        tasksViewModel.allTasks.observe(viewLifecycleOwner) {
            allTasksObserver(it)
        }

        // A deleted row goes at once: when its last record was deleted on its own, no list
        // update follows.
        tasksViewModel.deletedTaskItem.observe(viewLifecycleOwner) {
            // allTasksObserver resets deletedTaskItem to null, which fires this observer again;
            // the null check makes that second call do nothing.
            if (it != null) allTasksObserver(emptyList())
        }

        tasksViewModel.timerActive.observe(viewLifecycleOwner) {
            timerActiveObserver(it)
        }

        tasksViewModel.editMode.observe(viewLifecycleOwner) {
            editModeObserver(it)
        }

        tasksViewModel.timerRecordsCount.observe(viewLifecycleOwner) {
            timerRecordsCountObserver(it)
        }
    }

    private fun tasksAdapterItemClickListener(item: IListItem<ItemViewType>) {
        if (item.itemType == ItemViewType.TASKS_ITEM) {
            // Starting a task is ignored while a timer already runs.
            if (tasksViewModel.timerActive.value == true) return

            val startModel = item as TasksItemModel

            // runBlocking waits for the launched child, so the main thread is held until
            // startTimer returns.
            runBlocking {
                launch {
                    tasksViewModel.startTimer(startModel)
                }
            }

            // Today's local midnight read as a UTC instant: at 15:30 local time this gives the
            // epoch millis of that day's 00:00 UTC, which matches how row dates are compared here.
            val currentDate = LocalDateTime.now()
                .truncatedTo(ChronoUnit.DAYS)
                .toInstant(ZoneOffset.UTC).toEpochMilli()

            tasksAdapter.items.forEach { listItem ->
                if (listItem.itemType == ItemViewType.TASKS_ITEM) {
                    val model = listItem as TasksItemModel
                    val index = tasksAdapter.items.indexOf(listItem)

                    // A matching row already at position 1 stays; a lower row for the started task
                    // today is removed so the next list update finds it missing and inserts it at
                    // position 1 as a new row.
                    if (index > 1) {
                        if (model.date == currentDate && model.id == startModel.id) {
                            tasksAdapter.removeAt(index)
                            // Returns from the whole listener, so iteration stops at once after
                            // the list is changed.
                            return
                        }
                    }
                }
            }
        }
    }

    private fun tasksAdapterItemLongClickListener(item: IListItem<ItemViewType>) {
        if (item.itemType == ItemViewType.TASKS_ITEM) {
            tasksViewModel.editTask(item as TasksItemModel)
        }
    }

    private fun allTasksObserver(list: List<TaskTimestampRecord>) {
        // A pending deletion takes priority: the list argument is ignored and both selection and
        // deletion are cleared.
        val deletedItem = tasksViewModel.deletedTaskItem.value
        if (deletedItem != null) {
            deleteTaskFromList(deletedItem)
            tasksViewModel.selectedTaskItem.setValue(null)
            tasksViewModel.deletedTaskItem.setValue(null)

            return
        }

        if (list.isEmpty()) return

        // tasks already shown
        if (tasksAdapter.itemCount > 0) {
            // Records are walked from last to first, so the last record ends up at position 1;
            // prevIndex tracks where the next unknown record goes, one past the last matched row.
            var prevIndex = 1

            for (index in list.lastIndex downTo 0) {
                val itemRecord = list[index]

                val taskItemModel = taskTimestampRecordToItemModel(itemRecord)
                val itemIndex = tasksAdapter.items.indexOf(taskItemModel)

                // new item only
                if (itemIndex == -1) {
                    addTask(taskItemModel, prevIndex)
                } else {
                    // For a known row this updates its duration if it changed and never inserts a
                    // duplicate.
                    addTask(taskItemModel, itemIndex)

                    // except first item
                    prevIndex = if (index != list.lastIndex) itemIndex + 1 else itemIndex
                }
            }

            return
        }

        // adapter is empty
        list.forEach {
            val taskItemModel = taskTimestampRecordToItemModel(it)

            // Each record goes to position 1, pushing earlier ones down, so the list's last record
            // ends at the top.
            addTask(taskItemModel, 1)
        }
    }

    private fun timerActiveObserver(value: Boolean) {
        if (value) {
            analytics.logEvent(AnalyticsEvent.TIMER_START, null)

            // A null pomodoro flag logs only the generic start event.
            when (tasksViewModel.timerPomodoro.value) {
                true -> {
                    analytics.logEvent(AnalyticsEvent.TIMER_START_POMODORO, null)
                }
                false -> {
                    analytics.logEvent(AnalyticsEvent.TIMER_START_NORMAL, null)
                }
                else -> {}
            }

            showTimerFragment()
        } else {
            analytics.logEvent(AnalyticsEvent.TIMER_FINISH, null)

            showStartTaskFragment()
        }
    }

    private fun editModeObserver(mode: TasksViewModel.EditMode?) {
        if (mode != null) {
            showEditTaskFragment()
        } else {
            // Leaving edit mode returns to the timer if one runs; only otherwise is the edited
            // name applied and the selection cleared.
            if (tasksViewModel.timerActive.value == true) {
                showTimerFragment()
            } else {
                showStartTaskFragment()

                val editedItem = tasksViewModel.editedTaskItem.value
                if (editedItem != null) {
                    updateTaskName(editedItem)
                }

                tasksViewModel.selectedTaskItem.setValue(null)
            }
        }
    }

    private fun timerRecordsCountObserver(count: Int) {
        if (count > 0) {
            // Any count above zero hides the empty-state stub, and zero or below shows it.
            binding.stub.visibility = View.GONE
        } else {
            binding.stub.visibility = View.VISIBLE
        }
    }

    // inserts a task row, adding or moving date headers so tasks stay grouped by date
    private fun addTask(item: TasksItemModel, index: Int) {
        // Index 0 is reserved for a date header, so smaller indexes are ignored.
        if (index < 1) return

        if (tasksAdapter.itemCount == 0) {
            // With an empty adapter and index 1, this puts the header at 0, and the fall-through
            // below puts the task at 1.
            tasksAdapter.addItem(index - 1, DateItemModel(item.date))
        } else if (tasksAdapter.itemCount > 1) {
            // Appending past the end: join the last row's group if its date matches, or else add a
            // new header first, and the header branch below then places the task after it.
            if (index > tasksAdapter.items.lastIndex) {
                val prevItem = tasksAdapter.getItem(index - 1)
                if (prevItem.itemType == ItemViewType.TASKS_ITEM) {
                    if ((prevItem as TasksItemModel).date == item.date) {
                        tasksAdapter.addItem(index, item)
                        scrollToTask(index)
                        return
                    }
                    tasksAdapter.addItem(index, DateItemModel(item.date))
                }
            }

            val midItem = tasksAdapter.getItem(index)
            if (midItem.itemType == ItemViewType.TASKS_ITEM) {
                val midTaskItemModel = midItem as TasksItemModel

                // An equal row is the same entry, so only a changed duration is redrawn and
                // nothing is inserted.
                if (midItem == item) {
                    if (midTaskItemModel.duration != item.duration) {
                        tasksAdapter.updateItem(index, item)
                        scrollToTask(index)
                    }
                    return
                } else {
                    // For example, [H(d1), T(d1)] with a newer d2 task at 1 becomes [H(d1), H(d1),
                    // T(d1)], then [H(d2), H(d1), T(d1)], then [H(d2), new, H(d1), T(d1)] at the
                    // final insert.
                    if (midTaskItemModel.date < item.date) {
                        tasksAdapter.addItem(index, DateItemModel(midTaskItemModel.date))
                        tasksAdapter.updateItem(index - 1, DateItemModel(item.date))
                    } else if (midTaskItemModel.date > item.date) {
                        // A newer row sits here, so retry one slot lower until the task reaches
                        // its own date's rows.
                        return addTask(item, index + 1)
                    }
                }
            } else {

                // A header in the last slot gets the task right after it.
                if (index >= tasksAdapter.items.lastIndex) {
                    tasksAdapter.addItem(index + 1, item)
                    scrollToTask(index + 1)

                    return
                } else {
                    val maybeSuitableDateItem = tasksAdapter.getItem(index + 1)
                    if (maybeSuitableDateItem.itemType == ItemViewType.TASKS_ITEM) {
                        val suitableDateItem = maybeSuitableDateItem as TasksItemModel
                        if (suitableDateItem.date == item.date) {
                            // The header below introduces this task's date, so the task moves into
                            // that group.
                            return addTask(item, index + 1)
                        }
                    }

                    // A different date above the header means no group fits here: a new header is
                    // inserted, and the recursion puts the task under it.
                    val maybeDateItemModel = tasksAdapter.getItem(index - 1)

                    if (maybeDateItemModel.itemType == ItemViewType.TASKS_ITEM) {
                        val taskItemModel = maybeDateItemModel as TasksItemModel

                        if (taskItemModel.date != item.date) {
                            tasksAdapter.addItem(index, DateItemModel(item.date))
                            addTask(item, index + 1)
                            return
                        }
                    }
                }
            }
        }

        tasksAdapter.addItem(index, item)
        scrollToTask(index)
    }

    private fun scrollToTask(index: Int) {
        val firstVisible =
            (binding.tasks.layoutManager as ChatLayoutManager).findFirstCompletelyVisibleItemPosition()
        val lastVisible =
            (binding.tasks.layoutManager as ChatLayoutManager).findLastCompletelyVisibleItemPosition()

        // Scrolls only when the row is not fully visible; for position 1 it scrolls to 0 so the
        // date header shows as well.
        if (index < firstVisible || index > lastVisible) {
            if (index == 1) {
                binding.tasks.scrollToPosition(0)
            } else {
                binding.tasks.scrollToPosition(index)
            }
        }
    }

    private fun updateTaskName(updatedModel: TasksItemModel) {
        tasksAdapter.items.forEach { listItem ->
            if (listItem.itemType == ItemViewType.TASKS_ITEM) {
                val taskItemModel = listItem as TasksItemModel
                if (taskItemModel.id == updatedModel.id) {
                    // The model is changed in place, and updateItem at its own position then
                    // redraws the row.
                    taskItemModel.name = updatedModel.name

                    tasksAdapter.updateItem(tasksAdapter.items.indexOf(listItem), listItem)
                }
            }
        }
    }

    private fun deleteTaskFromList(deletedItem: TasksItemModel) {
        val index = tasksAdapter.items.indexOf(deletedItem)
        // The row is the only task in its group when a header is above it and it is either last or
        // followed by another header; then that header goes too.
        val isLastInDateGroup = if (index == tasksAdapter.items.lastIndex) {
            tasksAdapter.getItem(index - 1).itemType == ItemViewType.DATE_ITEM
        } else {
            tasksAdapter.getItem(index - 1).itemType == ItemViewType.DATE_ITEM && tasksAdapter.getItem(
                index + 1
            ).itemType == ItemViewType.DATE_ITEM
        }

        tasksAdapter.removeAt(index)
        if (isLastInDateGroup) {
            // After the row is removed, its header still sits at index - 1.
            tasksAdapter.removeAt(index - 1)
        }
    }

    private fun taskTimestampRecordToItemModel(item: TaskTimestampRecord): TasksItemModel {
        val newItem = TasksItemModel(
            id = item.task.id,
            name = item.task.name,
            color = item.task.color,
            date = item.date,
        )
        // Duration and count are set after construction; count is converted to Int.
        newItem.duration = item.duration
        newItem.count = item.count.toInt()

        return newItem
    }

    private fun setFrontLayerContent(fragment: Fragment) {
        childFragmentManager.commit {
            // Replaces the front-layer child without adding to the back stack, so Back does not
            // restore the previous screen.
            replace(R.id.front_layer_content, fragment, null)
        }
    }

    @OptIn(ExperimentalTime::class)
    private fun showStartTaskFragment() {
        setFrontLayerContent(StartTaskFragment())
        binding.root.transitionToStart()
    }

    private fun showTimerFragment() {
        // The root transition runs before the timer fragment replaces the front layer, while the
        // start and edit screens replace it first and then run the transition to the start state.
        binding.root.transitionToEnd()
        setFrontLayerContent(TimerFragment())
    }

    private fun showEditTaskFragment() {
        setFrontLayerContent(EditTaskFragment())
        binding.root.transitionToStart()
    }
}
