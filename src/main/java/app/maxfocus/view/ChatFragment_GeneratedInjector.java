/*
 * Declares the call that fills a ChatFragment's injected members.
 */
package app.maxfocus.view;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
