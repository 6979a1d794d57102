package work;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * Adapter of the given kind over a WorkManager database.
 */
public final class DatabaseAdapter {

    public final WorkDatabase_Impl database;
    public final int kind;

    public DatabaseAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
