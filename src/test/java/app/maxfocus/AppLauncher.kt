/*
 * Launches the app twice in one test. After each launch it lets background threads and the looper
 * run, draws the window's decor view into a bitmap and saves it as a PNG.
 */
package app.maxfocus

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.maxfocus.view.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric (`mvn -B test -Dtest=AppLauncher`): Robolectric creates the
 * Application named in the manifest, then MainActivity is launched from the launcher intent, as
 * Android does. Each launch settles and its screen is written as a PNG under target/. The first
 * launch of a fresh install opens the chat page; the second, as every later start, the timer page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppLauncher {

    @Test
    fun start() {
        // Order matters: the second launch runs on the same app data as the first, so it opens as
        // a later start.
        launch("target/start-first-launch.png")
        launch("target/start.png")
    }

    private fun launch(path: String) {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Background work (database, preferences) runs on real threads: give it real time while
        // the main looper's clock moves on.
        repeat(40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        val root = controller.get().window.decorView
        // The decor view is laid out by now; createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect.
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${File(path).absolutePath}")
        controller.pause().stop().destroy()
    }
}
