/*
 * Groups two Hilt pieces for TasksViewModel: an abstract binding that exposes TasksViewModel as a
 * ViewModel, and a key naming its class.
 */
package app.maxfocus.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TasksViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TasksViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "app.maxfocus.viewmodel.TasksViewModel";
    }
  }

  private TasksViewModel_HiltModules() {
  }
}
