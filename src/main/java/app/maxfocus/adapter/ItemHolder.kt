/*
 * Wraps a custom list item view as a RecyclerView holder, passing each model to the view's setData
 * and attaching click listeners to it.
 */
package app.maxfocus.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.maxfocus.view.CustomListItemView

class ItemHolder<B : ViewDataBinding, M : Any, V : CustomListItemView<B, Any>>(
    private var customListItemView: V?,
) :
    RecyclerView.ViewHolder (customListItemView!!) {

    fun bindItem(model: M) {
        customListItemView?.setData(model)
    }

    fun getItemView(): V? {
        return customListItemView
    }

    fun setItemClickListener(listener: View.OnClickListener) {
        itemView.setOnClickListener(listener)
    }

    fun setItemLongClickListener(listener: View.OnLongClickListener) {
        itemView.setOnLongClickListener(listener)
    }
}
