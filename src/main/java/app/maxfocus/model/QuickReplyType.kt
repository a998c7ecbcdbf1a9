package app.maxfocus.model

/**
 * Kinds of quick reply that a QuickReplyModel can carry.
 */
enum class QuickReplyType {
    REGULAR,
    HIGHLIGHTED,
    MISSED_INTERVALS
}
