/*
 * Holds an optional active flag and the BotEvent for a text reply.
 */
package app.maxfocus.bot

public class BotTextReply(
    val active: Boolean? = null,
    val event: BotEvent? = null
) { }
