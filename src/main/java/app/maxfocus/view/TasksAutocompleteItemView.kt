/*
 * Shows a task as an autocomplete suggestion row. setData tints the color swatch and sets the task
 * name.
 */
package app.maxfocus.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import app.maxfocus.R
import app.maxfocus.databinding.ViewTasksAutocompleteItemBinding
import app.maxfocus.model.TasksItemModel

class TasksAutocompleteItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): CustomListItemView<ViewTasksAutocompleteItemBinding, TasksItemModel>(context, attrs, defStyleAttr) {
    init {
        setMatchWrap()
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_tasks_autocomplete_item
    }

    /**
     * The tint is applied only when the swatch background is a GradientDrawable. Any other
     * background is left as it is, with no error.
     */
    override fun setData(model: TasksItemModel) {
        (binding.color.background as? GradientDrawable)?.setColor(model.color)
        binding.taskName.text = model.name
    }
}
