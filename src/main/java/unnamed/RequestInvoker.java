package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

// Inserts or replaces the bound article through the DAO's adapter on the given connection.
public final class RequestInvoker implements Function1 {
    public final ArticleDaoImpl dispatcher;
    public final Article request;

    public RequestInvoker(ArticleDaoImpl dispatcher, Article request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final Object invoke(Object arg) {
        return this.dispatcher.insertOrReplaceAdapter.s((SQLiteConnection) arg, this.request);
    }
}
