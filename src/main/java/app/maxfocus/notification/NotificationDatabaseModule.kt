/*
 * Hilt module in the singleton component that builds one Room notification database for the whole
 * app and hands out its schedule DAO to injected classes such as the worker.
 */
package app.maxfocus.notification

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NotificationDatabaseModule {

    @Singleton
    @Provides
    fun provideNotificationDatabase(
        @ApplicationContext context: Context
    ): NotificationDatabase = Room.databaseBuilder(
        context,
        NotificationDatabase::class.java,
        NotificationDatabasePrefs.NAME
    ).build()

    /**
     * This provider has no scope, so each injection asks the one shared database for its schedule
     * DAO again.
     */
    @Provides
    fun provideNotificationScheduleDao(
        notificationDatabase: NotificationDatabase
    ): ScheduleRecordDao = notificationDatabase.scheduleRecordDao()
}
