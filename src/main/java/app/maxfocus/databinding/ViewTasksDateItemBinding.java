/*
 * Holds the single date text of the task-list date header and offers static factories to inflate
 * that layout or bind a view that is already inflated. All inflate overloads end in
 * inflateInternal with the date-item layout id, and bind passes the same id. The result is cast to
 * this type, so the fields point at that layout's views.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.maxfocus.R;

/**
 * Data binding base for R.layout.view_tasks_date_item: the date header of the task list, exposing
 * the date text.
 */
public abstract class ViewTasksDateItemBinding extends ViewDataBinding {
    /**
     * Set once from the layout's date view. The implementation's constructor fills it from
     * bindings slot 1.
     */
    @NonNull
    public final TextView date;

    /**
     * The implementation in this package passes 0 for _localFieldCount, as the layout observes
     * nothing.
     */
    public ViewTasksDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView date) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
    }

    @NonNull
    public static ViewTasksDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached, with no parent and a null component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewTasksDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // true adds the header to root, while false only takes layout parameters from it.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewTasksDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTasksDateItemBinding>inflateInternal(inflater, R.layout.view_tasks_date_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewTasksDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewTasksDateItemBinding>inflateInternal(inflater, R.layout.view_tasks_date_item, null, false, component);
    }

    @NonNull
    public static ViewTasksDateItemBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, with a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewTasksDateItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view from the date-item layout.
        return (ViewTasksDateItemBinding)bind(component, view, R.layout.view_tasks_date_item);
    }
}
