/*
 * Holds an optional, mutable analytics event name and value.
 */
package app.maxfocus.bot

public class BotAnalyticsEvent(
    var name: String? = null,
    var value: String? = null
) { }
