package app.maxfocus.service;

import app.maxfocus.utils.Timer;

import injectors.FieldInjector;

import providers.ValueProvider;

/**
 * Each injection calls timerProvider.get() once. Whether services share a Timer depends on that
 * provider.
 */
public final class TimerService_MembersInjector implements FieldInjector<TimerService> {
  private final ValueProvider<Timer> timerProvider;

  public TimerService_MembersInjector(ValueProvider<Timer> timerProvider) {
    this.timerProvider = timerProvider;
  }

  public static FieldInjector<TimerService> create(ValueProvider<Timer> timerProvider) {
    return new TimerService_MembersInjector(timerProvider);
  }

  @Override
  public void injectMembers(TimerService instance) {
    injectTimer(instance, timerProvider.get());
  }

  /**
   * Writes the field directly, for callers that already hold a Timer.
   */
  public static void injectTimer(TimerService instance, Timer timer) {
    instance.timer = timer;
  }
}
