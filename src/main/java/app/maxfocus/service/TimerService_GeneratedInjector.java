/*
 * Contract that a Hilt component implements so it can inject a `TimerService`.
 */
package app.maxfocus.service;

public interface TimerService_GeneratedInjector {
  void injectTimerService(TimerService timerService);
}
