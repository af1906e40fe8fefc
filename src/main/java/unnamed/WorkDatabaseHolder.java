/*
 * Holds a WorkManager database and an entity adapter built from it at construction, so both use
 * the same database.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDatabaseHolder
{
    public final WorkDatabase_Impl database;
    public final WorkEntityAdapter helper;
    
    public WorkDatabaseHolder(final WorkDatabase_Impl database) {
        this.database = database;
        this.helper = new WorkEntityAdapter(database);
    }
}
