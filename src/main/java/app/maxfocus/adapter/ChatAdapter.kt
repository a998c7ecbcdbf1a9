/*
 * Adapter for chat rows that binds as usual, then marks every bound holder not recyclable, so rows
 * are not reused.
 */
package app.maxfocus.adapter

import androidx.databinding.ViewDataBinding
import app.maxfocus.view.CustomListItemView

class ChatAdapter : ItemAdapter() {

    override fun onBindViewHolder(
        holder: ItemHolder<ViewDataBinding, Any, CustomListItemView<ViewDataBinding, Any>>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        holder.setIsRecyclable(false)
    }
}
