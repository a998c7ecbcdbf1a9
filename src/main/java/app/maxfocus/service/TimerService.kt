/*
 * Runs the timer as a foreground service controlled by intent commands. onCreate registers the
 * notification channel first, which the START command needs when it calls startForeground. START
 * then launches a coroutine that rewrites the notification on every Pomodoro phase and vibrates on
 * each later non-null phase, while STOP cancels that coroutine, removes the notification and stops
 * the service. The started flag makes repeated START or STOP commands no-ops, so only one job runs
 * at a time. The timer field is read by the coroutine and must be set before a START command
 * arrives.
 */
package app.maxfocus.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.asLiveData
import app.maxfocus.R
import app.maxfocus.SharedValues
import app.maxfocus.SharedValues.NotificationId
import app.maxfocus.model.TasksItemModel
import app.maxfocus.utils.PatternVibrator
import app.maxfocus.utils.Timer
import app.maxfocus.view.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TimerService : Hilt_TimerService() {

    /**
     * Handle to the coroutine launched in startTimer; cancelling it in stopTimer ends the phase
     * collection.
     */
    private var job: Job? = null

    /**
     * Set in finally blocks, so the flag flips even when starting or stopping throws; a start that
     * fails partway still counts as started.
     */
    private var started: Boolean = false

    private var timerStatusNotificationChannel: NotificationChannel? = null

    /**
     * Built once and then mutated on every phase change; reposting it under the same id replaces
     * the shown notification rather than adding another.
     */
    private val timerStatusNotificationBuilder by lazy {
        NotificationCompat.Builder(this, SharedValues.NotificationChannel.TIMER_NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentIntent(getPendingIntent())
            setShowWhen(false)
            priority = NotificationCompat.PRIORITY_HIGH
        }
    }

    private var notificationManager: NotificationManager? = null

    lateinit var timer: Timer

    private val patternVibrator by lazy { PatternVibrator(this) }

    override fun onCreate() {
        super.onCreate()
        initNotifications()
    }

    /**
     * START_NOT_STICKY tells the system not to recreate the service after killing it unless new
     * start intents are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        processCommand(intent)
        return START_NOT_STICKY
    }

    private fun commandStart(task: TasksItemModel?) {
        if (started)
            return
        try {
            startForegroundService(Intent(this, TimerService::class.java))
            startForeground(NotificationId.TIMER_NOTIFICATION_ID, timerStatusNotificationBuilder.build())
            startTimer(task)
        } finally {
            started = true
        }
    }

    private fun commandStop() {
        if (!started)
            return
        try {
            stopTimer()
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        } finally {
            started = false
        }
    }

    /**
     * Tapping the notification opens MainActivity; FLAG_IMMUTABLE stops holders of the
     * PendingIntent from filling in or changing the wrapped intent.
     */
    private fun getPendingIntent(): PendingIntent {
        return PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun initNotifications() {
        notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        timerStatusNotificationChannel = NotificationChannel(
            SharedValues.NotificationChannel.TIMER_NOTIFICATION_CHANNEL_ID,
            getString(R.string.timer_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = getString(R.string.timer_notification_channel_desc)
        }
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(timerStatusNotificationChannel!!)
    }

    /**
     * API 33 and later use the typed getParcelable overload, older versions the deprecated one. A
     * missing intent or COMMAND_ID becomes COMMAND_INVALID, which matches no branch and is
     * ignored.
     */
    private fun processCommand(intent: Intent?) {
        val task =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent?.extras?.getParcelable(
                    TASK,
                    TasksItemModel::class.java
                )
            else @Suppress("DEPRECATION") intent?.extras?.getParcelable<TasksItemModel>(TASK)

        when (intent?.extras?.getString(COMMAND_ID) ?: COMMAND_INVALID) {
            COMMAND_START -> commandStart(task)
            COMMAND_STOP -> commandStop()
        }
    }

    private fun startTimer(task: TasksItemModel?) {
        // Runs on the main thread because LiveData observers must be registered there, with the
        // service acting as lifecycle owner. A null phase gives the normal-mode title and clears
        // the content text.
        job = GlobalScope.launch(Dispatchers.Main) {
            timer.pomodoroPhase.asLiveData().observe(this@TimerService) { phase ->
                val timerMode = getString(
                    if (phase == null) R.string.timer_mode_normal else R.string.timer_mode_pomodoro
                )

                val statusText: String? = when (phase) {
                    Timer.PomodoroPhase.FOCUS -> getString(R.string.pomodoro_phase_focus)
                    Timer.PomodoroPhase.SHORT_BREAK -> getString(R.string.pomodoro_phase_short_break)
                    Timer.PomodoroPhase.LONG_BREAK -> getString(R.string.pomodoro_phase_long_break)
                    else -> null
                }
                timerStatusNotificationBuilder.apply {
                    setContentTitle(
                        String.format(
                            getString(R.string.timer_notification_title),
                            timerMode
                        )
                    )
                    setContentText(statusText)
                }.build().let {
                    notificationManager?.notify(NotificationId.TIMER_NOTIFICATION_ID, it)
                }
            }
            // The phase the timer starts in is skipped; each later phase change vibrates.
            timer.pomodoroPhase.drop(1).collect { phase -> if (phase != null) patternVibrator.vibrate() }
        }
    }

    /**
     * Cancelling the job ends the vibration collection; the notification is cancelled separately
     * by its id.
     */
    private fun stopTimer() {
        job?.cancel()
        notificationManager?.cancel(NotificationId.TIMER_NOTIFICATION_ID)
    }

    /**
     * Intent extra keys and command values shared with callers that start this service.
     */
    companion object {
        const val TASK = "TASK"
        const val COMMAND_ID = "COMMAND_ID"
        const val COMMAND_START = "COMMAND_START"
        const val COMMAND_STOP = "COMMAND_STOP"
        const val COMMAND_INVALID = "INVALID"
        const val POMODORO_PREFERENCES = "POMODORO_PREFERENCES"
    }
}
