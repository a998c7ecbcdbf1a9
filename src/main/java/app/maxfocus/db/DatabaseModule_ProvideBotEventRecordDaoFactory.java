package app.maxfocus.db;

import app.maxfocus.db.botevent.BotEventRecordDao;

import gb.a_2;

import kotlinx.coroutines.internal.n_2;

/**
 * Yields a BotEventRecordDao built by the module from whatever Database databaseProvider supplies
 * at the moment get() is called.
 */
public final class DatabaseModule_ProvideBotEventRecordDaoFactory implements a_2 {

    private final DatabaseModule module;
    private final a_2<Database> databaseProvider;

    public DatabaseModule_ProvideBotEventRecordDaoFactory(DatabaseModule module, a_2<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideBotEventRecordDaoFactory create(DatabaseModule module, a_2<Database> databaseProvider) {
        return new DatabaseModule_ProvideBotEventRecordDaoFactory(module, databaseProvider);
    }

    /**
     * Static, so code holding a module and a Database can get the DAO without building a factory
     * first.
     */
    public static BotEventRecordDao provideBotEventRecordDao(DatabaseModule module, Database appDatabase) {
        BotEventRecordDao dao = module.provideBotEventRecordDao(appDatabase);
        n_2.A(dao);
        return dao;
    }

    @Override
    public BotEventRecordDao get() {
        return provideBotEventRecordDao(this.module, this.databaseProvider.get());
    }

}
