/*
 * Fills the `timer` field of a `TimerService` from a `Timer` provider. It assigns the field
 * directly, so the field must stay visible within this package.
 */
package app.maxfocus.service;

import app.maxfocus.utils.Timer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerService_MembersInjector implements MembersInjector<TimerService> {
  private final Provider<Timer> timerProvider;

  public TimerService_MembersInjector(Provider<Timer> timerProvider) {
    this.timerProvider = timerProvider;
  }

  public static MembersInjector<TimerService> create(Provider<Timer> timerProvider) {
    return new TimerService_MembersInjector(timerProvider);
  }

  @Override
  public void injectMembers(TimerService instance) {
    // A new value is fetched from the provider for each injected instance.
    injectTimer(instance, timerProvider.get());
  }

  public static void injectTimer(TimerService instance, Timer timer) {
    instance.timer = timer;
  }
}
