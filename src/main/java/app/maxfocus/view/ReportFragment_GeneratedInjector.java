/*
 * Declares the one hook through which a ReportFragment receives its injected dependencies.
 */
package app.maxfocus.view;

public interface ReportFragment_GeneratedInjector {
  void injectReportFragment(ReportFragment reportFragment);
}
