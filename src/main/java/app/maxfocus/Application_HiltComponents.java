/*
 * Declares the Hilt component tree as abstract classes and builder interfaces. SingletonC is the
 * root and hands out builders for ActivityRetainedC and ServiceC. ActivityRetainedC builds
 * ActivityC, which builds FragmentC and ViewC and exposes a ViewModelC builder, and FragmentC
 * builds ViewWithFragmentC. Each component implements the injector interfaces for the classes in
 * its scope, so a component instance can be cast to an injector and used to fill that object's
 * fields. Every nested Builder narrows Hilt's builder return types, and each BuilderModule binds
 * that Builder to the base builder type the entry points return.
 */
package app.maxfocus;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.maxfocus.service.TimerService_GeneratedInjector;
import app.maxfocus.view.ChatFragment_GeneratedInjector;
import app.maxfocus.view.EditTaskFragment_GeneratedInjector;
import app.maxfocus.view.MainActivity_GeneratedInjector;
import app.maxfocus.view.ReportFragment_GeneratedInjector;
import app.maxfocus.view.SettingsFragment_GeneratedInjector;
import app.maxfocus.view.StartTaskFragment_GeneratedInjector;
import app.maxfocus.view.TasksFragment_GeneratedInjector;
import app.maxfocus.view.TimerFragment_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A collection of components and modules for the Hilt component graph.
 */
public final class Application_HiltComponents {
  /**
   * Private, so this holder is never instantiated and only groups the nested types.
   */
  private Application_HiltComponents() {
  }

  /**
   * Root component: Hilt_Application creates it and casts it to Application_GeneratedInjector to
   * inject the application.
   */
  public abstract static class SingletonC implements Application_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Read through FragmentGetContextFix; the flags in this set decide whether that fix is turned
     * off.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    /**
     * Called by the activity-retained component manager to start a new ActivityRetainedC.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Called by ServiceComponentManager to start a ServiceC for one service instance.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Scope kept across an activity's configuration changes; it parents ActivityC through
   * activityComponentBuilder.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
          ActivityComponentManager.ActivityComponentBuilderEntryPoint,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the retained scope's lifecycle so cleanup callbacks can be registered on it.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Narrows build() to ActivityRetainedComponent; ActivityRetainedCBuilderModule exposes this
     * builder under the base type.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * Binds ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, the type
   * retainedComponentBuilder returns.
   */
  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * One per view model; getHiltViewModelMap gives HiltViewModelFactory a provider per string key
   * to construct view models.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
          HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

    /**
     * Receives the view model's SavedStateHandle and ViewModelLifecycle before build() creates the
     * component.
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Injects MainActivity and parents the fragment, view and view-model components for that
   * activity.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
          DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * getViewModelKeys and getViewModelComponentBuilder let the default factory recognise Hilt
     * view models and build a ViewModelC for each.
     */
    public abstract Set<String> getViewModelKeys();

    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * activity(...) supplies the Activity instance bound inside the component before build().
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Binds ActivityC.Builder as ActivityComponentBuilder, the type activityComponentBuilder
   * returns.
   */
  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Injects all seven fragment classes listed, so one component shape serves each of them;
   * fragment(...) on its Builder supplies the instance.
   */
  public abstract static class FragmentC implements ChatFragment_GeneratedInjector,
          EditTaskFragment_GeneratedInjector,
          ReportFragment_GeneratedInjector,
          SettingsFragment_GeneratedInjector,
          StartTaskFragment_GeneratedInjector,
          TasksFragment_GeneratedInjector,
          TimerFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Builds ViewWithFragmentC for views tied to this fragment.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Binds FragmentC.Builder as FragmentComponentBuilder, the type fragmentComponentBuilder
   * returns.
   */
  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Implements no injector interface, so it offers only a view scope and its bindings.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Same shape as ViewC, but started from FragmentC rather than ActivityC.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
          GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Injects TimerService; SingletonC's serviceComponentBuilder starts it and service(...) supplies
   * the instance.
   */
  public abstract static class ServiceC implements TimerService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Binds ServiceC.Builder as ServiceComponentBuilder, the type serviceComponentBuilder returns.
   */
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
