/*
 * Declares the single call a component implements to inject an Application.
 */
package app.maxfocus;

public interface Application_GeneratedInjector {
  void injectApplication(Application app);
}
