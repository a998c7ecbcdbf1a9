package app.maxfocus.view

import app.maxfocus.model.TasksItemModel
import app.maxfocus.viewmodel.TasksViewModel

suspend fun EditTaskFragment.saveEditedTask(task: TasksItemModel) {
    val mode = tasksViewModel.editMode.value
    // Only EDIT_TASK saves the task's fields; any other mode leaves them unchanged and appends a
    // time record instead.
    if (mode == TasksViewModel.EditMode.EDIT_TASK) {
        analytics.logEvent("task_edit_done", null)
        tasksViewModel.updateTask(task)
    } else {
        analytics.logEvent("record_add_done_existing", null)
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
