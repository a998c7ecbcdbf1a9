/*
 * Builds a ChatViewModel from three Dagger Providers for its repositories. The constructor or
 * create only stores the providers. get takes one value from each, in the order chat, preferences,
 * database, and passes them to newInstance, which runs the ChatViewModel constructor. newInstance
 * can also be called on its own when all three repositories are already at hand.
 */
package app.maxfocus.viewmodel;

import app.maxfocus.repository.ChatRepository;
import app.maxfocus.repository.DbRepository;
import app.maxfocus.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  public ChatViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // Every call to get asks each provider again, so the providers' own scoping decides whether
    // the repositories are shared or fresh.
    return newInstance(chatRepositoryProvider.get(), preferencesRepositoryProvider.get(), dbRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider) {
    return new ChatViewModel_Factory(chatRepositoryProvider, preferencesRepositoryProvider, dbRepositoryProvider);
  }

  public static ChatViewModel newInstance(ChatRepository chatRepository,
      PreferencesRepository preferencesRepository, DbRepository dbRepository) {
    return new ChatViewModel(chatRepository, preferencesRepository, dbRepository);
  }
}
