/*
 * Supplies the concrete activity_main binding. It maps the layout's views into a six-slot array
 * and hands them to the parent constructor. It also keeps a single dirty flag under the object's
 * lock. With no variables or observed fields, a rebind only clears that flag and never changes a
 * view.
 */
package app.maxfocus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.maxfocus.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is not listed here; it holds the
    // layout root, which is passed on as the root field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_navigation, 1);
    sViewsWithIds.put(R.id.content_wrapper, 2);
    sViewsWithIds.put(R.id.app_bar_wrapper, 3);
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.pager, 5);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count: the root plus the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialToolbar) bindings[4], (AppBarLayout) bindings[3], (BottomNavigationView) bindings[1], (CoordinatorLayout) bindings[2], (ViewPager2) bindings[5], (ConstraintLayout) bindings[0]
        );
    // Clears the tag on the root ConstraintLayout before setRootTag marks the passed view as this
    // binding's root.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending; requestRebind schedules executeBindings, which
        // resets the flag to 0.
        mDirtyFlags = 0x1L;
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
    // Accepts any variable id without storing it, so setting a variable never triggers a rebind.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the dirty state; hasPendingBindings then returns false until invalidateAll
        // runs again.
        mDirtyFlags = 0;
    }
  }
}
