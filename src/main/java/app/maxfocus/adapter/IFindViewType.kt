/*
 * Maps an integer view type back to its object, or null.
 */
package app.maxfocus.adapter

interface IFindViewType<VIEW_TYPE: IViewType> {
    fun find(
        type: Int,
    ) : VIEW_TYPE?
}
