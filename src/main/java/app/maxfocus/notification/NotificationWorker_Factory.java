package app.maxfocus.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

/**
 * Each get() creates a new worker; the two injected dependencies are fetched fresh from their
 * providers, while the Context and WorkerParameters are the assisted arguments WorkManager passes
 * for that run.
 */
public final class NotificationWorker_Factory {
  private final Provider<NotificationScheduler> notificationSchedulerProvider;

  private final Provider<ScheduleRecordDao> scheduleRecordDaoProvider;

  public NotificationWorker_Factory(Provider<NotificationScheduler> notificationSchedulerProvider,
      Provider<ScheduleRecordDao> scheduleRecordDaoProvider) {
    this.notificationSchedulerProvider = notificationSchedulerProvider;
    this.scheduleRecordDaoProvider = scheduleRecordDaoProvider;
  }

  public NotificationWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, notificationSchedulerProvider.get(), scheduleRecordDaoProvider.get(), workerParams);
  }

  public static NotificationWorker_Factory create(
      Provider<NotificationScheduler> notificationSchedulerProvider,
      Provider<ScheduleRecordDao> scheduleRecordDaoProvider) {
    return new NotificationWorker_Factory(notificationSchedulerProvider, scheduleRecordDaoProvider);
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
