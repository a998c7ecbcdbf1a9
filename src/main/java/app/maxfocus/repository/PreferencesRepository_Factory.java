/*
 * Builds `PreferencesRepository` instances for Dagger. Each `get` takes a `DataStore` of
 * preferences from the provider and passes it to the repository constructor through `newInstance`.
 */
package app.maxfocus.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesRepository_Factory implements Factory<PreferencesRepository> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PreferencesRepository_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PreferencesRepository get() {
    // The store is fetched on every call, so sharing one store across repositories relies on the
    // provider's scoping.
    return newInstance(dataStoreProvider.get());
  }

  public static PreferencesRepository_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PreferencesRepository_Factory(dataStoreProvider);
  }

  public static PreferencesRepository newInstance(DataStore<Preferences> dataStore) {
    return new PreferencesRepository(dataStore);
  }
}
