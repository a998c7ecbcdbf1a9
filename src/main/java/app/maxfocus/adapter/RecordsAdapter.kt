/*
 * Binds each record row through the base adapter and wires its delete button so a tap deletes the
 * stored record through the view model and then removes the row from this list.
 */
package app.maxfocus.adapter

import android.widget.Button
import androidx.databinding.ViewDataBinding
import app.maxfocus.R
import app.maxfocus.view.CustomListItemView
import app.maxfocus.view.TaskRecordItemView
import app.maxfocus.viewmodel.TasksViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class RecordsAdapter(
    private val viewModel: TasksViewModel,
) : ItemAdapter() {

    override fun onBindViewHolder(holder: ItemHolder<ViewDataBinding, Any, CustomListItemView<ViewDataBinding, Any>>, position: Int) {
        super.onBindViewHolder(holder, position)

        val view = holder.itemView as TaskRecordItemView

        // runBlocking returns only after the launched deletion finishes, so removeAt runs after
        // deleteTimerRecord. A view id of zero or less skips the delete but still removes the row.
        view.findViewById<Button>(R.id.delete_record).setOnClickListener {
            runBlocking {
                launch {
                    if (view.id > 0) {
                        viewModel.deleteTimerRecord(view.id)
                    }
                }
            }
            this.removeAt(position)
        }

    }

}
