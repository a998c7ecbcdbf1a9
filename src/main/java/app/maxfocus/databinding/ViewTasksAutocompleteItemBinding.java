/*
 * Holds the views of the task suggestion row and offers static factories that either inflate that
 * layout or bind a view that is already inflated. Every inflate overload ends in inflateInternal
 * with the suggestion layout id, and both bind overloads pass that same id. Callers therefore get
 * a typed binding whose fields point at the row's views.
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
 * Data binding base for R.layout.view_tasks_autocomplete_item: a task suggestion row, exposing its
 * colour dot and the task name.
 */
public abstract class ViewTasksAutocompleteItemBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the layout's color view and never reassigned.
     */
    @NonNull
    public final FrameLayout color;

    @NonNull
    public final TextView taskName;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The implementation in
     * this package passes 0.
     */
    public ViewTasksAutocompleteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout color, TextView taskName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.color = color;
        this.taskName = taskName;
    }

    @NonNull
    public static ViewTasksAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated unattached. The call goes through the
        // component-taking overload with a null component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewTasksAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, true adds the row to root, while false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewTasksAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches here or the next overload, so the layout id is fixed to the
        // suggestion row.
        return ViewDataBinding.<ViewTasksAutocompleteItemBinding>inflateInternal(inflater, R.layout.view_tasks_autocomplete_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewTasksAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewTasksAutocompleteItemBinding>inflateInternal(inflater, R.layout.view_tasks_autocomplete_item, null, false, component);
    }

    @NonNull
    public static ViewTasksAutocompleteItemBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, passing a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewTasksAutocompleteItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from the suggestion row layout.
        return (ViewTasksAutocompleteItemBinding)bind(component, view, R.layout.view_tasks_autocomplete_item);
    }
}
