/*
 * Gives an hour-and-minute pattern that follows the device's 12- or 24-hour setting, for example
 * "13:05" versus "1:05 PM".
 */
package app.maxfocus.utils

import android.content.Context
import android.text.format.DateFormat

class DateTimePattern {
    companion object {
        const val TIME_PATTERN_12H = "h:mm a"
        const val TIME_PATTERN_24H = "H:mm"

        fun getTimePattern(context: Context): String {
            return if (DateFormat.is24HourFormat(context)) TIME_PATTERN_24H else TIME_PATTERN_12H
        }
    }

}
