package app.maxfocus.model

/**
 * Who a chat item belongs to: the user or the bot.
 */
enum class ChatItemType {
    USER,
    BOT
}
