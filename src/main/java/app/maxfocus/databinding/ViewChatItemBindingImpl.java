/*
 * Concrete binding for view_chat_item with no variables or expressions, so its only work is wiring
 * the root view and keeping the dirty-flag cycle that ViewDataBinding drives. The constructor maps
 * one view slot, clears its tag, registers the root and invalidates. requestRebind then leads to
 * executeBindings, which simply clears mDirtyFlags.
 */
package app.maxfocus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ViewChatItemBindingImpl extends ViewChatItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Nonzero means a rebind is pending; starts at -1 so it reads dirty before invalidateAll sets
     * it to 1, and every access goes through the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ViewChatItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1 with no id map leaves only the root, at index 0, which becomes llChatItem.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewChatItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.llChatItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
