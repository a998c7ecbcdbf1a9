/*
 * Inflates or binds the record row layout, with every factory ending in the base class's
 * inflateInternal or bind for R.layout.view_task_record_item. The shorter inflate and bind
 * overloads pass a null component, and for inflate a null parent with no attaching, so the
 * deprecated component-taking versions do the actual work. The constructor receives child views
 * that have already been found and stores them in final fields.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.maxfocus.R;

/**
 * Data binding base for R.layout.view_task_record_item: a timer record row, exposing the delete
 * button and the interval text.
 */
public abstract class ViewTaskRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final Button deleteRecord;

    @NonNull
    public final TextView recordInterval;

    public ViewTaskRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button deleteRecord, TextView recordInterval) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteRecord = deleteRecord;
        this.recordInterval = recordInterval;
    }

    @NonNull
    public static ViewTaskRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the component overload with null, so the row is inflated without a parent
        // and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewTaskRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewTaskRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTaskRecordItemBinding>inflateInternal(inflater, R.layout.view_task_record_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewTaskRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewTaskRecordItemBinding>inflateInternal(inflater, R.layout.view_task_record_item, null, false, component);
    }

    @NonNull
    public static ViewTaskRecordItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewTaskRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the base class resolves the binding for this row.
        return (ViewTaskRecordItemBinding)bind(component, view, R.layout.view_task_record_item);
    }
}
