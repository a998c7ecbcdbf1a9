/*
 * Builds `Timer.PomodoroPreferences` for Dagger from five providers: focus, short break and long
 * break durations, the long-break interval, and the current phase. Each `get` reads every provider
 * once and passes the values to the constructor through `newInstance`.
 */
package app.maxfocus.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Timer_PomodoroPreferences_Factory implements Factory<Timer.PomodoroPreferences> {
  private final Provider<Long> focusTimeProvider;

  private final Provider<Long> shortBreakTimeProvider;

  private final Provider<Long> longBreakTimeProvider;

  private final Provider<Integer> longBreakAfterProvider;

  private final Provider<Timer.PomodoroPhase> phaseProvider;

  /**
   * Three parameters share the type `Provider<Long>`, so putting them in the wrong order would
   * still compile; the order must match the `PomodoroPreferences` constructor.
   */
  public Timer_PomodoroPreferences_Factory(Provider<Long> focusTimeProvider,
      Provider<Long> shortBreakTimeProvider, Provider<Long> longBreakTimeProvider,
      Provider<Integer> longBreakAfterProvider, Provider<Timer.PomodoroPhase> phaseProvider) {
    this.focusTimeProvider = focusTimeProvider;
    this.shortBreakTimeProvider = shortBreakTimeProvider;
    this.longBreakTimeProvider = longBreakTimeProvider;
    this.longBreakAfterProvider = longBreakAfterProvider;
    this.phaseProvider = phaseProvider;
  }

  @Override
  public Timer.PomodoroPreferences get() {
    // The boxed `Long` and `Integer` values are unboxed when passed to `newInstance`, so a
    // provider that returns null throws a `NullPointerException` here.
    return newInstance(focusTimeProvider.get(), shortBreakTimeProvider.get(), longBreakTimeProvider.get(), longBreakAfterProvider.get(), phaseProvider.get());
  }

  public static Timer_PomodoroPreferences_Factory create(Provider<Long> focusTimeProvider,
      Provider<Long> shortBreakTimeProvider, Provider<Long> longBreakTimeProvider,
      Provider<Integer> longBreakAfterProvider, Provider<Timer.PomodoroPhase> phaseProvider) {
    return new Timer_PomodoroPreferences_Factory(focusTimeProvider, shortBreakTimeProvider, longBreakTimeProvider, longBreakAfterProvider, phaseProvider);
  }

  public static Timer.PomodoroPreferences newInstance(long focusTime, long shortBreakTime,
      long longBreakTime, int longBreakAfter, Timer.PomodoroPhase phase) {
    return new Timer.PomodoroPreferences(focusTime, shortBreakTime, longBreakTime, longBreakAfter, phase);
  }
}
