package app.maxfocus.model

import app.maxfocus.adapter.IListItem
import app.maxfocus.adapter.ItemViewType

/**
 * List row of type DATE_ITEM holding one timestamp, zero by default.
 */
data class DateItemModel(
    var timestamp: Long = 0L
): IListItem<ItemViewType> {
    override val itemType: ItemViewType
        get() = ItemViewType.DATE_ITEM
}
