/*
 * One Function1 class serves two callbacks chosen by kind. Kind 0 ignores its argument and
 * launches a TimestampEmitter for the DocumentExporter in the given CoroutineScope. Any other kind
 * inserts the TopicRecord through the TopicDaoImpl's insertAdapter on the SQLiteConnection passed
 * in and returns that call's result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedInvoker implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScopedInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimestampEmitter((DocumentExporter) this.second, null));
                return Unit.INSTANCE;
            default:
                SQLiteConnection connection = (SQLiteConnection) obj;
                return ((TopicDaoImpl) this.first).insertAdapter.c(connection, (TopicRecord) this.second);
        }
    }
}
