/*
 * Supplies a NotificationDatabase by passing a Context from its provider to
 * NotificationDatabaseModule.provideNotificationDatabase on each get(). create only wraps the
 * module and provider. The static method makes the actual call and fails through
 * checkNotNullFromProvides if the module returns null instead of a database.
 */
package app.maxfocus.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDatabaseModule_ProvideNotificationDatabaseFactory implements Factory<NotificationDatabase> {
  private final NotificationDatabaseModule module;

  private final Provider<Context> contextProvider;

  public NotificationDatabaseModule_ProvideNotificationDatabaseFactory(
      NotificationDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDatabase get() {
    return provideNotificationDatabase(module, contextProvider.get());
  }

  public static NotificationDatabaseModule_ProvideNotificationDatabaseFactory create(
      NotificationDatabaseModule module, Provider<Context> contextProvider) {
    return new NotificationDatabaseModule_ProvideNotificationDatabaseFactory(module, contextProvider);
  }

  public static NotificationDatabase provideNotificationDatabase(NotificationDatabaseModule instance,
      Context context) {
    NotificationDatabase database = instance.provideNotificationDatabase(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
