/*
 * Supplies a ScheduleRecordDao by passing a NotificationDatabase from its provider to
 * NotificationDatabaseModule.provideNotificationScheduleDao. get() is the entry point through the
 * Factory interface, and create only wraps the module and provider. The static method makes the
 * actual call and fails through checkNotNullFromProvides if the module returns null.
 */
package app.maxfocus.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDatabaseModule_ProvideNotificationScheduleDaoFactory implements Factory<ScheduleRecordDao> {
  private final NotificationDatabaseModule module;

  private final Provider<NotificationDatabase> notificationDatabaseProvider;

  public NotificationDatabaseModule_ProvideNotificationScheduleDaoFactory(
      NotificationDatabaseModule module,
      Provider<NotificationDatabase> notificationDatabaseProvider) {
    this.module = module;
    this.notificationDatabaseProvider = notificationDatabaseProvider;
  }

  @Override
  public ScheduleRecordDao get() {
    // The database is resolved first, so getting the DAO also makes the database provider build or
    // return its database.
    return provideNotificationScheduleDao(module, notificationDatabaseProvider.get());
  }

  public static NotificationDatabaseModule_ProvideNotificationScheduleDaoFactory create(
      NotificationDatabaseModule module,
      Provider<NotificationDatabase> notificationDatabaseProvider) {
    return new NotificationDatabaseModule_ProvideNotificationScheduleDaoFactory(module, notificationDatabaseProvider);
  }

  public static ScheduleRecordDao provideNotificationScheduleDao(
      NotificationDatabaseModule instance, NotificationDatabase notificationDatabase) {
    ScheduleRecordDao dao = instance.provideNotificationScheduleDao(notificationDatabase);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
