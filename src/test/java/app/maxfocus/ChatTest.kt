/*
 * Drives the chat page through MainActivity's views. It reads bubbles from the chat RecyclerView
 * and chips from the quick-reply group, and sends typed text through the text field's end icon.
 * settleUntil polls a condition between settle rounds, so each step waits only as long as the bot
 * needs, and reply plays an event straight through ChatViewModel. The tests cover the first-launch
 * script, text and chip replies, the unread badge, fallback to DEFAULT's replies, variant cycling
 * and a missing script.
 */
package app.maxfocus

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.maxfocus.AppDriver.chatViewModel
import app.maxfocus.AppDriver.launch
import app.maxfocus.AppDriver.settle
import app.maxfocus.bot.BotEvent
import app.maxfocus.view.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The chat coach plays the bot script (src/main/resources/firestore/38.json). */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun coachPlaysScriptAnswersRepliesAndBadgesUnread() {
        // First launch: FIRST_LAUNCH's messages come behind the typing dots, then its chips.
        val first = Robolectric.buildActivity(MainActivity::class.java, AppDriver.launcherIntent()).setup()
        val activity = first.get()
        var sawTyping = false
        settleUntil {
            // The flag latches: once the dots have been seen before the third message, later
            // rounds cannot clear it.
            sawTyping = sawTyping || activity.typing.isVisible && activity.messages().size < 3
            activity.chips().size == 2 && !activity.typing.isVisible
        }
        assertTrue(sawTyping)
        assertEquals(listOf("Show me a tip", "OK, got it"), activity.chips().map { it.text.toString() })

        // The text reply: the send icon shows only for text; sending posts the user's message
        // (FIRST_LAUNCH has no text-reply event, so its chips stay).
        val wrapper = activity.requireViewById<TextInputLayout>(R.id.text_reply_wrapper)
        assertFalse(wrapper.isEndIconVisible)
        activity.type("I'm ready")
        assertTrue(wrapper.isEndIconVisible)
        activity.send()
        // A single 50 ms frame lets the post land without a full settle.
        frame()
        assertEquals("I'm ready", activity.messages().last())
        assertEquals(2, activity.chips().size)
        assertEquals("", activity.requireViewById<TextView>(R.id.text_reply).text.toString())

        // A quick reply: the chips and the field go at once, the user's choice is posted and the
        // bot answers with the chip's event (ADVICE_POMODORO) and its quick replies.
        activity.chips().first().performClick()
        assertTrue(activity.chips().isEmpty())
        assertFalse(activity.requireViewById<View>(R.id.text_reply).isVisible)
        settleUntil { activity.chips().isNotEmpty() && !activity.typing.isVisible }
        // The last three bubbles are the typed text, the chosen chip's text and the bot's tip;
        // take(2) drops the tip.
        assertEquals(listOf("I'm ready", "Show me a tip"), activity.messages().takeLast(3).take(2))
        assertTrue(activity.messages().last().startsWith("Tip: try the Pomodoro technique"))
        assertEquals(listOf("Another tip", "Thanks!"), activity.chips().map { it.text.toString() })
        first.pause().stop().destroy()

        // A later launch opens the timer page: the bot's messages arrive unseen and count on the
        // chat tab's badge; opening the chat shows them and clears the badge.
        val later = launch().get()
        val navigation = later.requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        settleUntil { navigation.getBadge(R.id.navigation_chat) != null }
        // settleUntil gives up silently after its rounds, so the !! fails here if the badge never
        // appeared.
        val unread = navigation.getBadge(R.id.navigation_chat)!!.number
        assertTrue(unread > 0)
        navigation.selectedItemId = R.id.navigation_chat
        settle(4)
        // Once the chat opens, the adapter holds exactly as many items as the badge counted.
        assertEquals(unread, later.count())
        assertNull(navigation.getBadge(R.id.navigation_chat))
    }

    @Test
    fun repliesFallBackToDefaultAndVariantsCycle() {
        val activity = launch().get()
        settleUntil { activity.chips().size == 2 && !activity.typing.isVisible }

        // START has no quick replies of its own: DEFAULT's are offered. An event the script
        // lacks says nothing and offers them too.
        for (name in listOf(BotEvent.LAUNCH, "NOT_IN_SCRIPT")) {
            val before = activity.count()
            activity.reply(name)
            // LAUNCH adds its two messages; an unknown event adds none.
            assertEquals(if (name == BotEvent.LAUNCH) 2 else 0, activity.count() - before)
            assertTrue(activity.chips().any { it.text == "Add a record" })
            assertTrue(activity.chips().any { it.text == "Give me a tip" || it.text == "Any advice?" })
        }

        // Each repeat of an event shows its message's next variant, wrapping after the last.
        val said = (1..3).map {
            activity.reply(BotEvent.DEFAULT)
            activity.messages().last()
        }
        assertEquals(setOf("What would you like to do next?", "How can I help?"), said.toSet())
        assertNotEquals(said[0], said[1])
        assertEquals(said[0], said[2])

        // DEFAULT's text-reply event answers a typed reply as a chip's event does, and a reply
        // repeated in a row, typed or chosen, is answered again.
        repeat(2) {
            assertTrue(activity.requireViewById<View>(R.id.text_reply).isVisible)
            activity.type("Could you nudge me at noon?")
            activity.send()
            assertTrue(activity.chips().isEmpty())
            assertFalse(activity.requireViewById<View>(R.id.text_reply).isVisible)
            settleUntil { activity.chips().isNotEmpty() && !activity.typing.isVisible }
            assertEquals("Could you nudge me at noon?", activity.messages().takeLast(2).first())
            assertTrue(activity.messages().last() in said)
        }
        // Two clicks in a row on the same chip each get the same answer.
        repeat(2) {
            activity.chips().first { it.text == "I'm starting a focus interval" }.performClick()
            settleUntil { activity.chips().isNotEmpty() && !activity.typing.isVisible }
            assertEquals("Good luck! Start the timer on the Timer page and stay with it.", activity.messages().last())
        }
    }

    @Test
    fun emptyScriptShowsTheFailure() {
        // A missing collection reaches the app as an empty one: no model, so no event plays.
        val script = java.io.File(javaClass.classLoader!!.getResource("firestore/38.json").toURI())
        val hidden = java.io.File(script.path + ".hidden")
        assertTrue(script.renameTo(hidden))
        try {
            val activity = launch().get()
            assertTrue(activity.requireViewById<View>(R.id.bot_loading_failure).isVisible)
            assertFalse(activity.requireViewById<View>(R.id.bot_loading_progress).isVisible)
            assertTrue(activity.messages().isEmpty() && activity.chips().isEmpty())
        } finally {
            // The finally block restores the file even when an assertion fails, so later tests in
            // this JVM still find the script.
            hidden.renameTo(script)
        }
    }

    /**
     * Runs after each test, so the next launch in this JVM can build its Application again.
     */
    @After
    fun forgetStatics() = AppDriver.forgetStatics()

    private val MainActivity.typing: View get() = requireViewById(R.id.bot_is_typing)

    private fun MainActivity.messages(): List<String> =
        requireViewById<RecyclerView>(R.id.chat).children.mapNotNull {
            it.findViewById<TextView>(R.id.tv_chat_item_message_text)?.text?.toString()
        }.toList()

    private fun MainActivity.type(text: String) {
        requireViewById<TextView>(R.id.text_reply).text = text
    }

    private fun MainActivity.send() =
        requireViewById<View>(R.id.text_reply_wrapper).requireViewById<View>(com.google.android.material.R.id.text_input_end_icon)
            .performClick()

    /**
     * Counts every adapter item, including rows not laid out, unlike messages().
     */
    private fun MainActivity.count() = requireViewById<RecyclerView>(R.id.chat).adapter!!.itemCount

    private fun MainActivity.chips(): List<Chip> =
        requireViewById<ChipGroup>(R.id.quick_reply).children.filterIsInstance<Chip>().toList()

    /** Plays a bot event and waits until its quick replies have replaced the former ones. */
    private fun MainActivity.reply(event: String) {
        val former = chips()
        // The event goes straight to ChatViewModel, skipping the chips and the text field.
        chatViewModel.getBotReply(BotEvent(event))
        // Chips are compared as views, so new chips count as replacements even when their texts
        // repeat the former ones.
        settleUntil { !typing.isVisible && chips().isNotEmpty() && chips().none { it in former } }
    }

    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun settleUntil(rounds: Int = 40, done: () -> Boolean) {
        // Returns as soon as done holds. After the last round it returns quietly and leaves the
        // failure to the caller's assertions. 40 rounds allow about 1 s of real time and 10 s of
        // looper time.
        for (i in 1..rounds) if (done()) return else settle(1)
    }
}
