package app.maxfocus.db;

import app.maxfocus.db.task.TaskRecordDao;

import gb.a_2;

import kotlinx.coroutines.internal.n_2;

/**
 * Yields a TaskRecordDao built by the module from the Database that databaseProvider supplies at
 * the moment get() is called.
 */
public final class DatabaseModule_ProvideTaskRecordDaoFactory implements a_2 {

    private final DatabaseModule module;
    private final a_2<Database> databaseProvider;

    public DatabaseModule_ProvideTaskRecordDaoFactory(DatabaseModule module, a_2<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideTaskRecordDaoFactory create(DatabaseModule module, a_2<Database> databaseProvider) {
        return new DatabaseModule_ProvideTaskRecordDaoFactory(module, databaseProvider);
    }

    /**
     * Static, so the DAO can be obtained from a module and a Database without a factory instance.
     */
    public static TaskRecordDao provideTaskRecordDao(DatabaseModule module, Database appDatabase) {
        TaskRecordDao dao = module.provideTaskRecordDao(appDatabase);
        n_2.A(dao);
        return dao;
    }

    @Override
    public TaskRecordDao get() {
        return provideTaskRecordDao(this.module, this.databaseProvider.get());
    }

}
