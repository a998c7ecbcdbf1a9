/*
 * Vibrates with a timing pattern. On Android 12 (S) and above it uses VibratorManager's default
 * vibrator, and on older versions the Vibrator service. The constructor fetches only the service
 * the running version uses, and vibrate goes through the same version check, so exactly one of the
 * two fields is used.
 */
package app.maxfocus.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class PatternVibrator(context: Context) {
    private var vibrator: Vibrator? = null
    private var vibratorManager: VibratorManager? = null
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (vibratorManager == null)
                vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        }
        else if (vibrator == null) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }
    fun vibrate(pattern: LongArray = defaultPattern) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibratorManager?.defaultVibrator?.vibrate(VibrationEffect.createWaveform(pattern, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(pattern, VibrationEffect.DEFAULT_AMPLITUDE)
        }
    }

    companion object {
        /**
         * Waveform timings alternate between off and on, starting with off: wait 200 ms, then
         * vibrate for 600 ms.
         */
        val defaultPattern = longArrayOf(200L, 600L)
    }
}
