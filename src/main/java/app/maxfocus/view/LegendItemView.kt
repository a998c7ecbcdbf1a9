/*
 * Fills one legend row: it tints the colour swatch with the item's colour, shows the task name and
 * shows the duration as hours:minutes:seconds.
 */
package app.maxfocus.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import app.maxfocus.R
import app.maxfocus.databinding.ViewLegendTaskItemBinding
import app.maxfocus.model.LegendItemModel
import kotlin.time.Duration.Companion.milliseconds

class LegendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CustomListItemView<ViewLegendTaskItemBinding, LegendItemModel>(context, attrs, defStyleAttr) {
    init {
        setMatchWrap()
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_legend_task_item
    }

    override fun setData(model: LegendItemModel) = with(binding) {
        (color.background as? GradientDrawable)?.setColor(model.color)
        task.text = model.name
        // Duration is in milliseconds, and zero or negative leaves the time text as it was; e.g.
        // 3,725,000 ms splits into 1 h, 2 min, 5 s and shows 1:02:05.
        if (model.duration > 0)
            time.text = model.duration.milliseconds.toComponents { hours, minutes, seconds, _ ->
                String.format(
                    "%01d:%02d:%02d",
                    hours,
                    minutes,
                    seconds,
                )
            }
    }
}
