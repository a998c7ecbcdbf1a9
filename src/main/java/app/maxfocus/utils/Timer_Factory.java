package app.maxfocus.utils;

import providers.ValueProvider;

/**
 * create() returns one shared factory, but get() constructs a new Timer every time.
 */
public final class Timer_Factory implements ValueProvider {
  @Override
  public Timer get() {
    return newInstance();
  }

  public static Timer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Timer newInstance() {
    return new Timer();
  }

  public static final class InstanceHolder {
    private static final Timer_Factory INSTANCE = new Timer_Factory();

    private InstanceHolder() {}
  }
}
