/*
 * Deletes the observed task by passing it to the view model's deleteTask.
 */
package app.maxfocus.view

import app.maxfocus.model.TasksItemModel

suspend fun EditTaskFragment.deleteObservedTask(task: TasksItemModel) {
    tasksViewModel.deleteTask(task)
}
