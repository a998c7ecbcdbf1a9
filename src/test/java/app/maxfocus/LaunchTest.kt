/*
 * Drives the app under Robolectric through launches and checks which pager page opens, the toolbar
 * title and the stored preference state. Each test launches through AppDriver, advances pending
 * work with settle, and then reads views through private extension properties that find the pager,
 * toolbar and bottom navigation by id. The first-launch test checks that the chat plays its
 * greeting and that the first-launch flag is cleared. The corrupt-file test writes garbage to the
 * DataStore file and seeds old SharedPreferences before launching. forgetStatics runs after every
 * test, so each launch starts from the statics AppDriver resets.
 */
package app.maxfocus

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.viewpager2.widget.ViewPager2
import app.maxfocus.AppDriver.launch
import app.maxfocus.AppDriver.launchPastFirst
import app.maxfocus.AppDriver.settle
import app.maxfocus.view.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which page a launch opens, the bottom navigation and the timer page's add-record menu item. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun firstLaunchOpensChatAndPlaysFirstLaunch() {
        val activity = launch().get()
        // settle(40) gives the chat greeting time to play out before its text is searched; the
        // later tests need only a few steps.
        settle(40)
        // Page index 1 is the chat page; the navigation test below maps index 0 to Timer, 1 to
        // Chat, 2 to Report and 3 to Settings.
        assertEquals(1, activity.pager.currentItem)
        assertEquals("Chat", activity.appBar.title)
        assertTrue(activity.shows("Hi! I'm your focus assistant."))
        runBlocking {
            // first() inside runBlocking takes the current stored value. The recorded chat start
            // event is "LAUNCH", and firstLaunch is now false, so the next launch counts as a
            // later one.
            assertEquals("LAUNCH", activity.preferencesRepository.chatStartEventFlow.first())
            assertFalse(activity.preferencesRepository.firstLaunchFlow.first())
        }
    }

    @Test
    fun laterLaunchOpensTimerAndNavigationSwitchesPages() {
        val activity = launchPastFirst().get()
        assertEquals(0, activity.pager.currentItem)
        assertEquals("Timer", activity.appBar.title)
        // The pairs follow pager order starting after Timer, so item i should land on page (i + 1)
        // % 4: Chat 1, Report 2, Settings 3, and Timer wraps to 0.
        listOf(R.id.navigation_chat to "Chat", R.id.navigation_report to "Report",
               R.id.navigation_settings to "Settings", R.id.navigation_timer to "Timer")
            .forEachIndexed { i, (id, title) ->
                activity.nav.selectedItemId = id
                settle(2)
                assertEquals((i + 1) % 4, activity.pager.currentItem)
                assertEquals(title, activity.appBar.title)
                // The add-record item is visible only on the timer page; if findItem returns null,
                // the == true check counts the item as not visible.
                assertEquals(id == R.id.navigation_timer, activity.appBar.menu.findItem(R.id.add_record)?.isVisible == true)
            }
    }

    /**
     * A corrupt preferences file reads as empty preferences, into which the old SharedPreferences
     * of the same name migrate: the saved flag makes this a later launch, unsaved values default.
     */
    @Test
    fun corruptPreferencesReadAsEmptyAndOldSettingsMigrate() {
        val app = RuntimeEnvironment.getApplication()
        // preferencesDataStoreFile gives the path the "user_preferences" DataStore reads, so plain
        // text there cannot be parsed; the parent directory has to exist before writeText.
        app.preferencesDataStoreFile("user_preferences").run {
            parentFile!!.mkdirs()
            writeText("not a preferences file")
        }
        // commit writes synchronously, so the old values are on disk before the launch reads them.
        app.getSharedPreferences("user_preferences", 0).edit()
            .putBoolean("first_launch_key", false).putLong("pomodoro_focus_time", 50).commit()
        val activity = launch().get()
        // Opening on page 0 (Timer) shows that the migrated first_launch_key of false was taken as
        // a later launch.
        assertEquals(0, activity.pager.currentItem)
        runBlocking {
            assertEquals(50L, activity.preferencesRepository.pomodoroFocusTimeFlow.first())
            // 5 is the short break default, because the old preferences held no value for it.
            assertEquals(5L, activity.preferencesRepository.pomodoroShortBreakTimeFlow.first())
        }
    }

    @After
    fun forgetStatics() = AppDriver.forgetStatics()

    private val MainActivity.pager get() = findViewById<ViewPager2>(R.id.pager)
    private val MainActivity.appBar get() = findViewById<MaterialToolbar>(R.id.app_bar)
    private val MainActivity.nav get() = findViewById<BottomNavigationView>(R.id.bottom_navigation)

    private fun MainActivity.shows(text: String): Boolean {
        // A TextView matches on exact text only while isShown, which requires it and its ancestors
        // to be visible. A ViewGroup matches if any child does, so the search walks the whole tree
        // from the decor view.
        fun View.has(): Boolean = (this is TextView && this.text.toString() == text && isShown) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).has() })
        return window.decorView.has()
    }
}
