/*
 * Chat list row whose itemType is always CHAT_ITEM.
 */
package app.maxfocus.model

import app.maxfocus.adapter.IListItem
import app.maxfocus.adapter.ItemViewType

data class ChatItemModel(
    val type: ChatItemType,
    var text: String? = null,
    val date: Long = System.currentTimeMillis(),
    var typeChanged: Boolean = false,
    var dateChanged: Boolean = false
): IListItem<ItemViewType> {
    override val itemType: ItemViewType
        get() = ItemViewType.CHAT_ITEM
}
