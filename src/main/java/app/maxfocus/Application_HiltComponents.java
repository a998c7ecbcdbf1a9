package app.maxfocus;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0;
import androidx.lifecycle.r0_2;

import app.maxfocus.service.TimerService_GeneratedInjector;
import app.maxfocus.view.ChatFragment_GeneratedInjector;
import app.maxfocus.view.EditTaskFragment_GeneratedInjector;
import app.maxfocus.view.MainActivity_GeneratedInjector;
import app.maxfocus.view.ReportFragment_GeneratedInjector;
import app.maxfocus.view.SettingsFragment_GeneratedInjector;
import app.maxfocus.view.StartTaskFragment_GeneratedInjector;
import app.maxfocus.view.TasksFragment_GeneratedInjector;
import app.maxfocus.view.TimerFragment_GeneratedInjector;

import ba.b_2;

import ca.c_2;
import ca.d_2;
import ca.e;
import ca.f_2;
import ca.g_2;

import ia.a_2;

import java.util.Map;
import java.util.Set;

/**
 * A collection of components and modules for the Hilt component graph.
 */
public final class Application_HiltComponents {
  /**
   * Private constructor: only the nested types are used, never an instance.
   */
  private Application_HiltComponents() {
  }

  /**
   * Root of the component tree. It exposes the builders for the retained and service components,
   * so both of those scopes hang off the singleton.
   */
  public abstract static class SingletonC implements Application_GeneratedInjector, da.a_2.a_3,
          dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, a_2 {
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    @Override
    public abstract ea.b_2 retainedComponentBuilder();

    @Override
    public abstract ea.d_2 serviceComponentBuilder();
  }

  /**
   * Built from SingletonC. It in turn exposes the builder for ActivityC.
   */
  public abstract static class ActivityRetainedC implements ca.b_2,
          dagger.hilt.android.internal.managers.a_2.a_3,
          dagger.hilt.android.internal.managers.c_2.c_3, a_2 {
    @Override
    public abstract ea.a_2 activityComponentBuilder();

    @Override
    public abstract ba.a_2 getActivityRetainedLifecycle();

    public interface Builder extends ea.b_2 {
      @Override
      ca.b_2 build();
    }
  }

  /**
   * Each BuilderModule binds a nested Builder to the builder type that its parent component
   * returns. The bind parameter and return types must stay in step with that accessor.
   */
  public interface ActivityRetainedCBuilderModule {
    ea.b_2 bind(ActivityRetainedC.Builder builder);
  }

  public abstract static class ViewModelC implements f_2,
          fa.c_2.b_2, a_2 {
    @Override
    public abstract Map<String, gb.a_2<r0_2>> getHiltViewModelMap();

    /**
     * The handle and lifecycle are supplied through the builder before build() is called.
     */
    public interface Builder extends ea.f_2 {
      @Override
      f_2 build();

      @Override
      ea.f_2 savedStateHandle(k0 handle);

      @Override
      ea.f_2 viewModelLifecycle(b_2 lifecycle);
    }
  }

  public interface ViewModelCBuilderModule {
    ea.f_2 bind(ViewModelC.Builder builder);
  }

  /**
   * Injects only MainActivity. It exposes builders for the fragment, view and view-model
   * components.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ca.a_2,
          fa.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, a_2 {
    @Override
    public abstract ea.c_2 fragmentComponentBuilder();

    @Override
    public abstract fa.a_2.c_2 getHiltInternalFactoryFactory();

    /**
     * The view-model component is reached through the activity component, not through
     * ActivityRetainedC.
     */
    public abstract ea.f_2 getViewModelComponentBuilder();

    public abstract Set<String> getViewModelKeys();

    public abstract ea.e viewComponentBuilder();

    /**
     * The Activity is passed in through the builder before build().
     */
    public interface Builder extends ea.a_2 {
      @Override
      ea.a_2 activity(Activity activity);

      @Override
      ca.a_2 build();
    }
  }

  public interface ActivityCBuilderModule {
    ea.a_2 bind(ActivityC.Builder builder);
  }

  /**
   * Lists the injector interface of every fragment it injects. A new injected fragment needs its
   * injector added here.
   */
  public abstract static class FragmentC implements ChatFragment_GeneratedInjector,
          EditTaskFragment_GeneratedInjector,
          ReportFragment_GeneratedInjector,
          SettingsFragment_GeneratedInjector,
          StartTaskFragment_GeneratedInjector,
          TasksFragment_GeneratedInjector,
          TimerFragment_GeneratedInjector, c_2, fa.a_2.b_2, a_2 {
    @Override
    public abstract fa.a_2.c_2 getHiltInternalFactoryFactory();

    /**
     * Views inside fragments get their own component, separate from ViewC, which hangs off
     * ActivityC.
     */
    public abstract ea.g_2 viewWithFragmentComponentBuilder();

    public interface Builder extends ea.c_2 {
      @Override
      c_2 build();

      @Override
      ea.c_2 fragment(Fragment fragment);
    }
  }

  public interface FragmentCBuilderModule {
    ea.c_2 bind(FragmentC.Builder builder);
  }

  public abstract static class ViewC implements e, a_2 {
    public interface Builder extends ea.e {
      e build();

      ea.e view(View view);
    }
  }

  public interface ViewCBuilderModule {
    ea.e bind(ViewC.Builder builder);
  }

  public abstract static class ViewWithFragmentC implements g_2,
          a_2 {
    public interface Builder extends ea.g_2 {
      g_2 build();

      ea.g_2 view(View view);
    }
  }

  public interface ViewWithFragmentCBuilderModule {
    ea.g_2 bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Injects only TimerService. It is built from SingletonC's serviceComponentBuilder.
   */
  public abstract static class ServiceC implements TimerService_GeneratedInjector, d_2, a_2 {
    public interface Builder extends ea.d_2 {
      @Override
      d_2 build();

      @Override
      ea.d_2 service(Service service);
    }
  }

  public interface ServiceCBuilderModule {
    ea.d_2 bind(ServiceC.Builder builder);
  }
}
