/*
 * Supplies the Database to Dagger by passing a Context from the injected provider to
 * DatabaseModule.provideDatabase. get() resolves the Context and delegates to the static
 * provideDatabase, which rejects a null result.
 */
package app.maxfocus.db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<Database> {

    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
    }

    public static Database provideDatabase(DatabaseModule module, Context context) {
        Database database = module.provideDatabase(context);
        // A null Database from the module fails here with a NullPointerException instead of
        // reaching any DAO factory.
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }

    @Override
    public Database get() {
        // Nothing is cached here, so each get() calls the module again with a freshly resolved
        // Context.
        return provideDatabase(this.module, this.contextProvider.get());
    }

}
