/*
 * Declares the one hook through which a StartTaskFragment receives its injected dependencies.
 */
package app.maxfocus.view;

public interface StartTaskFragment_GeneratedInjector {
  void injectStartTaskFragment(StartTaskFragment startTaskFragment);
}
