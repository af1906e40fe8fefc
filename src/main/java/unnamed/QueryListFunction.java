/*
 * Runs a prepared query on a SupportDatabase and returns every row as a list. It binds parameters
 * through scroller.scrollerWrapper, maps each stepped row with MemoDao.readMemo, and rethrows any
 * failure unwrapped.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class QueryListFunction implements Function1 {
    public final String key;
    public final ScrollerEntry  scroller;
    public final MemoDao dao;
    public QueryListFunction(String key, ScrollerEntry scroller, MemoDao memo){
        this.key = key;
        this.scroller = scroller;
        this.dao = memo;

    }
    @Override
    public Object invoke(Object db){
        try {
            SupportDatabase database = (SupportDatabase) db;
            database.getClass();
            // The key is used as the SQL text to prepare.
            SQLiteStatement stmt = database.prepare(key);
            ArrayList arr;
            try {
                scroller.scrollerWrapper.invoke(stmt);
                arr = new ArrayList();

                while (stmt.step()) {
                    arr.add(dao.readMemo(stmt));
                }
            }
            finally {
                // Closes the statement both on success and when binding or reading throws; a query
                // with no rows yields an empty list.
                stmt.close();
            }
            return arr;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
