/*
 * Declares the one hook through which a TimerFragment receives its injected dependencies.
 */
package app.maxfocus.view;

public interface TimerFragment_GeneratedInjector {
  void injectTimerFragment(TimerFragment timerFragment);
}
