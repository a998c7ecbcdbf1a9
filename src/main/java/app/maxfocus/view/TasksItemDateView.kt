package app.maxfocus.view

import android.content.Context
import android.util.AttributeSet

import app.maxfocus.R
import app.maxfocus.databinding.ViewTasksDateItemBinding
import app.maxfocus.model.DateItemModel

import java.text.DateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.TimeZone

class TasksItemDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): CustomListItemView<ViewTasksDateItemBinding, DateItemModel>(context, attrs, defStyleAttr) {
    init {
        setMatchWrap()
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_tasks_date_item
    }

    override fun setData(model: DateItemModel) {
        // This is the start of the current local date, stored as millis at UTC offset. Only an
        // exact match shows "today", so the model must use the same encoding.
        val todayTimestamp = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS)
            .toInstant(ZoneOffset.UTC).toEpochMilli()
        if (model.timestamp == todayTimestamp) {
            binding.date.text = resources.getString(R.string.date_today)
        } else {
            // Any other timestamp, including one a few millis off midnight, is shown as a long
            // date in the device locale, read at UTC offset as it was stored.
            binding.date.text = DateFormat.getDateInstance(DateFormat.LONG)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(model.timestamp)
        }
    }
}
