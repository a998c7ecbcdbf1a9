package app.maxfocus.view

import app.maxfocus.SharedValues.AnalyticsEvent

suspend fun EditTaskFragment.addNewRecord() {
    // Add new task
    analytics.logEvent(AnalyticsEvent.RECORD_ADD_DONE_NEW, null)
    // The task is created first because the time record needs its id.
    val task = tasksViewModel.addTask(binding.taskName.text.toString())
    // Add new time record with newly created task
    tasksViewModel.addTimerRecord(
        startDateTime,
        task.id,
        startDateTime,
        duration,
        0
    )
}
