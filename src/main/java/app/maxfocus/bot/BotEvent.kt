/*
 * Describes a bot event by name, with optional arguments for an activity and messages plus
 * analytics events. The companion constants are the event names, and BotLogic builds instances
 * from them.
 */
package app.maxfocus.bot

public class BotEvent(
    val name: String? = null,
    var activityArgs: List<*>? = null,
    var messagesArgs: List<String>? = null,
    var analyticsEvents: List<BotAnalyticsEvent>? = null
) {
    companion object Events {
        const val FIRST_LAUNCH = "FIRST_LAUNCH"
        /**
         * LAUNCH's value is "START". Every other constant here has a value equal to its own name.
         */
        const val LAUNCH = "START"
        const val DEFAULT = "DEFAULT"
        const val ADD_RECORD = "ADD_RECORD"

        // advice
        const val ADVICE_TASK_LIST = "ADVICE_TASK_LIST"
        const val ADVICE_NO_DISTRACTION = "ADVICE_NO_DISTRACTION"
        const val ADVICE_NO_INTERNET = "ADVICE_NO_INTERNET"
        const val ADVICE_ANXIETY = "ADVICE_ANXIETY"
        const val ADVICE_5MIN_BREAK = "ADVICE_5MIN_BREAK"
        const val ADVICE_RULE_135 = "ADVICE_RULE_135"
        const val ADVICE_RULE_3 = "ADVICE_RULE_3"
        const val ADVICE_POMODORO = "ADVICE_POMODORO"
        const val ADVICE_MORNING_FROG = "ADVICE_MORNING_FROG"
        const val ADVICE_EVENING_PREPARATION = "ADVICE_EVENING_PREPARATION"
    }
}
