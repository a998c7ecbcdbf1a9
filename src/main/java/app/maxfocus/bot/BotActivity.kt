/*
 * Carries an optional activity name and its untyped arguments.
 */
package app.maxfocus.bot

public class BotActivity(
    val name: String? = null,
    val args: List<*>? = null
) {
    companion object {
        const val ADD_RECORD = "ADD_RECORD"
    }
}
