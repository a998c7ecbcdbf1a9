/*
 * Supplies a BotEventRecordDao to Dagger by taking a Database from the injected provider and
 * passing it to DatabaseModule.provideBotEventRecordDao. The static create and
 * provideBotEventRecordDao methods let callers build the factory or get a DAO without an instance,
 * and get() chains them together.
 */
package app.maxfocus.db;

import app.maxfocus.db.botevent.BotEventRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBotEventRecordDaoFactory implements Factory<BotEventRecordDao> {

    private final DatabaseModule module;
    private final Provider<Database> databaseProvider;

    public DatabaseModule_ProvideBotEventRecordDaoFactory(DatabaseModule module, Provider<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideBotEventRecordDaoFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
        return new DatabaseModule_ProvideBotEventRecordDaoFactory(module, databaseProvider);
    }

    public static BotEventRecordDao provideBotEventRecordDao(DatabaseModule module, Database appDatabase) {
        BotEventRecordDao dao = module.provideBotEventRecordDao(appDatabase);
        // If the module method returns null, this throws a NullPointerException here, so a null
        // DAO is never injected.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public BotEventRecordDao get() {
        // The database is resolved and the module called again on every get(), so whether callers
        // share one DAO depends on the provider and module, not on this factory.
        return provideBotEventRecordDao(this.module, this.databaseProvider.get());
    }

}
