/*
 * Declares the typed holder for the view_chat_item layout, exposing its root row llChatItem, while
 * ViewDataBinding tracks the root and rebind scheduling. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_chat_item.
 * The library picks the concrete subclass for that layout id, so callers never construct one
 * directly.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.maxfocus.R;

public abstract class ViewChatItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llChatItem;

    public ViewChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat llChatItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llChatItem = llChatItem;
    }

    @NonNull
    public static ViewChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload taking an Object component, so the result is
        // inflated with no parent, not attached, and with no binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewChatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewChatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChatItemBinding>inflateInternal(inflater, R.layout.view_chat_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewChatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewChatItemBinding>inflateInternal(inflater, R.layout.view_chat_item, null, false, component);
    }

    @NonNull
    public static ViewChatItemBinding bind(@NonNull View view) {
        // Passes a null component; the cast in the overload below succeeds only when the binding
        // found for the view is of this class.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewChatItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChatItemBinding)bind(component, view, R.layout.view_chat_item);
    }
}
