/*
 * Base Application that builds the root component on request and injects the application into it
 * once. On creation it injects before running the superclass's onCreate.
 */
package app.maxfocus;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_Application extends android.app.Application implements GeneratedComponentManager<Object> {
  private boolean injected = false;

  /**
   * ApplicationComponentManager calls this supplier to build SingletonC, passing this application
   * as its context module.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_Application.this))
              .build();
        }
      });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public GeneratedComponentManager<Object> componentManager_2() {
    return componentManager();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    // The flag turns repeat calls into no-ops, so the application is injected at most once.
    if (!injected) {
      injected = true;
      ((Application_GeneratedInjector)generatedComponent()).injectApplication((Application) this);
    }
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means fields are already set when later onCreate code runs.
    hiltInternalInject();
    super.onCreate();
  }
}
