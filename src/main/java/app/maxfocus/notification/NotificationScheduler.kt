/*
 * Picks a daily reminder hour from the user's recent start events and keeps it as the pending
 * schedule record. schedule() first clears every schedule once a start event exists for today. It
 * then counts last week's start events by hour, replaces any schedules from tomorrow's midnight
 * onward with one at tomorrow's busiest hour, and returns the earliest stored timestamp.
 * Wall-clock times are turned into millis with a UTC offset here and read back with the UTC zone.
 */
package app.maxfocus.notification

import app.maxfocus.db.botevent.BotEventRecordDao

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

class NotificationScheduler(
    private val eventRecordDao: BotEventRecordDao,
    private val scheduleRecordDao: ScheduleRecordDao
) {

    fun schedule(): Long {
        val today = LocalDateTime.now()
            .truncatedTo(ChronoUnit.DAYS)
        val todayStart = today
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()
        val nextDayStart = today
            .plusDays(1)
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()

        if (
            eventRecordDao
                .getStartEventForInterval(todayStart, nextDayStart)
                .isNotEmpty()
        ) {
            scheduleRecordDao.deleteAllSchedules()
        }

        val lastWeekTaskStarts = eventRecordDao.getStartEventForInterval(
            LocalDateTime.now().minusDays(7).toInstant(ZoneOffset.UTC).toEpochMilli(),
            LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()
        )

        // Returning 0 tells the worker that there is nothing to show.
        if (lastWeekTaskStarts.isEmpty()) return 0

        val hours = IntArray(24)
        for (timestamp in lastWeekTaskStarts)
            hours[LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.of("UTC")).hour] += 1
        // A tie keeps the earlier hour, because only a strictly larger count replaces the current
        // pick; counts of 3 at hour 9 and 3 at hour 14 give 9.
        var mostUsedActivityHour = 0
        for (i in 0 until 24)
            mostUsedActivityHour = if (hours[i] > hours[mostUsedActivityHour]) i else mostUsedActivityHour

        val nextDay = LocalDateTime.now()
            .truncatedTo(ChronoUnit.DAYS)
            .plusDays(1)


        // Removing every row from tomorrow's midnight onward means repeated runs on one day leave
        // a single record for tomorrow.
        scheduleRecordDao.deleteSchedulesAfter(
            nextDay.toInstant(ZoneOffset.UTC).toEpochMilli()
        )

        scheduleRecordDao.addScheduleRecord(
            ScheduleRecord(
                timestamp = nextDay
                    .withHour(mostUsedActivityHour)
                    .toInstant(ZoneOffset.UTC)
                    .toEpochMilli(),
                status = 0
            )
        )
        // With no start event today, older rows survive, so this can return a time that has
        // already passed.
        return scheduleRecordDao.getNextScheduleTimestamp()
    }
}
