/*
 * Holds the views of the task-list row, which are the colour view, the record count, the task name
 * and the time. It offers static factories that inflate that layout or bind a view that is already
 * inflated. Each inflate overload ends in inflateInternal with the task-item layout id, and each
 * bind overload uses the same id, so the four fields point at that row's views.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.maxfocus.R;

/**
 * Data binding base for R.layout.view_tasks_item: the task list row, exposing its colour dot, the
 * task name, the record count and the time.
 */
public abstract class ViewTasksItemBinding extends ViewDataBinding {
    /**
     * This and the three fields below are set once in the constructor and are final.
     */
    @NonNull
    public final FrameLayout color;

    @NonNull
    public final TextView recordsCount;

    @NonNull
    public final TextView taskName;

    @NonNull
    public final TextView time;

    /**
     * The four views arrive in the order color, recordsCount, taskName, time, matching bindings
     * slots 1 to 4 in the implementation.
     */
    public ViewTasksItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout color, TextView recordsCount, TextView taskName, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.color = color;
        this.recordsCount = recordsCount;
        this.taskName = taskName;
        this.time = time;
    }

    @NonNull
    public static ViewTasksItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and a null component, so the row is inflated unattached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewTasksItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // true adds the row to root, while false only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewTasksItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fixes the layout id for the overloads above.
        return ViewDataBinding.<ViewTasksItemBinding>inflateInternal(inflater, R.layout.view_tasks_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewTasksItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewTasksItemBinding>inflateInternal(inflater, R.layout.view_tasks_item, null, false, component);
    }

    @NonNull
    public static ViewTasksItemBinding bind(@NonNull View view) {
        // Binds a row view that already exists, with a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewTasksItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds for a view from the task-item layout.
        return (ViewTasksItemBinding)bind(component, view, R.layout.view_tasks_item);
    }
}
