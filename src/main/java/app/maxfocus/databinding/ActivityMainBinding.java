/*
 * Declares the typed handle for the activity_main layout under the data binding library. Six final
 * view references are filled once by the constructor, and static factories create the binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_main, and
 * every bind overload ends in ViewDataBinding.bind, so a concrete subclass does the view lookup
 * and supplies these references.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.maxfocus.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final MaterialToolbar appBar;

  public final AppBarLayout appBarWrapper;

  public final BottomNavigationView bottomNavigation;

  public final CoordinatorLayout contentWrapper;

  public final ViewPager2 pager;

  public final ConstraintLayout root;

  /**
   * The view arguments arrive already resolved from the inflated tree. _localFieldCount goes to
   * ViewDataBinding for observed fields; the subclass in this package passes 0 and takes its views
   * from a bindings array.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar appBar, AppBarLayout appBarWrapper, BottomNavigationView bottomNavigation,
      CoordinatorLayout contentWrapper, ViewPager2 pager, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appBarWrapper = appBarWrapper;
    this.bottomNavigation = bottomNavigation;
    this.contentWrapper = contentWrapper;
    this.pager = pager;
    this.root = root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the default component makes sure DataBindingUtil (and its mapper) is initialized.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Resolves to the (inflater, Object) overload with a null component, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component the same way as the single-argument overload before delegating.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Forwards root and attachToRoot unchanged with a null component; inflateInternal receives the
    // same layout id as every other overload here.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, so the returned binding's root is
    // detached and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the deprecated overload, which casts the result of
    // ViewDataBinding.bind; the view is expected to be the root of an inflated activity_main
    // layout.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning, for R.layout.activity_main, an instance
    // of a subclass of this class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
