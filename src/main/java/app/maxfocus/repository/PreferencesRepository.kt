/*
 * Stores a handful of app settings in a Preferences DataStore: a screen-on flag, a first-launch
 * flag, a chat start event string and four pomodoro values. Each setting is read through its own
 * Flow, which maps every DataStore snapshot to one value and falls back to a default. Each setting
 * is written through a suspend setter that runs one edit transaction. The only shared state is the
 * injected DataStore, so a write makes active collectors of these flows receive the new snapshot.
 */
package app.maxfocus.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PreferencesRepository(private val dataStore: DataStore<Preferences>) {
    /**
     * The strings passed to each key factory are the names saved on disk, so changing one makes
     * previously saved values unreachable and the matching flow falls back to its default.
     */
    object PreferencesKeys {
        val TIMER_KEEP_SCREEN_ON_KEY = booleanPreferencesKey("timer_keep_screen_on_key")
        val CHAT_START_EVENT_KEY = stringPreferencesKey("chat_start_event")
        val FIRST_LAUNCH_KEY = booleanPreferencesKey("first_launch_key")
        val POMODORO_FOCUS_TIME_KEY = longPreferencesKey("pomodoro_focus_time")
        val POMODORO_SHORT_BREAK_TIME_KEY = longPreferencesKey("pomodoro_short_break_time")
        val POMODORO_LONG_BREAK_TIME_KEY = longPreferencesKey("pomodoro_long_break_time")
        val POMODORO_LONG_BREAK_AFTER_KEY = intPreferencesKey("pomodoro_long_break_after")
    }

    /**
     * Defaults are only substituted at read time when a key is absent and are never written back
     * to the store.
     */
    object DefaultValue {
        const val TIMER_KEEP_SCREEN_ON = false
        const val FIRST_LAUNCH = true
        const val POMODORO_LONG_BREAK_AFTER = 4
        const val POMODORO_FOCUS_TIME: Long = 25
        const val POMODORO_SHORT_BREAK_TIME: Long = 5
        const val POMODORO_LONG_BREAK_TIME: Long = 30
    }

    /**
     * When the key has never been set, the nullable String's toString yields the literal text
     * "null", not null or an empty string.
     */
    val chatStartEventFlow: Flow<String> = dataStore.data
        .cancellable()
        .catch {
            // A read failure is turned into an empty snapshot, so the map step yields the
            // defaults. The flow then completes and stops following later edits.
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                // Any other exception is rethrown and reaches the collector.
                throw it
            }
        }
        .map { it[PreferencesKeys.CHAT_START_EVENT_KEY].toString() }

    val timerKeepScreenOnFlow: Flow<Boolean> = dataStore.data
        .catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map {
            // Stays false until setTimerKeepScreenOn(true) has been persisted.
            it[PreferencesKeys.TIMER_KEEP_SCREEN_ON_KEY]
                ?: DefaultValue.TIMER_KEEP_SCREEN_ON
        }

    /**
     * Reports true for a fresh install until setFirstLaunch(false) is stored.
     */
    val firstLaunchFlow: Flow<Boolean> = dataStore.data
        .catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { it[PreferencesKeys.FIRST_LAUNCH_KEY] ?: DefaultValue.FIRST_LAUNCH }

    val pomodoroFocusTimeFlow: Flow<Long> = dataStore.data
        .catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { it[PreferencesKeys.POMODORO_FOCUS_TIME_KEY] ?: DefaultValue.POMODORO_FOCUS_TIME }

    val pomodoroShortBreakTimeFlow: Flow<Long> = dataStore.data
        .catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }.map {
            it[PreferencesKeys.POMODORO_SHORT_BREAK_TIME_KEY] ?: DefaultValue.POMODORO_SHORT_BREAK_TIME
        }

    val pomodoroLongBreakTimeFlow: Flow<Long> = dataStore.data
        .catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }.map {
            it[PreferencesKeys.POMODORO_LONG_BREAK_TIME_KEY] ?: DefaultValue.POMODORO_LONG_BREAK_TIME
        }

    /**
     * This setting uses an Int key while the three durations use Long keys. The setter must write
     * the same type as the key it uses.
     */
    val pomodoroLongBreakAfterFlow: Flow<Int> = dataStore.data
        .catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map {
            (it[PreferencesKeys.POMODORO_LONG_BREAK_AFTER_KEY] ?: DefaultValue.POMODORO_LONG_BREAK_AFTER)
        }

    /**
     * edit applies the change atomically and suspends until it is written. If the write throws,
     * the exception reaches the caller and the stored value stays unchanged.
     */
    suspend fun setPomodoroLongBreakTime(minutes: Long) {
        dataStore.edit {
            it[PreferencesKeys.POMODORO_LONG_BREAK_TIME_KEY] = minutes
        }
    }

    suspend fun setPomodoroShortBreakTime(minutes: Long) {
        dataStore.edit {
            it[PreferencesKeys.POMODORO_SHORT_BREAK_TIME_KEY] = minutes
        }
    }

    suspend fun setPomodoroLongBreakAfter(times: Int) {
        dataStore.edit {
            it[PreferencesKeys.POMODORO_LONG_BREAK_AFTER_KEY] = times
        }
    }

    suspend fun setPomodoroFocusTime(minutes: Long) {
        dataStore.edit {
            it[PreferencesKeys.POMODORO_FOCUS_TIME_KEY] = minutes
        }
    }

    suspend fun setFirstLaunch(flag: Boolean) {
        dataStore.edit {
            it[PreferencesKeys.FIRST_LAUNCH_KEY] = flag
        }
    }

    /**
     * Any string, including an empty one, is stored as given and comes back unchanged through
     * chatStartEventFlow.
     */
    suspend fun setChatStartEvent(event: String) {
        dataStore.edit {
            it[PreferencesKeys.CHAT_START_EVENT_KEY] = event
        }
    }

    suspend fun setTimerKeepScreenOn(flag: Boolean) {
        dataStore.edit {
            it[PreferencesKeys.TIMER_KEEP_SCREEN_ON_KEY] = flag
        }
    }
}
