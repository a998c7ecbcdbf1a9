/*
 * Tests the settings page through its views and the preferences repository it writes. enter()
 * focuses a field, checks that it clears, types, and leaves the field, and the stored values are
 * then read from the repository flows. The first test also starts and stops a timer to check that
 * the window's keep-screen-on flag follows the timer across page changes. The second test sets
 * stored values directly and checks that blank, whitespace or zero input leaves them unchanged.
 */
package app.maxfocus

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.maxfocus.AppDriver.launchPastFirst
import app.maxfocus.AppDriver.open
import app.maxfocus.AppDriver.settle
import app.maxfocus.view.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings page stores keep-screen-on, which the timer applies, and the Pomodoro values. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Order is focus, short break, long break, long break after; texts() and the value lists
     * follow the same order.
     */
    private val fields = listOf(R.id.pomodoro_focus_time_value, R.id.pomodoro_short_break_time_value,
                                R.id.pomodoro_long_break_time_value, R.id.pomodoro_long_break_after_value)

    @Test
    fun settingsAreSavedAndTheScreenStaysOnWhileTheTimerRuns() {
        val activity = launchPastFirst().get()
        activity.open(R.id.navigation_settings)
        activity.findViewById<View>(R.id.keep_screen_on).performClick()
        // Each field gets its own value: focus 7, short break 2, long break 20, long break after
        // 3.
        fields.zip(listOf("7", "2", "20", "3")).forEach { (id, value) -> activity.enter(id, value) }
        settle(2)
        runBlocking {
            with(activity.preferencesRepository) {
                assertTrue(timerKeepScreenOnFlow.first())
                // The long-break-after value is converted with toLong so all four compare as Long.
                assertEquals(listOf(7L, 2L, 20L, 3L), listOf(pomodoroFocusTimeFlow.first(), pomodoroShortBreakTimeFlow.first(),
                                                            pomodoroLongBreakTimeFlow.first(), pomodoroLongBreakAfterFlow.first().toLong()))
            }
        }

        // The flag is set while a timer runs, again when its page comes back after another.
        activity.open(R.id.navigation_timer)
        activity.findViewById<View>(R.id.start_timer).performClick()
        settle()
        assertTrue(activity.keepsScreenOn())
        activity.open(R.id.navigation_chat)
        activity.open(R.id.navigation_timer)
        assertTrue(activity.keepsScreenOn())
        // Pressing timer_button ends the run; once settled, the flag is cleared.
        activity.findViewById<View>(R.id.timer_button).performClick()
        settle(2)
        assertFalse(activity.keepsScreenOn())
    }

    @Test
    fun blankOrNonPositiveInputRestoresStoredValue() {
        val activity = launchPastFirst().get()
        activity.open(R.id.navigation_settings)
        // Values before any change: 25, 5, 30 and 4.
        assertEquals(listOf("25", "5", "30", "4"), activity.texts())
        runBlocking {
            with(activity.preferencesRepository) {
                setPomodoroFocusTime(12)
                setPomodoroShortBreakTime(3)
                setPomodoroLongBreakTime(15)
                setPomodoroLongBreakAfter(2)
            }
        }
        // Settling lets the page show the values written directly to the repository.
        settle(2)
        // null skips typing, so the first round checks the shown values; every other input is
        // typed into all four fields and must leave them as stored.
        for (input in listOf(null, "", " ", "0", "000")) {
            input?.let { fields.forEach { activity.enter(it, input) } }
            assertEquals(listOf("12", "3", "15", "2"), activity.texts())
        }
        // The repository still holds 12 after every input.
        runBlocking { assertEquals(12L, activity.preferencesRepository.pomodoroFocusTimeFlow.first()) }
    }

    private fun MainActivity.texts() = fields.map { findViewById<TextView>(it).text.toString() }

    /** Focuses the field (it clears, the hint shows the stored value), types, then leaves it. */
    private fun MainActivity.enter(id: Int, text: String) {
        val field = findViewById<TextView>(id)
        // The field has to take focus; the clearing and hint behaviour hang on it.
        assertTrue(field.requestFocus())
        assertEquals("", field.text.toString())
        field.text = text
        field.clearFocus()
    }

    private fun MainActivity.keepsScreenOn() =
        window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @After
    fun forgetStatics() = AppDriver.forgetStatics()
}
