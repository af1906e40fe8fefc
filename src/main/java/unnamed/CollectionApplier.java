package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Runs against the SQLite connection passed in, writing the fixed list through the owner's
 * statement4insertReplace and returning Unit. The caller chooses the connection, and any
 * transaction, that the write uses.
 */
public final class CollectionApplier implements Function1 {
    public final ChatDaoImpl owner;
    public final List items;

    public CollectionApplier(ChatDaoImpl chatDao, List list) {
        this.owner = chatDao;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection supportDatabase = (SQLiteConnection) obj;
        this.owner.statement4insertReplace.insert(supportDatabase, this.items);
        return kotlin.Unit.INSTANCE;
    }
}
