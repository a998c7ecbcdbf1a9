/*
 * Builds a ReportViewModel from a Provider of DbRepository. create and the public constructor only
 * store the provider; get asks it for a repository on every call and passes it to newInstance,
 * which runs the constructor.
 */
package app.maxfocus.viewmodel;

import app.maxfocus.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<DbRepository> dbRepositoryProvider;

  public ReportViewModel_Factory(Provider<DbRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public ReportViewModel get() {
    return newInstance(dbRepositoryProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<DbRepository> dbRepositoryProvider) {
    return new ReportViewModel_Factory(dbRepositoryProvider);
  }

  public static ReportViewModel newInstance(DbRepository dbRepository) {
    return new ReportViewModel(dbRepository);
  }
}
