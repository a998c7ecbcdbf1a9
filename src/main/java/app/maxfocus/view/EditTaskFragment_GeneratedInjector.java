/*
 * Declares the call that fills an EditTaskFragment's injected members.
 */
package app.maxfocus.view;

public interface EditTaskFragment_GeneratedInjector {
  void injectEditTaskFragment(EditTaskFragment editTaskFragment);
}
