package app.maxfocus.repository;

import app.maxfocus.db.botevent.BotEventRecordDao;
import app.maxfocus.db.task.TaskRecordDao;
import app.maxfocus.db.timer.TimerRecordDao;

import providers.ValueProvider;

/**
 * This holds providers rather than DAOs, so nothing is resolved until get(). Each get() builds a
 * new DbRepository.
 */
public final class DbRepository_Factory implements ValueProvider {
  private final ValueProvider<BotEventRecordDao> botEventRecordDaoProvider;

  private final ValueProvider<TaskRecordDao> taskRecordDaoProvider;

  private final ValueProvider<TimerRecordDao> timerRecordDaoProvider;

  public DbRepository_Factory(ValueProvider<BotEventRecordDao> botEventRecordDaoProvider,
      ValueProvider<TaskRecordDao> taskRecordDaoProvider, ValueProvider<TimerRecordDao> timerRecordDaoProvider) {
    this.botEventRecordDaoProvider = botEventRecordDaoProvider;
    this.taskRecordDaoProvider = taskRecordDaoProvider;
    this.timerRecordDaoProvider = timerRecordDaoProvider;
  }

  @Override
  public DbRepository get() {
    // The providers are queried in constructor order: bot event, task, timer.
    return newInstance(botEventRecordDaoProvider.get(), taskRecordDaoProvider.get(), timerRecordDaoProvider.get());
  }

  public static DbRepository_Factory create(
      ValueProvider<BotEventRecordDao> botEventRecordDaoProvider,
      ValueProvider<TaskRecordDao> taskRecordDaoProvider, ValueProvider<TimerRecordDao> timerRecordDaoProvider) {
    return new DbRepository_Factory(botEventRecordDaoProvider, taskRecordDaoProvider, timerRecordDaoProvider);
  }

  /**
   * Callers that already hold the three DAOs can build the repository here without any providers.
   */
  public static DbRepository newInstance(BotEventRecordDao botEventRecordDao,
      TaskRecordDao taskRecordDao, TimerRecordDao timerRecordDao) {
    return new DbRepository(botEventRecordDao, taskRecordDao, timerRecordDao);
  }
}
