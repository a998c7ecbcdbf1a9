/*
 * Drives the timer page of the real activity under Robolectric: each test launches past the first
 * screen, types a task name, starts a timer and checks the screen, the repository and the
 * foreground notification. Robolectric only records startService intents, so notification() hands
 * every queued intent to one TimerService and then reads notification 2. It must therefore be
 * called after each start or stop for the service to follow the app. Timer ticks and phase changes
 * happen only as settle or idleFor advance the main looper. The last test checks Timer on its own,
 * with no activity.
 */
package app.maxfocus

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.os.VibratorManager
import android.view.KeyEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import app.maxfocus.AppDriver.launchPastFirst
import app.maxfocus.AppDriver.settle
import app.maxfocus.AppDriver.tasksViewModel
import app.maxfocus.service.TimerService
import app.maxfocus.utils.Timer
import app.maxfocus.view.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** Start a timer (normal and Pomodoro), its notification, stop it. */
@RunWith(RobolectricTestRunner::class)
class TimerTest {

    /**
     * The TimerService fed by notification(). It is null until the first start intent and again
     * after the service stops itself, so the next intent builds a fresh one.
     */
    private var service: ServiceController<TimerService>? = null

    @Test
    fun startsNormalTimerOnNewTaskWithNotification() {
        val activity = launchPastFirst().get()
        activity.start("Write report")
        assertEquals("Write report", activity.text(R.id.timer_task))
        // The normal timer counts up as H:MM:SS, so after start's settle it must read between
        // 0:00:01 and 0:00:09. A reading of 0:00:00 would mean it never ticked.
        assertTrue(activity.text(R.id.timer_time).matches(Regex("0:00:0[1-9]")))
        assertEquals(View.GONE, activity.front<View>(R.id.pomodoro_phase).visibility)
        runBlocking {
            // Starting on a new name inserts the task and one timer record at once, while the
            // timer is still running.
            assertEquals(listOf("Write report"), activity.tasksViewModel.dbRepository.tasksFlow.first().map { it.name })
            assertEquals(1, activity.tasksViewModel.dbRepository.timerRecordsCountFlow.first())
        }
        val notification = notification()!!
        assertEquals("Normal timer is running", notification.extras.getString(Notification.EXTRA_TITLE))
        // The service runs in the foreground under the same id 2 that notification() reads.
        assertEquals(2, shadowOf(service!!.get()).lastForegroundNotificationId)
    }

    @Test
    fun pomodoroPhasesRollOverOnScreenAndInNotification() {
        val activity = launchPastFirst().get()
        runBlocking {
            // A focus of 1 shows 00:5x just after starting, so these values are minutes. A long
            // break after 2 focus sessions gives Focus, Short break, Focus, Long break, Focus.
            with(activity.preferencesRepository) {
                setPomodoroFocusTime(1)
                setPomodoroShortBreakTime(1)
                setPomodoroLongBreakTime(2)
                setPomodoroLongBreakAfter(2)
            }
        }
        activity.front<View>(R.id.timer_mode_pomodoro).performClick()
        activity.start("Study")
        // Pomodoro counts down as MM:SS: one minute of focus minus the first seconds.
        assertTrue(activity.text(R.id.timer_time).matches(Regex("00:5\\d")))
        // The phase a timer starts in doesn't vibrate; each later phase change does.
        assertNotNull(notification())
        // The default vibrator from the service's VibratorManager, whose pattern records the
        // latest phase-change vibration.
        val vibrator = shadowOf(service!!.get().getSystemService(VibratorManager::class.java).defaultVibrator)
        assertNull(vibrator.pattern)
        val phases = mutableListOf<String>()
        var seconds = 0
        // One pass per second of looper time. The five phases need 60 + 60 + 60 + 120 = 300
        // seconds, and 400 caps the run, so a stuck phase fails the assertion below instead of
        // looping forever.
        while (phases.size < 5 && seconds++ < 400) {
            // A phase is recorded only when its label changes, and the notification must then
            // carry the same label as its text.
            if (phases.lastOrNull() != activity.text(R.id.pomodoro_phase)) {
                phases += activity.text(R.id.pomodoro_phase)
                val notification = notification()!!
                assertEquals("Pomodoro timer is running", notification.extras.getString(Notification.EXTRA_TITLE))
                assertEquals(phases.last(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals(listOf("Focus", "Short break", "Focus", "Long break", "Focus"), phases)
        assertArrayEquals(longArrayOf(200, 600), vibrator.pattern)
    }

    @Test
    fun stopByButtonAndBackKeepsDurationAndReturnsStartForm() {
        val activity = launchPastFirst().get()
        val addRecord = activity.findViewById<MaterialToolbar>(R.id.app_bar).menu.findItem(R.id.add_record)
        val kept = mutableMapOf<String, Long>()
        // Two runs that must end the same way: Read is stopped with the timer button, Write with
        // the back key.
        for ((name, stop) in listOf<Pair<String, () -> Unit>>(
                "Read" to { activity.front<View>(R.id.timer_button).performClick() },
                "Write" to { activity.onBackPressedDispatcher.onBackPressed() })) {
            activity.start(name)
            assertNotNull(notification())
            assertFalse(addRecord.isVisible)
            // kept.size is 0 for Read and 1 for Write, so only Write gets settle(12) before its
            // stop.
            settle(kept.size * 12)
            stop()
            settle()
            assertNull(notification())
            assertTrue(addRecord.isVisible)
            assertTrue(activity.front<View>(R.id.start_timer).isShown)
            // front gives null when the id is not in the front layer, so this shows the timer view
            // was replaced by the start form.
            assertNull(activity.front<View?>(R.id.timer_button))
            kept[name] = activity.durations().getValue(name)
        }
        // The back press stopped the timer rather than closing the activity.
        assertFalse(activity.isFinishing)
        assertTrue(kept.values.all { it > 0 })
        // Stored durations must not grow after more time passes, so a stopped timer is no longer
        // counting.
        settle()
        assertEquals(kept, activity.durations())
    }

    @Test
    fun pickedSuggestionReusesTaskEditedOrBlankNameMakesNewOne() {
        val activity = launchPastFirst().get()
        activity.start("Write report")
        activity.stop()
        // The first pass uses the picked suggestion as it is; the second appends " 2" to it after
        // picking.
        for (edit in listOf(false, true)) {
            val name = activity.front<AutoCompleteTextView>(R.id.task_name)
            name.requestFocus()
            // "rep" is part of Write report, which must then be the dropdown's first suggestion.
            name.setText("rep")
            settle(2)
            name.showDropDown()
            settle(1)
            // Down moves to the first suggestion and Enter picks it, filling the field with that
            // task's name.
            for (key in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER)) {
                name.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
                name.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            }
            if (edit) name.append(" 2")
            activity.front<View>(R.id.start_timer).performClick()
            settle()
            activity.stop()
        }
        // A name of only spaces starts a timer on a new task named Untitled task.
        activity.start("  ")
        assertEquals("Untitled task", activity.text(R.id.timer_task))
        runBlocking {
            // Three tasks, not four, because the unedited pick reused Write report.
            assertEquals(listOf("Untitled task", "Write report 2", "Write report"),
                         activity.tasksViewModel.dbRepository.tasksFlow.first().map { it.name })
            // Four records: the first run, the picked suggestion, the edited name and the blank
            // one.
            assertEquals(4, activity.tasksViewModel.dbRepository.timerRecordsCountFlow.first())
        }
        assertEquals(mapOf("Write report" to 2, "Write report 2" to 1, "Untitled task" to 1),
                     runBlocking { activity.tasksViewModel.dbRepository.allTasksFlow.first() }.associate { it.task.name to it.count.toInt() })
    }

    @Test
    fun timerShowsElapsedOrRemainingTimeAndRollsOverByCount() {
        val looper = shadowOf(Looper.getMainLooper())
        // A plain stopwatch, since start gets no Pomodoro preferences.
        val stopwatch = Timer().apply { start() }
        // 3,723,500 ms is 1 h 2 min 3.5 s, and the display drops the half second to show 1:02:03.
        looper.idleFor(Duration.ofMillis(3_723_500))
        assertEquals("1:02:03", stopwatch.timeString.value)
        looper.idleFor(Duration.ofHours(25))
        // About 26:02:03 have now elapsed, yet the display stops at 23:59:59 rather than showing
        // 26:02:03 or wrapping to 2:02:03.
        assertEquals("23:59:59", stopwatch.timeString.value)
        assertNull(stopwatch.pomodoroPhase.value)

        // A long break after every focus session: 3 min focus, then 1 min breaks.
        val pomodoro = Timer().apply { start(Timer.PomodoroPreferences(3, 1, 1, 1, Timer.PomodoroPhase.FOCUS)) }
        // 57.5 s into a 180 s focus leaves 122.5 s. That shows rounded up as 02:03, whereas the
        // elapsed time above was rounded down.
        looper.idleFor(Duration.ofMillis(57_500))
        assertEquals("02:03", pomodoro.timeString.value)
        // Each pause lands half a second past a boundary: 180.5 s is in the long break, 240.5 s is
        // back in focus, and 420.5 s is in the next long break.
        val phases = listOf(123L, 60L, 180L).map { looper.idleFor(Duration.ofSeconds(it)); pomodoro.pomodoroPhase.value }
        assertEquals(listOf(Timer.PomodoroPhase.LONG_BREAK, Timer.PomodoroPhase.FOCUS, Timer.PomodoroPhase.LONG_BREAK), phases)
        pomodoro.cancel()
    }

    /** Runs the app's started-service intents on one TimerService, as the system would. */
    private fun notification(): Notification? {
        // Queued start intents are drained in order, and the loop ends when the queue is empty.
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            // The service is created on the first intent and kept across calls, so later intents
            // reach the same instance.
            val controller = service ?: Robolectric.buildService(TimerService::class.java).create().also { service = it }
            controller.withIntent(intent).startCommand(0, 0)
            // After stopSelf the instance is destroyed and forgotten, so a later start builds a
            // new service.
            if (shadowOf(controller.get()).isStoppedBySelf) {
                controller.destroy()
                service = null
            }
        }
        // Settling after the commands lets their effects reach the notification manager before it
        // is read.
        settle(2)
        // Id 2 is the notification the service runs in the foreground with; this gives null when
        // none is posted.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)
    }

    private fun MainActivity.start(name: String) {
        front<AutoCompleteTextView>(R.id.task_name).setText(name)
        front<View>(R.id.start_timer).performClick()
        settle()
    }

    private fun MainActivity.stop() {
        front<View>(R.id.timer_button).performClick()
        settle(2)
    }

    /**
     * Total recorded duration per task name, read once from allTasksFlow.
     */
    private fun MainActivity.durations() =
        runBlocking { tasksViewModel.dbRepository.allTasksFlow.first() }.associate { it.task.name to it.duration }

    /** A view of the front layer (start form or timer) on the timer page. */
    private fun <T : View?> MainActivity.front(id: Int): T =
        findViewById<View>(R.id.front_layer_content).findViewById(id)

    private fun MainActivity.text(id: Int) = front<TextView>(id).text.toString()

    @After
    fun forgetStatics() = AppDriver.forgetStatics()
}
