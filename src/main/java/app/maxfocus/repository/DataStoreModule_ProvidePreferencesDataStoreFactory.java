package app.maxfocus.repository;

import android.content.Context;

import kotlinx.coroutines.internal.n_2;

import prefs.PreferenceMap;

import providers.ValueProvider;

import storage.ValueStore;

/**
 * Each get() reads the context from the provider at that moment and asks DataStoreModule for a
 * store. Whether stores are shared is decided there.
 */
public final class DataStoreModule_ProvidePreferencesDataStoreFactory implements ValueProvider {
  private final ValueProvider<Context> appContextProvider;

  public DataStoreModule_ProvidePreferencesDataStoreFactory(ValueProvider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ValueStore<PreferenceMap> get() {
    return providePreferencesDataStore(appContextProvider.get());
  }

  public static DataStoreModule_ProvidePreferencesDataStoreFactory create(
      ValueProvider<Context> appContextProvider) {
    return new DataStoreModule_ProvidePreferencesDataStoreFactory(appContextProvider);
  }

  public static ValueStore<PreferenceMap> providePreferencesDataStore(Context context) {
    ValueStore<PreferenceMap> dataStore = DataStoreModule.INSTANCE.providePreferencesDataStore(context);
    n_2.A(dataStore);
    return dataStore;
  }
}
