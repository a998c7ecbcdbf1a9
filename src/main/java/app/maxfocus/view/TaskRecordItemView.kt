/*
 * Renders one recorded work interval as a list row. setData stores the model's id on the view,
 * then writes one string into the bound layout: start time, end time and elapsed duration.
 */
package app.maxfocus.view

import android.content.Context
import android.util.AttributeSet

import app.maxfocus.R
import app.maxfocus.databinding.ViewTaskRecordItemBinding
import app.maxfocus.model.TaskRecordItemModel
import app.maxfocus.utils.DateTimePattern

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.milliseconds

class TaskRecordItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    CustomListItemView<ViewTaskRecordItemBinding, TaskRecordItemModel>(context, attrs, defStyleAttr) {
        /**
         * Holds the id of the last bound model. It stays 0 until setData first runs.
         */
        var id: Long = 0L
    init {
        setMatchWrap()
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_task_record_item
    }

    override fun setData(model: TaskRecordItemModel) {
        id = model.id

        val timePattern = DateTimePattern.getTimePattern(context)

        // Epoch millis are read at UTC, not the device zone, so the clock time shown matches the
        // stored value. For example, 3600000 shows as one o'clock in any zone.
        val startDate = Instant.ofEpochMilli(model.interval.first).atZone(ZoneId.of("UTC")).toLocalDateTime()
        val endDate = Instant.ofEpochMilli(model.interval.second).atZone(ZoneId.of("UTC")).toLocalDateTime()
        // The duration is end minus start, in millis. For example, 5400000 prints as 1:30:00, and
        // the hours keep counting past 24.
        val duration = model.interval.second - model.interval.first

        binding.recordInterval.text = String.format(
            context.resources.getString(R.string.interval_with_duration),
            startDate.format(DateTimeFormatter.ofPattern(timePattern)),
            endDate.format(DateTimeFormatter.ofPattern(timePattern)),
            duration.milliseconds.toComponents { hours, minutes, seconds, _ ->
                String.format("%01d:%02d:%02d", hours, minutes, seconds)
            }
        )
    }


}
