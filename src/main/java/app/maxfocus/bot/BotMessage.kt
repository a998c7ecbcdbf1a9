/*
 * Holds optional message texts and a mutable variant index, starting at zero.
 */
package app.maxfocus.bot

public class BotMessage(
    val message: List<String>? = null,
    var variantIndex: Int = 0
) { }
