package app.maxfocus.notification;

import app.maxfocus.db.botevent.BotEventRecordDao;

import gb.a_2;

/**
 * Each get() builds a new scheduler from DAOs taken from their providers at that moment. Any
 * scoping is up to whoever holds this factory.
 */
public final class NotificationScheduler_Factory implements a_2<NotificationScheduler> {
  private final a_2<BotEventRecordDao> eventRecordDaoProvider;

  private final a_2<ScheduleRecordDao> scheduleRecordDaoProvider;

  public NotificationScheduler_Factory(a_2<BotEventRecordDao> eventRecordDaoProvider,
      a_2<ScheduleRecordDao> scheduleRecordDaoProvider) {
    this.eventRecordDaoProvider = eventRecordDaoProvider;
    this.scheduleRecordDaoProvider = scheduleRecordDaoProvider;
  }

  @Override
  public NotificationScheduler get() {
    return newInstance(eventRecordDaoProvider.get(), scheduleRecordDaoProvider.get());
  }

  public static NotificationScheduler_Factory create(a_2<BotEventRecordDao> eventRecordDaoProvider,
      a_2<ScheduleRecordDao> scheduleRecordDaoProvider) {
    return new NotificationScheduler_Factory(eventRecordDaoProvider, scheduleRecordDaoProvider);
  }

  /**
   * The arguments follow the constructor order: the event DAO first, then the schedule DAO.
   */
  public static NotificationScheduler newInstance(BotEventRecordDao eventRecordDao,
      ScheduleRecordDao scheduleRecordDao) {
    return new NotificationScheduler(eventRecordDao, scheduleRecordDao);
  }
}
