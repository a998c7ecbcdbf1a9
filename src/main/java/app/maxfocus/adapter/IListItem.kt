/*
 * A list entry that reports which view type renders it.
 */
package app.maxfocus.adapter

interface IListItem<VIEW_TYPE: IViewType> {
    val itemType: VIEW_TYPE
}
