package app.maxfocus.db;

import android.content.Context;

import gb.a_2;

import kotlinx.coroutines.internal.n_2;

/**
 * Yields the Database the module builds from the Context supplied by contextProvider.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements a_2 {

    private final DatabaseModule module;
    private final a_2<Context> contextProvider;

    public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module, a_2<Context> contextProvider) {
        return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
    }

    /**
     * Static, so the module can be asked for a database without creating a factory instance.
     */
    public static Database provideDatabase(DatabaseModule module, Context context) {
        Database database = module.provideDatabase(context);
        n_2.A(database);
        return database;
    }

    @Override
    public Database get() {
        return provideDatabase(this.module, this.contextProvider.get());
    }

}
