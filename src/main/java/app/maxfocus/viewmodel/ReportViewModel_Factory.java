package app.maxfocus.viewmodel;

import app.maxfocus.repository.DbRepository;

/**
 * Creates a new ReportViewModel on each get(), pulling the database repository from its provider
 * at that moment.
 */
public final class ReportViewModel_Factory implements provider.Provider {
  private final provider.Provider<DbRepository> dbRepositoryProvider;

  public ReportViewModel_Factory(provider.Provider<DbRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public ReportViewModel get() {
    return newInstance(dbRepositoryProvider.get());
  }

  public static ReportViewModel_Factory create(provider.Provider<DbRepository> dbRepositoryProvider) {
    return new ReportViewModel_Factory(dbRepositoryProvider);
  }

  public static ReportViewModel newInstance(DbRepository dbRepository) {
    return new ReportViewModel(dbRepository);
  }
}
