/*
 * Backs a RecyclerView with a mutable list of typed items. It turns each item's integer type back
 * into a VIEW_TYPE through the subclass's finder and asks the subclass for the matching custom
 * view. Each mutation method changes the list and then sends the matching notify call, so the rows
 * stay in step only when changes go through them. Click and long-click handlers are stored once
 * and attached again on every bind, each passing the bound item.
 */
package app.maxfocus.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.maxfocus.view.CustomListItemView

/**
 * Holds the list of items and makes one custom view per item, picked by the item's view type.
 */
abstract class BaseItemAdapter<VIEW_TYPE : IViewType> :
    RecyclerView.Adapter<ItemHolder<ViewDataBinding, Any, CustomListItemView<ViewDataBinding, Any>>>() {

    /**
     * Public and mutable; edits made here directly bypass the notify calls, leaving the displayed
     * rows out of step.
     */
    val items = arrayListOf<IListItem<VIEW_TYPE>>()

    private var itemClickListener: ((IListItem<VIEW_TYPE>) -> Unit)? = null
    private var itemLongClickListener: ((IListItem<VIEW_TYPE>) -> Unit)? = null

    abstract fun getViewTypeFinder(): IFindViewType<VIEW_TYPE>

    abstract fun getCustomView(context: Context, viewType: VIEW_TYPE?): View?

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemHolder<ViewDataBinding, Any, CustomListItemView<ViewDataBinding, Any>> {
        // The int here is what getItemViewType returned, itemType.type, converted back by the
        // finder before the subclass picks a view.
        val view = getCustomView(parent.context, getViewTypeFinder().find(viewType))
        return ItemHolder(view as CustomListItemView<ViewDataBinding, Any>?)
    }

    override fun onBindViewHolder(
        holder: ItemHolder<ViewDataBinding, Any, CustomListItemView<ViewDataBinding, Any>>,
        position: Int,
    ) {
        val item = items[position]
        holder.bindItem(item)
        holder.setItemClickListener {
            itemClickListener?.invoke(item)
        }
        // The lambda always returns true, whether or not a long-click listener is set.
        holder.setItemLongClickListener {
            itemLongClickListener?.invoke(item)
            true
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType.type
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(index: Int): IListItem<VIEW_TYPE> {
        return items[index]
    }

    fun addItem(item: IListItem<VIEW_TYPE>) {
        items.add(item)
        // After the add, lastIndex is the new item's position: with 3 items the new one lands at
        // 3, and position 3 is notified.
        notifyItemInserted(items.lastIndex)
    }

    fun addItem(index: Int, item: IListItem<VIEW_TYPE>) {
        items.add(index, item)
        notifyItemInserted(index)
    }

    fun updateItem(index: Int, item: IListItem<VIEW_TYPE>) {
        items[index] = item
        notifyItemChanged(index)
    }

    fun removeAt(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
        // The rows below are bound again, so listeners holding a position see the new one.
        notifyItemRangeChanged(index, items.size - index)
    }

    fun removeAll() {
        // Read before clearing, since size is 0 afterwards and the removed range would be empty.
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun setItemClickListener(listener: (IListItem<VIEW_TYPE>) -> Unit) {
        itemClickListener = listener
    }

    fun setItemLongClickListener(listener: (IListItem<VIEW_TYPE>) -> Unit) {
        itemLongClickListener = listener
    }
}
