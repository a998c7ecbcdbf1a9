package app.maxfocus.notification;

import gb.a_2;

import kotlinx.coroutines.internal.n_2;

/**
 * Each get() first takes a database from its provider and then asks the module for the DAO, so the
 * DAO is tied to whichever database that provider returns.
 */
public final class NotificationDatabaseModule_ProvideNotificationScheduleDaoFactory implements a_2<ScheduleRecordDao> {
  private final NotificationDatabaseModule module;

  private final a_2<NotificationDatabase> notificationDatabaseProvider;

  public NotificationDatabaseModule_ProvideNotificationScheduleDaoFactory(
      NotificationDatabaseModule module,
      a_2<NotificationDatabase> notificationDatabaseProvider) {
    this.module = module;
    this.notificationDatabaseProvider = notificationDatabaseProvider;
  }

  @Override
  public ScheduleRecordDao get() {
    return provideNotificationScheduleDao(module, notificationDatabaseProvider.get());
  }

  public static NotificationDatabaseModule_ProvideNotificationScheduleDaoFactory create(
      NotificationDatabaseModule module,
      a_2<NotificationDatabase> notificationDatabaseProvider) {
    return new NotificationDatabaseModule_ProvideNotificationScheduleDaoFactory(module, notificationDatabaseProvider);
  }

  /**
   * The static form builds the DAO from a database the caller already holds.
   */
  public static ScheduleRecordDao provideNotificationScheduleDao(
      NotificationDatabaseModule instance, NotificationDatabase notificationDatabase) {
    ScheduleRecordDao dao = instance.provideNotificationScheduleDao(notificationDatabase);
    n_2.A(dao);
    return dao;
  }
}
