/*
 * Supplies `Timer` objects for Dagger. The factory itself is one shared instance from a lazily
 * loaded holder, and each `get` call builds a new `Timer`.
 */
package app.maxfocus.utils;

import dagger.internal.Factory;

public final class Timer_Factory implements Factory<Timer> {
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
