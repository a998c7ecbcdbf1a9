/*
 * Declares the typed holder for the view_legend_task_item layout, exposing a color frame and two
 * text views named task and time. The concrete subclass supplies the views through the
 * constructor. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_legend_task_item, leaving the library to pick the
 * subclass for that id.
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

public abstract class ViewLegendTaskItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout color;

    @NonNull
    public final TextView task;

    @NonNull
    public final TextView time;

    public ViewLegendTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout color, TextView task, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.color = color;
        this.task = task;
        this.time = time;
    }

    @NonNull
    public static ViewLegendTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Chooses the overload with an Object component: no parent, not attached, and a null
        // component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewLegendTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params; with true the inflated
        // root is added to it.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewLegendTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewLegendTaskItemBinding>inflateInternal(inflater, R.layout.view_legend_task_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewLegendTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewLegendTaskItemBinding>inflateInternal(inflater, R.layout.view_legend_task_item, null, false, component);
    }

    @NonNull
    public static ViewLegendTaskItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewLegendTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only if the binding found for the view is of this class, that is, the view is a
        // root of this layout.
        return (ViewLegendTaskItemBinding)bind(component, view, R.layout.view_legend_task_item);
    }
}
