/*
 * Saves the edit screen's result: task-edit mode updates the task, and any other mode adds a timer
 * record to it.
 */
package app.maxfocus.view

import app.maxfocus.SharedValues.AnalyticsEvent
import app.maxfocus.model.TasksItemModel
import app.maxfocus.viewmodel.TasksViewModel

suspend fun EditTaskFragment.saveEditedTask(task: TasksItemModel) {
    val mode = tasksViewModel.editMode.value
    if (mode == TasksViewModel.EditMode.EDIT_TASK) {
        analytics.logEvent(AnalyticsEvent.TASK_EDIT_DONE, null)
        tasksViewModel.updateTask(task)
    } else {
        // A null mode lands here as well, and the record uses startDateTime and the current
        // duration.
        analytics.logEvent(AnalyticsEvent.RECORD_ADD_DONE_EXISTING, null)
        // Add new time record with current task
        tasksViewModel.addTimerRecord(
            startDateTime,
            task.id,
            startDateTime,
            duration,
            0
        )
    }
}
