/*
 * Declares the typed holder for the view_chat_item_date layout, exposing its date text view while
 * ViewDataBinding tracks the root. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_chat_item_date. The
 * library supplies the concrete subclass for that id.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.maxfocus.R;

public abstract class ViewChatItemDateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView date;

    public ViewChatItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView date) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
    }

    @NonNull
    public static ViewChatItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewChatItemDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag but passes a null component; with attachToRoot
        // false the parent only provides layout params.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewChatItemDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChatItemDateBinding>inflateInternal(inflater, R.layout.view_chat_item_date, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewChatItemDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewChatItemDateBinding>inflateInternal(inflater, R.layout.view_chat_item_date, null, false, component);
    }

    @NonNull
    public static ViewChatItemDateBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewChatItemDateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding found for the view is of this type, that is, the
        // view is a root inflated from view_chat_item_date.
        return (ViewChatItemDateBinding)bind(component, view, R.layout.view_chat_item_date);
    }
}
