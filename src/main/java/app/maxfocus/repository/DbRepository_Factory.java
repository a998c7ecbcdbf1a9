/*
 * Builds `DbRepository` instances for Dagger from three DAO providers: bot events, tasks and
 * timers. `create` wraps the providers in a factory. Each `get` pulls one DAO from each provider
 * and passes them to `newInstance`, which calls the repository constructor.
 */
package app.maxfocus.repository;

import app.maxfocus.db.botevent.BotEventRecordDao;
import app.maxfocus.db.task.TaskRecordDao;
import app.maxfocus.db.timer.TimerRecordDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbRepository_Factory implements Factory<DbRepository> {
  private final Provider<BotEventRecordDao> botEventRecordDaoProvider;

  private final Provider<TaskRecordDao> taskRecordDaoProvider;

  private final Provider<TimerRecordDao> timerRecordDaoProvider;

  public DbRepository_Factory(Provider<BotEventRecordDao> botEventRecordDaoProvider,
      Provider<TaskRecordDao> taskRecordDaoProvider, Provider<TimerRecordDao> timerRecordDaoProvider) {
    this.botEventRecordDaoProvider = botEventRecordDaoProvider;
    this.taskRecordDaoProvider = taskRecordDaoProvider;
    this.timerRecordDaoProvider = timerRecordDaoProvider;
  }

  @Override
  public DbRepository get() {
    // The providers are read on every call, in the same order as the constructor parameters.
    // Whether repeated calls share the same DAOs depends on how those providers scope them.
    return newInstance(botEventRecordDaoProvider.get(), taskRecordDaoProvider.get(), timerRecordDaoProvider.get());
  }

  public static DbRepository_Factory create(
      Provider<BotEventRecordDao> botEventRecordDaoProvider,
      Provider<TaskRecordDao> taskRecordDaoProvider, Provider<TimerRecordDao> timerRecordDaoProvider) {
    return new DbRepository_Factory(botEventRecordDaoProvider, taskRecordDaoProvider, timerRecordDaoProvider);
  }

  public static DbRepository newInstance(BotEventRecordDao botEventRecordDao,
      TaskRecordDao taskRecordDao, TimerRecordDao timerRecordDao) {
    return new DbRepository(botEventRecordDao, taskRecordDao, timerRecordDao);
  }
}
