/*
 * Ties the generic base adapter to ItemViewType: integer types are resolved by a ViewTypeFinder
 * over every enum value, and each type gets its own custom row view. ChatAdapter and LegendAdapter
 * extend it.
 */
package app.maxfocus.adapter

import android.content.Context
import android.view.View
import app.maxfocus.view.ChatItemView
import app.maxfocus.view.LegendItemView
import app.maxfocus.view.TaskRecordItemView
import app.maxfocus.view.TasksItemDateView
import app.maxfocus.view.TasksItemView

abstract class ItemAdapter : BaseItemAdapter<ItemViewType>() {

    override fun getViewTypeFinder(): IFindViewType<ItemViewType> {
        return ViewTypeFinder(ItemViewType.values())
    }

    override fun getCustomView(
        context: Context,
        viewType: ItemViewType?,
    ): View? {
        return when (viewType) {
            ItemViewType.TASKS_ITEM -> TasksItemView(context)
            ItemViewType.CHAT_ITEM -> ChatItemView(context)
            ItemViewType.DATE_ITEM -> TasksItemDateView(context)
            ItemViewType.LEGEND_ITEM -> LegendItemView(context)
            ItemViewType.TASK_RECORDS_ITEM -> TaskRecordItemView(context)
            else -> null
        }
    }
}
