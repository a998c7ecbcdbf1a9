/*
 * Deletes all records by deleting the whole task through the view model.
 */
package app.maxfocus.view

import app.maxfocus.model.TasksItemModel

suspend fun EditTaskFragment.deleteAllRecords(task: TasksItemModel) {
    tasksViewModel.deleteTask(task)
}
