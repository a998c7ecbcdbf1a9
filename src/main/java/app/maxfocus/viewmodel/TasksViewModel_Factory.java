package app.maxfocus.viewmodel;

import app.maxfocus.repository.DbRepository;
import app.maxfocus.repository.PreferencesRepository;
import app.maxfocus.utils.Timer;

/**
 * Each get() builds a new TasksViewModel. Dependencies are fetched from their providers on each
 * call, not when the factory is constructed.
 */
public final class TasksViewModel_Factory implements provider.Provider {
  private final provider.Provider<Timer> timerProvider;

  private final provider.Provider<DbRepository> dbRepositoryProvider;

  private final provider.Provider<PreferencesRepository> preferencesRepositoryProvider;

  public TasksViewModel_Factory(provider.Provider<Timer> timerProvider,
      provider.Provider<DbRepository> dbRepositoryProvider,
      provider.Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.timerProvider = timerProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public TasksViewModel get() {
    // Order must match the TasksViewModel constructor: timer, then database repository, then
    // preferences repository.
    return newInstance(timerProvider.get(), dbRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static TasksViewModel_Factory create(provider.Provider<Timer> timerProvider,
      provider.Provider<DbRepository> dbRepositoryProvider,
      provider.Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new TasksViewModel_Factory(timerProvider, dbRepositoryProvider, preferencesRepositoryProvider);
  }

  public static TasksViewModel newInstance(Timer timer, DbRepository dbRepository,
      PreferencesRepository preferencesRepository) {
    return new TasksViewModel(timer, dbRepository, preferencesRepository);
  }
}
