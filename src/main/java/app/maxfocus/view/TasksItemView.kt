/*
 * Binds a task summary row. setData tints the swatch from the model color, then shows the name,
 * the record count and the total duration as H:MM:SS.
 */
package app.maxfocus.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import app.maxfocus.R
import app.maxfocus.databinding.ViewTasksItemBinding
import app.maxfocus.model.TasksItemModel
import kotlin.time.Duration.Companion.milliseconds

class TasksItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): CustomListItemView<ViewTasksItemBinding, TasksItemModel>(context, attrs, defStyleAttr) {
    init {
        setMatchWrap()
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_tasks_item
    }

    override fun setData(model: TasksItemModel) {
        (binding.color.background as? GradientDrawable)?.setColor(model.color)
        binding.taskName.text = model.name
        binding.recordsCount.text = model.count.toString()
        // The count badge shows only for two or more records. At 0 or 1 it is GONE and takes no
        // layout space.
        binding.recordsCount.visibility = if(model.count > 1) VISIBLE else GONE

        // For example, 3725000 ms gives 1:02:05, and 90000000 ms gives 25:00:00 because hours are
        // not capped at a day.
        binding.time.text = model.duration.milliseconds.toComponents { hours, minutes, seconds, _ ->
            String.format("%01d:%02d:%02d", hours, minutes, seconds)
        }
    }
}
