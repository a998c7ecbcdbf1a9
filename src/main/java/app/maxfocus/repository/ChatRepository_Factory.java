/*
 * Supplies `ChatRepository` objects for Dagger. `create` hands back one shared factory held in a
 * lazily loaded holder class, while `get` and `newInstance` each build a new repository.
 */
package app.maxfocus.repository;

import dagger.internal.Factory;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  @Override
  public ChatRepository get() {
    return newInstance();
  }

  public static ChatRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatRepository newInstance() {
    return new ChatRepository();
  }

  public static final class InstanceHolder {
    private static final ChatRepository_Factory INSTANCE = new ChatRepository_Factory();

    private InstanceHolder() {}
  }
}
