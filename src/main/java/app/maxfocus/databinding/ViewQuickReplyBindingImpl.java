/*
 * Concrete binding for view_quick_reply, whose whole layout is one CustomChipView root with no
 * variables. mapBindings fills a single slot with that root. The constructor keeps it as
 * mboundView0, clears its tag, registers the root and invalidates. executeBindings then just
 * clears mDirtyFlags.
 */
package app.maxfocus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.maxfocus.view.CustomChipView;

public class ViewQuickReplyBindingImpl extends ViewQuickReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CustomChipView mboundView0;

    private long mDirtyFlags = -1L;

    public ViewQuickReplyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1 with no id map means only the root is collected; the cast in the
        // constructor throws ClassCastException unless the layout root is a CustomChipView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewQuickReplyBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (CustomChipView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Setting the flag before requestRebind makes hasPendingBindings report true until the
        // scheduled executeBindings clears it.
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
