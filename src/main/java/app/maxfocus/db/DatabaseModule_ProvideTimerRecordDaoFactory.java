/*
 * Supplies a TimerRecordDao to Dagger by getting a Database from the injected provider and passing
 * it to DatabaseModule.provideTimerRecordDao. The static create and provideTimerRecordDao methods
 * need no factory instance, and get() links them.
 */
package app.maxfocus.db;

import app.maxfocus.db.timer.TimerRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTimerRecordDaoFactory implements Factory<TimerRecordDao> {

    private final DatabaseModule module;
    private final Provider<Database> databaseProvider;

    public DatabaseModule_ProvideTimerRecordDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideTimerRecordDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
        return new DatabaseModule_ProvideTimerRecordDaoFactory(module, databaseProvider);
    }

    public static TimerRecordDao provideTimerRecordDao(DatabaseModule module, Database appDatabase) {
        TimerRecordDao dao = module.provideTimerRecordDao(appDatabase);
        // If the module returns null, this throws a NullPointerException so no null DAO is
        // injected.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public TimerRecordDao get() {
        // Both the provider and the module method run on every get(); this factory keeps no
        // instance of its own.
        return provideTimerRecordDao(this.module, this.databaseProvider.get());
    }

}
