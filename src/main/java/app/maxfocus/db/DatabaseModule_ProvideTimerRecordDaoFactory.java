package app.maxfocus.db;

import app.maxfocus.db.timer.TimerRecordDao;

import gb.a_2;

import kotlinx.coroutines.internal.n_2;

/**
 * Yields a TimerRecordDao built by the module from the Database that databaseProvider supplies at
 * the moment get() is called.
 */
public final class DatabaseModule_ProvideTimerRecordDaoFactory implements a_2 {

    private final DatabaseModule module;
    private final a_2<Database> databaseProvider;

    public DatabaseModule_ProvideTimerRecordDaoFactory(DatabaseModule module, a_2<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideTimerRecordDaoFactory create(DatabaseModule module, a_2<Database> databaseProvider) {
        return new DatabaseModule_ProvideTimerRecordDaoFactory(module, databaseProvider);
    }

    /**
     * Static, so the DAO can be obtained from a module and a Database without a factory instance.
     */
    public static TimerRecordDao provideTimerRecordDao(DatabaseModule module, Database appDatabase) {
        TimerRecordDao dao = module.provideTimerRecordDao(appDatabase);
        n_2.A(dao);
        return dao;
    }

    @Override
    public TimerRecordDao get() {
        return provideTimerRecordDao(this.module, this.databaseProvider.get());
    }

}
