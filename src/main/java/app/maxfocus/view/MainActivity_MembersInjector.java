/*
 * Fills the preferencesRepository field of an already-built MainActivity. The constructor or
 * create stores a Dagger Provider; each injectMembers call asks it for one PreferencesRepository
 * and hands it to the static setter, which can also be called directly with a ready value.
 */
package app.maxfocus.view;

import app.maxfocus.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainActivity_MembersInjector(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MainActivity_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(MainActivity instance,
      PreferencesRepository preferencesRepository) {
    // The setter writes straight to the field from another class, so the field must not be
    // private.
    instance.preferencesRepository = preferencesRepository;
  }
}
