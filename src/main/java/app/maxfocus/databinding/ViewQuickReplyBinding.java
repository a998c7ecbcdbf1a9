/*
 * Declares the holder for the view_quick_reply layout. It exposes no child views, so its value
 * lies in the factories. They all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.view_quick_reply and let the library pick the concrete subclass.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.maxfocus.R;

public abstract class ViewQuickReplyBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding; there are no views to store.
     */
    public ViewQuickReplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the Object-component overload, so the result has no parent, is not attached
        // and has a null component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewQuickReplyBinding>inflateInternal(inflater, R.layout.view_quick_reply, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewQuickReplyBinding>inflateInternal(inflater, R.layout.view_quick_reply, null, false, component);
    }

    @NonNull
    public static ViewQuickReplyBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewQuickReplyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding found for the view is of this class.
        return (ViewQuickReplyBinding)bind(component, view, R.layout.view_quick_reply);
    }
}
