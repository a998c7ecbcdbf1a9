/*
 * Builds a TasksViewModel from Providers of a Timer, a DbRepository and a PreferencesRepository.
 * The constructor or create only stores the three providers. get asks each one once per call, in
 * the order timer, database, preferences, and passes the results to newInstance, which runs the
 * TasksViewModel constructor.
 */
package app.maxfocus.viewmodel;

import app.maxfocus.repository.DbRepository;
import app.maxfocus.repository.PreferencesRepository;
import app.maxfocus.utils.Timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TasksViewModel_Factory implements Factory<TasksViewModel> {
  private final Provider<Timer> timerProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public TasksViewModel_Factory(Provider<Timer> timerProvider,
      Provider<DbRepository> dbRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.timerProvider = timerProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public TasksViewModel get() {
    // The argument order must match the newInstance parameters. All three types differ, so a
    // swapped pair fails to compile rather than mixing up values.
    return newInstance(timerProvider.get(), dbRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static TasksViewModel_Factory create(Provider<Timer> timerProvider,
      Provider<DbRepository> dbRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new TasksViewModel_Factory(timerProvider, dbRepositoryProvider, preferencesRepositoryProvider);
  }

  public static TasksViewModel newInstance(Timer timer, DbRepository dbRepository,
      PreferencesRepository preferencesRepository) {
    return new TasksViewModel(timer, dbRepository, preferencesRepository);
  }
}
