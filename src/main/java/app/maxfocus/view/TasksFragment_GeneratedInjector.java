/*
 * Declares the one hook through which a TasksFragment receives its injected dependencies.
 */
package app.maxfocus.view;

public interface TasksFragment_GeneratedInjector {
  void injectTasksFragment(TasksFragment tasksFragment);
}
