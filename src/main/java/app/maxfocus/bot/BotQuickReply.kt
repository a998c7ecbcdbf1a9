/*
 * Pairs optional quick-reply texts with a BotEvent and an optional type string.
 */
package app.maxfocus.bot

public class BotQuickReply(
    val text: List<String>? = null,
    val event: BotEvent? = null,
    val type: String? = null
) { }
