package app.maxfocus;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e;

import ga.a_2;

import ia.b_2;

public abstract class Hilt_Application extends android.app.Application implements b_2 {
  private boolean injected = false;

  /**
   * The supplier builds the singleton component, passing this Application to the context module.
   */
  private final d_2 componentManager = new d_2(
      new e() {
        @Override
        public Object get() {
          return DaggerApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new a_2(Hilt_Application.this))
              .build();
        }
      });

  public final d_2 componentManager() {
    return componentManager;
  }

  public b_2 componentManager_2() {
    return componentManager();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The flag keeps member injection to at most once per instance.
   */
  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((Application_GeneratedInjector)generatedComponent()).injectApplication((Application) this);
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so members are set before the base class's onCreate.
    hiltInternalInject();
    super.onCreate();
  }
}
