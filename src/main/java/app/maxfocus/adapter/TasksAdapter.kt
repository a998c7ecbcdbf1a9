package app.maxfocus.adapter

/**
 * Adapter that presents a list of tasks.
 */
class TasksAdapter : ItemAdapter()
