package unnamed;

import com.lorleto.prirelia.common.data.db.AppDatabase_Impl;
import kotlin.jvm.functions.Function0;

/**
 * Builds the agent_session DAO of the database for AppDatabase_Impl's lazy field (the first commit
 * lacks it; written from that caller). Kind 0, the only one the database passes, is that DAO.
 */
public final class SyncServiceSupplier implements Function0<TodoSyncService> {
    public final AppDatabase_Impl database;
    public final int kind;

    public SyncServiceSupplier(AppDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public TodoSyncService invoke() {
        return new TodoSyncService_Impl(database);
    }
}
