/*
 * Loads the missed intervals from today's midnight to now and passes only the first result to the
 * fragment's handler.
 */
package app.maxfocus.view

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

suspend fun EditTaskFragment.observeMissedIntervals() {
    // Local wall-clock times are read as UTC, so these millis encode clock time, not the true
    // instant.
    val missedIntervals = tasksViewModel.getMissedIntervalsForPeriod(
        LocalDateTime.now()
            .truncatedTo(ChronoUnit.DAYS) // truncates the time portion
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli(),
        LocalDateTime.now()
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()
    )
    missedIntervals.observe(
        viewLifecycleOwner
    ) {
        missedIntervalsForPeriodObserver(it)
        // Only the first emission is needed
        missedIntervals.removeObservers(viewLifecycleOwner)
    }
}
