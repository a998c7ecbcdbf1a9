/*
 * Looks up a notification's title choices, text choices, bot event and analytics event by type
 * key; each getter returns null when the map has no entry for that type.
 */
package app.maxfocus.notification

import app.maxfocus.bot.BotAnalyticsEvent
import app.maxfocus.bot.BotEvent

class Notification(private val content: HashMap<String, NotificationContent>) {
    fun getAnalyticsEvent(type: String): BotAnalyticsEvent? = content[type]?.analyticsEvent
    fun getBotEvent(type: String): BotEvent? = content[type]?.botEvent
    fun getText(type: String): Array<String>? = content[type]?.text
    fun getTitle(type: String): Array<String>? = content[type]?.title
}
