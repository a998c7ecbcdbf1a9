/*
 * Feeds the task's records for its date to the fragment's handler while the view lives.
 */
package app.maxfocus.view

import app.maxfocus.model.TasksItemModel

fun EditTaskFragment.observeTaskRecords(task: TasksItemModel) {
    tasksViewModel.getTaskRecordsForDate(task.id, task.date).observe(
        viewLifecycleOwner, this@observeTaskRecords::taskRecordsForDateObserver
    )
}
