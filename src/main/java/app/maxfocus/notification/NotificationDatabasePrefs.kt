/*
 * File name and schema version of the notification Room database.
 */
package app.maxfocus.notification

object NotificationDatabasePrefs {
    const val NAME = "maxfocus-notification"
    const val VERSION = 1
}
