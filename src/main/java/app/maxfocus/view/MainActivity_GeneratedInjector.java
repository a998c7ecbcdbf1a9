/*
 * Declares the call that fills a MainActivity's injected members.
 */
package app.maxfocus.view;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
