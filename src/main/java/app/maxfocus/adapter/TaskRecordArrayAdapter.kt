/*
 * Supplies autocomplete suggestions by filtering the full task list on a case-insensitive
 * substring of the typed text. The Filter's performFiltering builds the match list, and
 * publishResults copies it into results. Android runs performFiltering on a worker thread and
 * publishResults on the UI thread. The count, item, id and view methods all read results, never
 * tasks, so nothing shows until a filter pass has published.
 */
package app.maxfocus.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import app.maxfocus.db.task.TaskRecord
import app.maxfocus.model.TasksItemModel
import app.maxfocus.view.TasksAutocompleteItemView

internal class TaskRecordArrayAdapter(
    context: Context,
    private val tasks: List<TaskRecord>
) :
    ArrayAdapter<TaskRecord>(context, -1, tasks) {

    /**
     * Starts empty, so getCount is 0 until publishResults fills it.
     */
    private val results = arrayListOf<TaskRecord>()

    override fun getCount(): Int {
        return results.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * When a suggestion is picked, the task's name is the text put into the field.
             */
            override fun convertResultToString(resultValue: Any?): CharSequence {
                return (resultValue as TaskRecord).name
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null constraint leaves FilterResults at count 0 with null values, which
                // publishResults treats as "show every task".
                constraint?.let {
                    val filteredList = arrayListOf<TaskRecord>()

                    tasks.forEach { task ->
                        if (task.name.contains(it, true)) {
                            filteredList.add(task)
                        }
                    }

                    filterResults.values = filteredList
                    filterResults.count = filteredList.size
                }

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                results.clear()
                // There are three outcomes. Matches are copied in and observers are notified. A
                // null constraint fills results with all tasks and invalidates. A non-null
                // constraint with no matches leaves results cleared.
                if (filterResults != null && filterResults.count > 0) {
                    (filterResults.values as List<*>).forEach {
                        if (it is TaskRecord) {
                            results.add(it)
                        }
                    }
                    notifyDataSetChanged()
                } else if (constraint == null) {
                    results.addAll(tasks)
                    notifyDataSetInvalidated()
                }
            }

        }
    }

    override fun getItem(position: Int): TaskRecord {
        return results[position]
    }

    override fun getItemId(position: Int): Long {
        // The row id is the task record's own id.
        return results[position].id
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return TasksAutocompleteItemView(context).apply {
            // Builds a new item view on each call from the results entry at this position.
            setData(TasksItemModel(results[position].id, results[position].name, results[position].color))
        }
    }
}
