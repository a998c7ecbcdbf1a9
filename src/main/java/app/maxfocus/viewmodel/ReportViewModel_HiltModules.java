/*
 * Groups two Hilt pieces for ReportViewModel: an abstract binding that exposes ReportViewModel as
 * a ViewModel, and a key naming its class.
 */
package app.maxfocus.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ReportViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "app.maxfocus.viewmodel.ReportViewModel";
    }
  }

  private ReportViewModel_HiltModules() {
  }
}
