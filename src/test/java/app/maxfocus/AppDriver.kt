/*
 * Supplies the tests' common steps: launching MainActivity from the launcher intent, letting
 * background threads and the main looper catch up, opening pages, reading the activity's view
 * models, and clearing library singletons between tests. Every launch ends in settle, so callers
 * see a screen whose queued work has already run.
 */
package app.maxfocus

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.impl.WorkManagerImpl
import app.maxfocus.view.MainActivity
import app.maxfocus.viewmodel.ChatViewModel
import app.maxfocus.viewmodel.TasksViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.Picasso
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Shared steps of the tests: the app is launched as Android launches it (the manifest's
 * Application with its real component, then MainActivity from the launcher intent) and settles.
 */
object AppDriver {

    /**
     * Runs the main looper while background work (Room, DataStore, the Firestore stand-in) gets
     * real time on its own threads.
     */
    fun settle(rounds: Int = 12) = repeat(rounds) {
        // The sleep gives other threads real time, and idleFor then runs the main-looper tasks due
        // within 250 ms; the default 12 rounds give 300 ms of real time and 3 s of looper time.
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    fun launch(intent: Intent = launcherIntent()): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle() }

    /** A first launch that is then closed, so the next launch is a later one (timer page). */
    fun launchPastFirst(): ActivityController<MainActivity> {
        // The controller goes through pause, stop and destroy in the order Android uses, so the
        // first activity's lifecycle ends before the second one starts.
        launch().pause().stop().destroy()
        return launch()
    }

    /**
     * Robolectric keeps library statics across the tests of one JVM, where Android would start a
     * new process: the next Application would set Picasso's singleton again (which throws), and
     * WorkManager would keep the last Application's instance.
     */
    fun forgetStatics() {
        // Reflection clears the private static; set(null, null) targets a static field, so no
        // instance is needed.
        Picasso::class.java.getDeclaredField("singleton").run { isAccessible = true; set(null, null) }
        for (name in listOf("sDefaultInstance", "sDelegatedInstance"))
            WorkManagerImpl::class.java.getDeclaredField(name).run { isAccessible = true; set(null, null) }
    }

    /** Opens a page from the bottom navigation. */
    fun MainActivity.open(item: Int) {
        // Setting selectedItemId runs the navigation listener as a tap would; two rounds let the
        // page switch settle.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        settle(2)
    }

    fun launcherIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /**
     * ViewModelProvider on the activity returns the instance the activity itself holds, so tests
     * read the same state the screen shows.
     */
    val MainActivity.tasksViewModel: TasksViewModel
        get() = ViewModelProvider(this)[TasksViewModel::class.java]

    val MainActivity.chatViewModel: ChatViewModel
        get() = ViewModelProvider(this)[ChatViewModel::class.java]
}
