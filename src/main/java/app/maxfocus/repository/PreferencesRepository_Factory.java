package app.maxfocus.repository;

import prefs.PreferenceMap;

import providers.ValueProvider;

import storage.ValueStore;

/**
 * Each get() asks the store provider again and wraps the result in a new PreferencesRepository.
 * Whether the store is shared depends on that provider.
 */
public final class PreferencesRepository_Factory implements ValueProvider {
  private final ValueProvider<ValueStore<PreferenceMap>> dataStoreProvider;

  public PreferencesRepository_Factory(ValueProvider<ValueStore<PreferenceMap>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PreferencesRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static PreferencesRepository_Factory create(ValueProvider<ValueStore<PreferenceMap>> dataStoreProvider) {
    return new PreferencesRepository_Factory(dataStoreProvider);
  }

  public static PreferencesRepository newInstance(ValueStore<PreferenceMap> dataStore) {
    return new PreferencesRepository(dataStore);
  }
}
