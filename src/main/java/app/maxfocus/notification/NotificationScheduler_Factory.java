/*
 * Builds a NotificationScheduler from a BotEventRecordDao and a ScheduleRecordDao. get() pulls
 * both from their providers on every call and passes them to the constructor through newInstance,
 * so each call yields a new scheduler. create only wraps the two providers.
 */
package app.maxfocus.notification;

import app.maxfocus.db.botevent.BotEventRecordDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationScheduler_Factory implements Factory<NotificationScheduler> {
  private final Provider<BotEventRecordDao> eventRecordDaoProvider;

  private final Provider<ScheduleRecordDao> scheduleRecordDaoProvider;

  public NotificationScheduler_Factory(Provider<BotEventRecordDao> eventRecordDaoProvider,
      Provider<ScheduleRecordDao> scheduleRecordDaoProvider) {
    this.eventRecordDaoProvider = eventRecordDaoProvider;
    this.scheduleRecordDaoProvider = scheduleRecordDaoProvider;
  }

  @Override
  public NotificationScheduler get() {
    // Dependencies are fetched in constructor order, the event DAO first and then the schedule
    // DAO.
    return newInstance(eventRecordDaoProvider.get(), scheduleRecordDaoProvider.get());
  }

  public static NotificationScheduler_Factory create(Provider<BotEventRecordDao> eventRecordDaoProvider,
      Provider<ScheduleRecordDao> scheduleRecordDaoProvider) {
    return new NotificationScheduler_Factory(eventRecordDaoProvider, scheduleRecordDaoProvider);
  }

  public static NotificationScheduler newInstance(BotEventRecordDao eventRecordDao,
      ScheduleRecordDao scheduleRecordDao) {
    return new NotificationScheduler(eventRecordDao, scheduleRecordDao);
  }
}
