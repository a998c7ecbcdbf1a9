/*
 * Background Worker that runs the scheduler and, once the earliest scheduled time has passed,
 * posts one reminder and then clears all schedules. Title and text choices and the bot and
 * analytics event strings come from the worker's input data. A random title and a random message
 * are picked, and the two event strings go as extras on an intent that opens MainActivity. The
 * worker always reports success, so whether a notification appears depends only on the stored
 * schedule.
 */
package app.maxfocus.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.maxfocus.R
import app.maxfocus.SharedValues.AnalyticsEvent
import app.maxfocus.SharedValues.NotificationChannel
import app.maxfocus.SharedValues.NotificationId
import app.maxfocus.SharedValues.PeriodicNotification
import app.maxfocus.view.MainActivity

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.time.LocalDateTime
import java.time.ZoneOffset

@HiltWorker
class NotificationWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    private val notificationScheduler: NotificationScheduler,
    private val scheduleRecordDao: ScheduleRecordDao,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // The schedule is refreshed first, so the check below sees today's activity; a result of 0
        // skips the notification.
        val nextScheduleTimestamp = notificationScheduler.schedule()
        /* if next event notification exists and timestamp of it is already in past, then show the notification */
        if (nextScheduleTimestamp != 0L &&
            nextScheduleTimestamp <= LocalDateTime.now()
                .toInstant(ZoneOffset.UTC)
                .toEpochMilli()
        ) {
            Firebase.analytics.logEvent(AnalyticsEvent.PERIODIC_NOTIFICATION_SHOW, null)
            // A safe cast gives null when the key is missing or holds another type, which leaves
            // the title or text null.
            val titles =
                inputData.keyValueMap[PeriodicNotification.NOTIFICATION_TITLE_KEY] as? Array<String>
            val messages =
                inputData.keyValueMap[PeriodicNotification.NOTIFICATION_TEXT_KEY] as? Array<String>
            // indices.random() picks an index uniformly; an empty array throws
            // NoSuchElementException.
            val title: String? = titles?.get(titles.indices.random())
            val message: String? = messages?.get(messages.indices.random())
            val launchAppIntent = Intent(context, MainActivity::class.java).apply {
                putExtra(
                    PeriodicNotification.BOT_EVENT_KEY,
                    inputData.keyValueMap[PeriodicNotification.BOT_EVENT_KEY] as? String
                )
                putExtra(
                    PeriodicNotification.ANALYTICS_EVENT_KEY,
                    inputData.keyValueMap[PeriodicNotification.ANALYTICS_EVENT_KEY] as? String
                )
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with this run's event strings.
            val pendingIntent: PendingIntent? = PendingIntent.getActivity(
                context,
                0,
                launchAppIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            var notificationBuilder = androidx.core.app.NotificationCompat.Builder(context, NotificationChannel.MESSAGES_NOTIFICATION_CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(title)
                setContentText(message)
                setAutoCancel(true)
                setContentIntent(pendingIntent)
            }

            with(NotificationManagerCompat.from(context)) {
                // Because the notification id is fixed, a new reminder replaces the previous one
                // instead of stacking.
                notify(NotificationId.PERIODIC_NOTIFICATION_ID, notificationBuilder.build())
            }
            // Clearing the schedules keeps the same past timestamp from firing again on the next
            // run.
            scheduleRecordDao.deleteAllSchedules()
        }
        return Result.success()
    }
}
