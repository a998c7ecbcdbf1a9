/*
 * Groups two Hilt pieces for SettingsViewModel: an abstract binding that exposes SettingsViewModel
 * as a ViewModel, and a key naming its class.
 */
package app.maxfocus.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "app.maxfocus.viewmodel.SettingsViewModel";
    }
  }

  private SettingsViewModel_HiltModules() {
  }
}
