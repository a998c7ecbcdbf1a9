/*
 * Declares the one hook through which a SettingsFragment receives its injected dependencies.
 */
package app.maxfocus.view;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
