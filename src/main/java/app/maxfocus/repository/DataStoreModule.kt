/*
 * Builds the app's Preferences DataStore, stored in the user_preferences file, for injection as a
 * singleton.
 */
package app.maxfocus.repository

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile

import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import javax.inject.Singleton

/**
 * The same name serves as the DataStore file and as the SharedPreferences file migrated from, so
 * old values carry over on the first read.
 */
private const val USER_PREFERENCES = "user_preferences"

internal object DataStoreModule {

    @Singleton
    @Provides
    fun providePreferencesDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> {
        // Singleton scope matters because DataStore allows only one active instance per file. A
        // corrupted file is replaced by empty preferences instead of failing reads. The IO scope
        // has its own Job, so it lasts as long as the process.
        return PreferenceDataStoreFactory.create(
            produceFile = { appContext.preferencesDataStoreFile(USER_PREFERENCES) },
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            migrations = listOf(SharedPreferencesMigration(appContext, USER_PREFERENCES)),
            scope = CoroutineScope(Dispatchers.IO + Job())
        )
    }
}
