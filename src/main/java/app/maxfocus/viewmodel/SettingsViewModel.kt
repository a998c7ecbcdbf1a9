/*
 * Connects the settings screen to stored preferences. Each setting is read as LiveData built from
 * a repository flow and written through a matching suspend setter. Saved changes then reach
 * observers through those flows.
 */
package app.maxfocus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.maxfocus.repository.PreferencesRepository

class SettingsViewModel(private val preferencesRepository: PreferencesRepository) :
    ViewModel() {

    /**
     * Each LiveData collects its flow only while it has active observers.
     */
    val timerKeepScreenOn = preferencesRepository.timerKeepScreenOnFlow.asLiveData()
    val pomodoroFocusTime = preferencesRepository.pomodoroFocusTimeFlow.asLiveData()
    val pomodoroShortBreakTime = preferencesRepository.pomodoroShortBreakTimeFlow.asLiveData()
    val pomodoroLongBreakTime = preferencesRepository.pomodoroLongBreakTimeFlow.asLiveData()
    val pomodoroLongBreakAfter = preferencesRepository.pomodoroLongBreakAfterFlow.asLiveData()

    /**
     * These setters suspend, so they must be called from a coroutine. Values pass to the
     * repository without any range check here.
     */
    suspend fun setTimerKeepScreenOn(keepScreenOn: Boolean) {
        preferencesRepository.setTimerKeepScreenOn(keepScreenOn)
    }

    suspend fun setPomodoroFocusTime(minutes: Long) {
        preferencesRepository.setPomodoroFocusTime(minutes)
    }
    suspend fun setPomodoroShortBreakTime(minutes: Long) {
        preferencesRepository.setPomodoroShortBreakTime(minutes)
    }   
    suspend fun setPomodoroLongBreakTime(minutes: Long) {
        preferencesRepository.setPomodoroLongBreakTime(minutes)
    }
    /**
     * Takes a count as an Int, unlike the time setters, which take minutes as Long.
     */
    suspend fun setPomodoroLongBreakAfter(times: Int) {
        preferencesRepository.setPomodoroLongBreakAfter(times)
    }
}
