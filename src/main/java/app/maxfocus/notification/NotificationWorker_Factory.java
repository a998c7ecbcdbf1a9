package app.maxfocus.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import gb.a_2;

/**
 * Each get() creates a new worker and fetches all four dependencies fresh, including
 * WorkerParameters. A worker gets whatever parameters that provider returns at that call.
 */
public final class NotificationWorker_Factory implements a_2<NotificationWorker> {
  private final a_2<Context> contextProvider;

  private final a_2<NotificationScheduler> notificationSchedulerProvider;

  private final a_2<ScheduleRecordDao> scheduleRecordDaoProvider;

  private final a_2<WorkerParameters> workerParamsProvider;

  public NotificationWorker_Factory(a_2<Context> contextProvider,
      a_2<NotificationScheduler> notificationSchedulerProvider,
      a_2<ScheduleRecordDao> scheduleRecordDaoProvider,
      a_2<WorkerParameters> workerParamsProvider) {
    this.contextProvider = contextProvider;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
    this.scheduleRecordDaoProvider = scheduleRecordDaoProvider;
    this.workerParamsProvider = workerParamsProvider;
  }

  @Override
  public NotificationWorker get() {
    return newInstance(contextProvider.get(), notificationSchedulerProvider.get(), scheduleRecordDaoProvider.get(), workerParamsProvider.get());
  }

  public static NotificationWorker_Factory create(a_2<Context> contextProvider,
      a_2<NotificationScheduler> notificationSchedulerProvider,
      a_2<ScheduleRecordDao> scheduleRecordDaoProvider,
      a_2<WorkerParameters> workerParamsProvider) {
    return new NotificationWorker_Factory(contextProvider, notificationSchedulerProvider, scheduleRecordDaoProvider, workerParamsProvider);
  }

  /**
   * The argument order follows NotificationWorker's constructor. All four types differ, so a
   * reordered call does not compile.
   */
  public static NotificationWorker newInstance(Context context,
      NotificationScheduler notificationScheduler, ScheduleRecordDao scheduleRecordDao,
      WorkerParameters workerParams) {
    return new NotificationWorker(context, notificationScheduler, scheduleRecordDao, workerParams);
  }
}
