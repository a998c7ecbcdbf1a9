/*
 * Chooses the bot event for the first launch signal an instance receives, and remembers every
 * signal passed in. A first FIRST_LAUNCH yields the first-launch event, while a first LAUNCH
 * yields either a random advice or the plain launch event.
 */
package app.maxfocus.bot

public class BotLogic {

    /**
     * Holds every event ever passed in, in call order. It is never cleared, so its size tells
     * whether this is the first call.
     */
    private val events: MutableList<Events> = mutableListOf()

    enum class Events {
        FIRST_LAUNCH,
        LAUNCH
    }

    public fun getBotEvent(event: Events): BotEvent? {
        events.add(event)

        if (events.size == 1) {
            when (events[0]) {
                Events.FIRST_LAUNCH -> {
                    return BotEvent(BotEvent.FIRST_LAUNCH)
                }
                Events.LAUNCH -> {
                    // Math.random lies in [0, 1), so about 40% of first launches get advice. For
                    // example, 0.75 picks an advice, while 0.3 falls through to the plain LAUNCH
                    // event.
                    val random = Math.random()
                    if (random > 0.6) {
                        val advices = listOf(
                            BotEvent.ADVICE_TASK_LIST,
                            BotEvent.ADVICE_NO_DISTRACTION,
                            BotEvent.ADVICE_NO_INTERNET,
                            BotEvent.ADVICE_ANXIETY,
                            BotEvent.ADVICE_5MIN_BREAK,
                            BotEvent.ADVICE_RULE_135,
                            BotEvent.ADVICE_RULE_3,
                            BotEvent.ADVICE_POMODORO,
                            BotEvent.ADVICE_MORNING_FROG,
                            BotEvent.ADVICE_EVENING_PREPARATION,
                        )
                        // Each of the ten advice names has an equal chance.
                        return BotEvent(advices[advices.indices.random()])
                    }
                }
            }
        } else if (events.contains(Events.FIRST_LAUNCH) ||
            events.contains(Events.LAUNCH)
        ) {
            // Both enum values hit this branch, so every call after the first returns null.
            return null
        }

        // This line is reached only when the first event is LAUNCH and the random value is at most
        // 0.6.
        return BotEvent(BotEvent.LAUNCH)
    }
}
