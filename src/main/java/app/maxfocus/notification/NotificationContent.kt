/*
 * Holds one notification type's optional title and text choices plus its bot and analytics events.
 */
package app.maxfocus.notification

import app.maxfocus.bot.BotAnalyticsEvent
import app.maxfocus.bot.BotEvent

class NotificationContent(
    val title: Array<String>?,
    val text: Array<String>?,
    val botEvent: BotEvent,
    val analyticsEvent: BotAnalyticsEvent
)
