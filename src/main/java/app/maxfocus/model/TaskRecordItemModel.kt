package app.maxfocus.model

import app.maxfocus.adapter.IListItem
import app.maxfocus.adapter.ItemViewType

/**
 * List row of type TASK_RECORDS_ITEM holding an id and an interval as a pair of longs.
 */
data class TaskRecordItemModel(
    val id: Long,
    val interval: Pair<Long, Long>
): IListItem<ItemViewType> {
    override val itemType: ItemViewType
        get() = ItemViewType.TASK_RECORDS_ITEM
}
