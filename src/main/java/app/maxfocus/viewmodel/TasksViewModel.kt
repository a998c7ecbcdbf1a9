/*
 * Backs the task screen by exposing timer, task and record data from the repositories as LiveData
 * and turning user actions into database writes. Starting a timer inserts a timer record, then an
 * observer on the timer's tick string rewrites that record's duration on each tick until stopTimer
 * detaches it, so startTimer has to run before stopTimer. Edit actions publish the affected item
 * through their own LiveData and reset editMode to null once done. getMissedIntervalsForPeriod
 * scans a period's records for untracked gaps of at least fifteen minutes.
 */
package app.maxfocus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.maxfocus.db.task.TaskRecord
import app.maxfocus.db.task.TaskTimestampRecord
import app.maxfocus.db.timer.TimerRecord
import app.maxfocus.model.TasksItemModel
import app.maxfocus.repository.DbRepository
import app.maxfocus.repository.PreferencesRepository
import app.maxfocus.utils.ColorGenerator
import app.maxfocus.utils.Timer
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class TasksViewModel(
    private val timer: Timer,
    internal val dbRepository: DbRepository,
    private val preferencesRepository: PreferencesRepository
) : ViewModel() {

    val timerTime: LiveData<String> = timer.timeString.asLiveData()
    val pomodoroPhase: LiveData<Timer.PomodoroPhase?> = timer.pomodoroPhase.asLiveData()

    val timerRecordsCount: LiveData<Int> = dbRepository.timerRecordsCountFlow.asLiveData()

    private val colorGenerator = ColorGenerator()

    private val _selectedTaskItem = MutableLiveData<TasksItemModel>()
    val selectedTaskItem = _selectedTaskItem

    private val _deletedTaskItem = MutableLiveData<TasksItemModel>()
    val deletedTaskItem = _deletedTaskItem

    private val _editedTaskItem = MutableLiveData<TasksItemModel>()
    val editedTaskItem = _editedTaskItem

    private lateinit var timerObserver: Observer<String>
    val allTasks: LiveData<List<TaskTimestampRecord>> = dbRepository.allTasksFlow.asLiveData()
    val tasks: LiveData<List<TaskRecord>> = dbRepository.tasksFlow.asLiveData()

    /**
     * A null value means no edit mode is active, and each finishing action below sets it back to
     * null.
     */
    private val _editMode = MutableLiveData<EditMode?>()
    val editMode = _editMode

    private val _interval = MutableLiveData<Pair<LocalDateTime, LocalDateTime>>()
    val interval = _interval

    private val _timerActive = MutableLiveData<Boolean>()
    var timerActive: MutableLiveData<Boolean> = _timerActive

    private val _timerPomodoro = MutableLiveData(false)
    var timerPomodoro: MutableLiveData<Boolean> = _timerPomodoro

    private val _taskItem = MutableLiveData<TasksItemModel>()

    var taskItem: MutableLiveData<TasksItemModel> = _taskItem

    /**
     * Start time of the running record, which the tick observer reads on every tick to compute the
     * elapsed duration.
     */
    lateinit var timerTimestamp: LocalDateTime

    var pomodoroPreferences: Timer.PomodoroPreferences? = null

    suspend fun addTimerRecord(
        timerTimestamp: LocalDateTime,
        taskId: Long,
        date: LocalDateTime,
        duration: Long,
        status: Int = -1
    ) {
        dbRepository.addTimerRecord(timerTimestamp, taskId, date, duration, status)
        // Saving a record ends whatever edit mode led to it.
        _editMode.value = null
    }

    suspend fun startTimer(task: TasksItemModel) {
        // A second start while running is ignored, so only one record and one tick observer are
        // set up at a time.
        if (_timerActive.value == true) {
            return
        }
        if(_timerPomodoro.value == true) {

            // Each setting is read once, from the first value of its flow. The phase continues
            // from the timer's current phase and falls back to FOCUS before any phase has been
            // emitted.
            pomodoroPreferences = Timer.PomodoroPreferences(
                preferencesRepository.pomodoroFocusTimeFlow.first(),
                preferencesRepository.pomodoroShortBreakTimeFlow.first(),
                preferencesRepository.pomodoroLongBreakTimeFlow.first(),
                preferencesRepository.pomodoroLongBreakAfterFlow.first(),
                pomodoroPhase.value ?: Timer.PomodoroPhase.FOCUS
            )
        } else {
            pomodoroPreferences = null
        }
        timerTimestamp = LocalDateTime.now()
        // The record is inserted first so that its id can be handed to the tick observer.
        val recordId = dbRepository.addTimerRecord(timerTimestamp, task.id)
        timerObserver = getTimerObserver(recordId)
        _taskItem.value = task
        _timerActive.value = true
        // observeForever has no lifecycle owner, so the observer stays attached until stopTimer
        // removes it.
        timerTime.observeForever(timerObserver)

        timer.start(pomodoroPreferences)
    }

    fun stopTimer() {
        timer.cancel()
        timerTime.removeObserver(timerObserver)
        _timerActive.value = false
    }

    suspend fun addTask(name: String, color: Int? = null): TasksItemModel {
        // Without an explicit color, the task gets a generated semi-random one, and the returned
        // model carries the new database id.
        val taskColor = color ?: colorGenerator.getSemiRandomColor()
        val id = dbRepository.addTask(name, taskColor)
        _editMode.value = null
        return TasksItemModel(id, name, taskColor)
    }

    fun getTaskRecordsForDate(taskId: Long, date: Long): LiveData<List<TimerRecord>> =
        dbRepository.taskRecordsForDateFlow(taskId, date).asLiveData()

    suspend fun deleteTask(task: TasksItemModel) {
        // Removes the task's entries only for the item's date, then publishes the item so
        // observers can react.
        dbRepository.deleteTaskForDate(task.id, task.date)
        _deletedTaskItem.value = task
        _editMode.value = null
    }

    fun cancel() {
        _editMode.value = null
    }

    suspend fun updateTask(task: TasksItemModel) {
        val taskRecord = TaskRecord(task.id, task.name, task.color)
        dbRepository.updateTask(taskRecord)
        _editedTaskItem.value = task
        _editMode.value = null
    }

    fun editTask(task: TasksItemModel) {
        _selectedTaskItem.value = task
        _editMode.value = EditMode.EDIT_TASK
    }

    suspend fun deleteTimerRecord(id: Long) = dbRepository.deleteTimerRecord(id)

    // On every timer tick, store the elapsed time as the duration of the running record
    private fun getTimerObserver(recordId: Long): Observer<String> {
        return Observer<String> { _ ->
            runBlocking {
                launch {
                    // Both times are converted with the same UTC offset, so the offset cancels and
                    // the difference is the elapsed milliseconds. For example, a start at 10:00:00
                    // and a tick at 10:00:05 store 5000.
                    val duration = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli() -
                            timerTimestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
                    dbRepository.updateDuration(recordId, duration)
                }
            }
        }
    }

    suspend fun getMissedIntervalsForPeriod(start: Long, finish: Long):
            LiveData<List<Pair<Long, Long>>> {

        return flow {
            val minIntervalDuration : Long = Duration.ofMinutes(MISSED_INTERVAL_THRESHOLD_MINUTES).toMillis()

            dbRepository.allRecordsForPeriodFlow(start, finish).collect { periodRecords ->
                val records = periodRecords.toMutableList()
                val intervals = mutableListOf<Pair<Long, Long>>()
                // Index -1 stands for the gap before the first record, which starts at today's
                // midnight.
                var index = -1

                while(index <= records.lastIndex) {
                    val start = if (index < 0) LocalDateTime.now().truncatedTo(ChronoUnit.DAYS)
                        .toInstant(ZoneOffset.UTC).toEpochMilli()
                    else records[index].timestamp + records[index].duration

                    // The gap after the last record runs up to now. With no records at all, a
                    // single gap from midnight to now is checked.
                    val finish = if (index < records.lastIndex)
                        records[index + 1].timestamp
                    else LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()

                    if(finish - start >= minIntervalDuration) {
                        // Inserting at position 0 puts the newest gap first. For example, records
                        // at 9:00 for 30 minutes and at 9:40 for 10 minutes give midnight to 9:00,
                        // skip the 10-minute gap from 9:30 to 9:40, and then give 9:50 to now.
                        intervals.add(0, Pair(start, finish))
                    } else {
                        // If the next record ends at or before this gap's start, it lies inside
                        // the previous one, so it is skipped instead of opening a gap from its
                        // end; the gap from this one's end is then measured to the record after it.
                        if (index < records.lastIndex &&
                            start >= records[index + 1].timestamp + records[index + 1].duration
                        ) {
                            records.removeAt(index + 1)
                            // The index is not advanced, so the same gap start is measured again
                            // against the record that now follows.
                            continue
                        }
                    }
                    index ++
                }
                emit(intervals)
            }
        }.asLiveData()
    }

    override fun onCleared() {
        // Stops the timer's ticks when the view model is cleared.
        timer.cancel()
    }

    enum class EditMode {
        EDIT_TASK, ADD_RECORD, ADD_RECORD_FOR_INTERVAL
    }

    companion object {
        /**
         * Gaps shorter than this many minutes are not reported as missed intervals.
         */
        private const val MISSED_INTERVAL_THRESHOLD_MINUTES = 15L
    }
}
