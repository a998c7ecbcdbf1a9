/*
 * Holds the optional parts BotModel returns for one event key.
 */
package app.maxfocus.bot

public class BotState(
    val messages: List<BotMessage>? = null,
    val quickReplies: List<BotQuickReply>? = null,
    val textReply: BotEvent? = null,
    val activity: String? = null,
    val startEvent: String? = null
) { }
