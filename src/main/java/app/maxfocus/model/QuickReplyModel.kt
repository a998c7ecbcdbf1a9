package app.maxfocus.model

import app.maxfocus.bot.BotEvent

/**
 * One quick reply: its kind, a mutable id, optional text and an optional bot event.
 */
data class QuickReplyModel(
    val type: QuickReplyType,
    var id: Int,
    var text: String? = null,
    var event: BotEvent? = null,
)
