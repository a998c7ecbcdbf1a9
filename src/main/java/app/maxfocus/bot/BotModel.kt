/*
 * Looks up the bot's per-event state by event name and exposes its messages, quick replies, text
 * reply, activity and start event. Each getter returns null when the key is absent or that field
 * is unset.
 */
package app.maxfocus.bot

public class BotModel(
    private val model: HashMap<String, BotState>
) {
    public fun getModelSize(): Int {
        return model.size
    }

    public fun getMessages(event: String): List<BotMessage>? {
        return model[event]?.messages
    }

    public fun getQuickReplies(event: String): List<BotQuickReply>? {
        return model[event]?.quickReplies
    }

    public fun getTextReplyEvent(event: String): BotEvent? {
        return model[event]?.textReply
    }

    public fun getActivity(event: String): String? {
        return model[event]?.activity
    }

    public fun getStartEvent(event: String): String? {
        return model[event]?.startEvent
    }
}
