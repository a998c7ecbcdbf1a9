/*
 * Holds the app's fixed values, grouped by area: animation timings, bot and analytics event names,
 * analytics keys, periodic-notification work and data keys, and notification ids and channels.
 * Each is a const val, so it is inlined at every use.
 */
package app.maxfocus

object SharedValues {
    object Animation {
        const val RECYCLERVIEW_ITEM_APPEARANCE: Long = 150
        const val RECYCLERVIEW_SCROLL_MILLIS_PER_INCH = 150f
    }

    /**
     * Upper-case event names for the chat bot, kept apart from the lower-case analytics names
     * below.
     */
    object BotEvent {
        const val LAUNCH = "LAUNCH"
        const val FIRST_LAUNCH = "FIRST_LAUNCH"
        const val TIMER_START = "TIMER_START"
    }

    /**
     * Event names sent to analytics; editing a value files later events under the new name.
     */
    object AnalyticsEvent {
        const val RECORD_ADD_OPEN = "record_add_open"
        const val RECORD_ADD_DONE_NEW = "record_add_done_new"
        const val RECORD_ADD_DONE_EXISTING = "record_add_done_existing"
        const val RECORD_ADD_CANCEL = "record_add_cancel"
        const val RECORD_DELETE_ALL_FOR_DATE = "record_delete_all_for_date"
        const val RECORD_ADD_FOR_INTERVAL_OPEN = "record_add_open"
        const val RECORD_ADD_FOR_INTERVAL_CANCEL = "record_add_cancel"
        const val RECORD_ADD_INTERVAL_SUGGESTION = "record_add_interval_suggestion"
        const val TASK_EDIT_OPEN = "task_edit_open"
        const val TASK_EDIT_DONE = "task_edit_done"
        const val TASK_EDIT_CANCEL = "task_edit_cancel"
        const val BOT_QUICK_REPLY = "bot_quick_reply"
        const val BOT_TEXT_REPLY = "bot_text_reply"
        const val BOT_OPEN = "bot_open"
        const val TIMER_OPEN = "timer_open"
        const val TIMER_START_NORMAL = "timer_start_normal"
        const val TIMER_START_POMODORO = "timer_start_pomodoro"
        const val TIMER_START_NEW_TASK = "timer_start_new_task"
        const val TIMER_START_EXISTING_TASK = "time_start_existing_task"
        const val TIMER_START = "timer_start"
        const val TIMER_FINISH = "timer_finish"
        const val REPORT_OPEN = "report_open"
        const val SETTINGS_OPEN = "settings_open"
        const val PERIODIC_NOTIFICATION_SHOW = "periodic_notification_show"
    }

    /**
     * Read once by Application.initAnalytics to start MyTracker and AppMetrica.
     */
    object AnalyticsApiKey {
        const val MYTRACKER_API_KEY = "YOUR_MYTRACKER_API_KEY"
        const val METRICA_API_KEY = "YOUR_METRICA_API_KEY"

    }

    object PeriodicNotification {
        const val DEFAULT_TYPE = "PERIODIC_DEFAULT"
        /**
         * WorkManager keeps at most one piece of unique work per name.
         */
        const val SCHEDULER_WORK_NAME = "notificationSchedulerWork"
        const val SCHEDULER_WORK_INTERVAL: Long = 15
        const val NOTIFICATION_TITLE_KEY = "notification_content_title"
        const val NOTIFICATION_TEXT_KEY = "notification_content_text"
        const val BOT_EVENT_KEY = "notification_bot_event"
        const val ANALYTICS_EVENT_KEY = "notification_analytics_event"
    }

    /**
     * A new notification replaces any shown with the same id, so these differ to let both show at
     * once.
     */
    object NotificationId {
        const val PERIODIC_NOTIFICATION_ID = 0
        const val TIMER_NOTIFICATION_ID = 2
    }

    /**
     * Android 8 and later post each notification on a channel named by an id like these.
     */
    object NotificationChannel {
        const val MESSAGES_NOTIFICATION_CHANNEL_ID = "maxfocus_messages"
        const val TIMER_NOTIFICATION_CHANNEL_ID = "maxfocus_timer"
    }
}
