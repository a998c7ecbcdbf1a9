/*
 * Declares the typed holder for the view_chat_item_message layout: the root row llChatItemMessage
 * plus the message text and time views. The concrete subclass passes all three views in through
 * the constructor. Every static inflate or bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.view_chat_item_message. The library therefore chooses the
 * subclass, and callers never build one directly.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.maxfocus.R;

public abstract class ViewChatItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llChatItemMessage;

    /**
     * An AppCompatTextView (appcompat draws emoji through emoji2), so the layout must declare that
     * class for this id or the Impl's cast fails.
     */
    @NonNull
    public final AppCompatTextView tvChatItemMessageText;

    /**
     * Also cast to AppCompatTextView in the concrete subclass, so the layout must declare this id
     * with that class as well.
     */
    @NonNull
    public final AppCompatTextView tvChatItemMessageTime;

    public ViewChatItemMessageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayoutCompat llChatItemMessage,
            AppCompatTextView tvChatItemMessageText, AppCompatTextView tvChatItemMessageTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llChatItemMessage = llChatItemMessage;
        this.tvChatItemMessageText = tvChatItemMessageText;
        this.tvChatItemMessageTime = tvChatItemMessageTime;
    }

    @NonNull
    public static ViewChatItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the overload with an Object component, giving a binding with no parent, not
        // attached, and with a null component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewChatItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewChatItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChatItemMessageBinding>inflateInternal(inflater, R.layout.view_chat_item_message, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewChatItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false, so the root
        // gets no parent layout params.
        return ViewDataBinding.<ViewChatItemMessageBinding>inflateInternal(inflater, R.layout.view_chat_item_message, null, false, component);
    }

    @NonNull
    public static ViewChatItemMessageBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewChatItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChatItemMessageBinding)bind(component, view, R.layout.view_chat_item_message);
    }
}
