package app.maxfocus.model

import app.maxfocus.adapter.IListItem
import app.maxfocus.adapter.ItemViewType

/**
 * Legend row of type LEGEND_ITEM pairing a colour and a name with a duration that defaults to
 * zero.
 */
data class LegendItemModel(
    val color: Int,
    val name: String,
    val duration: Long = 0L,
): IListItem<ItemViewType> {
    override val itemType: ItemViewType
        get() = ItemViewType.LEGEND_ITEM
}
