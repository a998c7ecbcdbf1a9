/*
 * Groups two Hilt pieces for ChatViewModel: an abstract binding that exposes ChatViewModel as a
 * ViewModel, and a key naming its class.
 */
package app.maxfocus.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ChatViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChatViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "app.maxfocus.viewmodel.ChatViewModel";
    }
  }

  private ChatViewModel_HiltModules() {
  }
}
