/*
 * Gives the UI the task timestamp records between two times as LiveData, by re-emitting each list
 * that the repository's period flow produces.
 */
package app.maxfocus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.maxfocus.db.task.TaskTimestampRecord
import app.maxfocus.repository.DbRepository
import kotlinx.coroutines.flow.flow

class ReportViewModel(private val dbRepository: DbRepository) : ViewModel() {
    fun getTasksFlowForInterval(startDate: Long, finishDate: Long): LiveData<List<TaskTimestampRecord>> {
        // Each call builds a new LiveData, so each caller collects the repository flow on its own.
        return flow {
            dbRepository.tasksForPeriodFlow(startDate, finishDate).collect { value: List<TaskTimestampRecord> -> emit(value) }
        }.asLiveData()
    }
}
