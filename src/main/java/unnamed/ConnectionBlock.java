package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * A database callback that, given a connection, runs the note DAO's update adapter over every
 * entry of the captured list and returns that adapter's result.
 */
public final class ConnectionBlock implements Function1 {
    public final List $topKeys;
    public final NoteDaoImpl this$0;

    public ConnectionBlock(NoteDaoImpl noteDaoImpl, List list) {
        this.this$0 = noteDaoImpl;
        this.$topKeys = list;
    }

    @Override
    public final Object invoke(Object obj) {
        SupportDatabase _connection = (SupportDatabase) obj;
        // A null connection fails here, before the adapter is reached.
        _connection.getClass();
        return this.this$0.noteUpdateAdapter.handleMultiple(_connection, (Iterable) this.$topKeys);
    }
}
