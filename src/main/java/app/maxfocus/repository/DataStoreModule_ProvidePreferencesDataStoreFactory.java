/*
 * Lets Dagger obtain a Preferences `DataStore` from the `DataStoreModule` singleton, using an
 * application context supplied by a provider. `get` fetches a context and delegates to the static
 * method, which calls the module and rejects a null result.
 */
package app.maxfocus.repository;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvidePreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  public DataStoreModule_ProvidePreferencesDataStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Each call asks the provider for a context and calls the module again; this factory keeps no
    // instance of its own.
    return providePreferencesDataStore(appContextProvider.get());
  }

  public static DataStoreModule_ProvidePreferencesDataStoreFactory create(
      Provider<Context> appContextProvider) {
    return new DataStoreModule_ProvidePreferencesDataStoreFactory(appContextProvider);
  }

  public static DataStore<Preferences> providePreferencesDataStore(Context context) {
    DataStore<Preferences> dataStore = DataStoreModule.INSTANCE.providePreferencesDataStore(context);
    // Throws if the module returned null, so callers of this factory never receive a null store.
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
