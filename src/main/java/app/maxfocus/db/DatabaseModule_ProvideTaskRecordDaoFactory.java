/*
 * Supplies a TaskRecordDao to Dagger by resolving a Database from its provider and handing it to
 * DatabaseModule.provideTaskRecordDao. The static create and provideTaskRecordDao methods work
 * without a factory instance, and get() combines them.
 */
package app.maxfocus.db;

import app.maxfocus.db.task.TaskRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTaskRecordDaoFactory implements Factory<TaskRecordDao> {

    private final DatabaseModule module;
    private final Provider<Database> databaseProvider;

    public DatabaseModule_ProvideTaskRecordDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideTaskRecordDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
        return new DatabaseModule_ProvideTaskRecordDaoFactory(module, databaseProvider);
    }

    public static TaskRecordDao provideTaskRecordDao(DatabaseModule module, Database appDatabase) {
        TaskRecordDao dao = module.provideTaskRecordDao(appDatabase);
        // A null TaskRecordDao from the module throws a NullPointerException here rather than
        // being injected.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public TaskRecordDao get() {
        // Each call resolves the database again and re-runs the module method, so sharing one DAO
        // relies on the provider and module.
        return provideTaskRecordDao(this.module, this.databaseProvider.get());
    }

}
