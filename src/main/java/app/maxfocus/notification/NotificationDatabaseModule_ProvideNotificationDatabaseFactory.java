package app.maxfocus.notification;

import android.content.Context;

import gb.a_2;

import kotlinx.coroutines.internal.n_2;

/**
 * Each get() calls the module again with the current Context from the provider. Nothing is cached
 * in this class.
 */
public final class NotificationDatabaseModule_ProvideNotificationDatabaseFactory implements a_2<NotificationDatabase> {
  private final NotificationDatabaseModule module;

  private final a_2<Context> contextProvider;

  public NotificationDatabaseModule_ProvideNotificationDatabaseFactory(
      NotificationDatabaseModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDatabase get() {
    return provideNotificationDatabase(module, contextProvider.get());
  }

  public static NotificationDatabaseModule_ProvideNotificationDatabaseFactory create(
      NotificationDatabaseModule module, a_2<Context> contextProvider) {
    return new NotificationDatabaseModule_ProvideNotificationDatabaseFactory(module, contextProvider);
  }

  /**
   * The static form lets a caller pass the module and Context directly, without going through a
   * provider.
   */
  public static NotificationDatabase provideNotificationDatabase(NotificationDatabaseModule instance,
      Context context) {
    NotificationDatabase database = instance.provideNotificationDatabase(context);
    n_2.A(database);
    return database;
  }
}
