/*
 * Kinds of list rows; each id is its enum position.
 */
package app.maxfocus.adapter

enum class ItemViewType : IViewType {
    CHAT_ITEM,
    TASKS_ITEM,
    DATE_ITEM,
    LEGEND_ITEM,
    TASK_RECORDS_ITEM;

    override val type: Int
        get() = ordinal
}
