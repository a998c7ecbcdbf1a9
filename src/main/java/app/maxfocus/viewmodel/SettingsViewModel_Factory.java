/*
 * Builds a SettingsViewModel from a Provider of PreferencesRepository. create and the constructor
 * only store the provider. get asks it for a repository on each call and passes it to newInstance,
 * which runs the SettingsViewModel constructor and can also be called directly.
 */
package app.maxfocus.viewmodel;

import app.maxfocus.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public SettingsViewModel_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(preferencesRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new SettingsViewModel_Factory(preferencesRepositoryProvider);
  }

  public static SettingsViewModel newInstance(PreferencesRepository preferencesRepository) {
    return new SettingsViewModel(preferencesRepository);
  }
}
