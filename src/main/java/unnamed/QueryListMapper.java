/*
 * Runs a query against the given database: it compiles the SQL held in key, lets queryHandler bind
 * the statement, then steps through the rows. Each row is mapped with readTopic into a list, which
 * is returned in row order. Any error is rethrown unchanged.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class QueryListMapper implements Function1 {
    public final String key;
    public final ScrollerEntry queryHandler;
    public final TopicDaoImpl rowMapper;

    public QueryListMapper(String key, ScrollerEntry queryHandler, TopicDaoImpl rowMapper) {
        this.key = key;
        this.queryHandler = queryHandler;
        this.rowMapper = rowMapper;
    }

    @Override
    public final Object invoke(Object database) {
        try {
            SupportDatabase db = (SupportDatabase) database;
            db.getClass();
            SQLiteStatement statement = db.compileStatement(key);
            try {
                // Binding must happen before the first step, because step executes the statement.
                queryHandler.scrollerWrapper.invoke(statement);
                ArrayList result = new ArrayList();
                while (statement.step()) {
                    result.add(rowMapper.readTopic(statement));
                }
                return result;
            } finally {
                // The statement is closed on every path, including when mapping a row throws.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
