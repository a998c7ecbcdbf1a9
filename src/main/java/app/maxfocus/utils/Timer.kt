package app.maxfocus.utils

import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable

import java.time.Duration
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

/**
 * Without preferences it runs as a stopwatch up to MAX_DURATION_HOURS; with preferences it counts
 * down each phase and chains the next one.
 */
class Timer {
    var pomodoroFocusCount = 0
    private var pomodoroPreferences: PomodoroPreferences? = null

    val timeString = MutableStateFlow("")
    val pomodoroPhase = MutableStateFlow<PomodoroPhase?>(null)

    private var timer: CountDownTimer? = null

    fun cancel() {
        timer?.cancel()
    }

    fun start(pomodoroOptions: PomodoroPreferences? = null) {
        val timer = initTimer(pomodoroOptions)
        this.timer = timer
        timer.start()
    }

    private fun initTimer(
        preferences: PomodoroPreferences? = null,
        previousTime: Long = 0
    ): CountDownTimer {
        pomodoroPreferences = preferences
        // Phase lengths are read as minutes, e.g. focusTime 25 gives 1,500,000 ms.
        val timerMaxDuration = preferences?.let {
            Duration.ofMinutes(
                when (preferences.phase) {
                    PomodoroPhase.FOCUS -> preferences.focusTime
                    PomodoroPhase.SHORT_BREAK -> preferences.shortBreakTime
                    PomodoroPhase.LONG_BREAK -> preferences.longBreakTime
                }
            )
        }
            ?: Duration.ofHours(MAX_DURATION_HOURS) // Use a max duration of MAX_DURATION_HOURS if there are no pomodoro options
        val timerDuration = timerMaxDuration.toMillis()

        pomodoroPhase.value = preferences?.phase

        // Ticks every second; previousTime is subtracted from the length, and start always passes
        // 0.
        return object : CountDownTimer(timerDuration - previousTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The stopwatch shows elapsed time as length minus remaining, e.g. 86,400,000 −
                // 86,340,000 = 60,000 ms.
                val time = preferences?.let {
                    // Show the remaining time
                    millisUntilFinished
                } // Show the elapsed time
                    ?: (timerDuration - millisUntilFinished)


                timeString.value = getTimeString(time)
            }

            override fun onFinish() {
                // The stopwatch just stops at its limit; only pomodoro phases roll over.
                preferences?.let {
                    preferences.phase = when (preferences.phase) {
                        // With longBreakAfter 4, focus sessions 1–3 end in short breaks and the
                        // 4th in a long one.
                        PomodoroPhase.FOCUS ->
                            if (pomodoroFocusCount < (preferences.longBreakAfter - 1)) {
                                // There have been less than [preferences.longBreakAfter]
                                // focus sessions since the last long break
                                // => Take a short break
                                pomodoroFocusCount++
                                PomodoroPhase.SHORT_BREAK
                            } else {
                                // There have been [preferences.longBreakAfter] focus sessions
                                // since the last long break
                                // => Take a long break
                                pomodoroFocusCount = 0
                                PomodoroPhase.LONG_BREAK
                            }
                        // Take a focus session.
                        PomodoroPhase.SHORT_BREAK, PomodoroPhase.LONG_BREAK -> PomodoroPhase.FOCUS
                    }

                    // phase is changed on the caller's object, and start replaces the finished
                    // timer with the next phase's.
                    this@Timer.start(pomodoroOptions = preferences)
                }
            }
        }
    }

    /**
     * Example: 3,723,000 ms gives "1:02:03" as a stopwatch and "02:03" in pomodoro mode, chosen by
     * the last preferences given to initTimer.
     */
    internal fun getTimeString(
        time: Long) = TimeUnit.MILLISECONDS.run {
        val hours = toHours(time)
        val minutes = toMinutes(time) % TimeUnit.HOURS.toMinutes(1)
        val seconds = toSeconds(time) % TimeUnit.MINUTES.toSeconds(1)


        if (pomodoroPreferences != null) {
            // Pomodoro timer => Don't report hours
            // Report remaining time => Don't report milliseconds
            String.format("%02d:%02d", minutes, seconds)
        } else {
            // Report elapsed time => Report hours
            String.format("%01d:%02d:%02d", hours, minutes, seconds)
        }
    }

    @Parcelize
    class PomodoroPreferences(
        val focusTime: Long, val shortBreakTime: Long, val longBreakTime: Long,
        val longBreakAfter: Int, var phase: PomodoroPhase
    ): Parcelable

    @Parcelize
    enum class PomodoroPhase: Parcelable {
        FOCUS, SHORT_BREAK, LONG_BREAK
    }

    companion object {
        const val MAX_DURATION_HOURS = 24L // The max duration of the timer/stopwatch
    }
}
