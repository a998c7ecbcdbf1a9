/*
 * Gives a view type the integer id RecyclerView uses.
 */
package app.maxfocus.adapter

interface IViewType {
    val type: Int
}
