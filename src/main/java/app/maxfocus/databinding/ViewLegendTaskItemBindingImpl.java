/*
 * Concrete binding for view_legend_task_item with no variables, so it only wires four views and
 * keeps a dirty flag. mapBindings fills four slots: the ConstraintLayout root in 0, kept privately
 * as mboundView0, and the ids from sViewsWithIds in 1 to 3. The constructor casts those into
 * color, task and time. After clearing the root's tag and registering the root it invalidates, and
 * executeBindings then just clears mDirtyFlags.
 */
package app.maxfocus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.maxfocus.R;

public class ViewLegendTaskItemBindingImpl extends ViewLegendTaskItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor (1 to color, 2 to task, 3 to time)
        // and stay below the count of 4 given to mapBindings.
        sViewsWithIds.put(R.id.color, 1);
        sViewsWithIds.put(R.id.task, 2);
        sViewsWithIds.put(R.id.time, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Nonzero means a rebind is pending; the initial -1 is replaced by 1 in invalidateAll and by 0
     * in executeBindings, always under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ViewLegendTaskItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewLegendTaskItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
