/*
 * Database callback that compiles a query, lets the captured ScrollerEntry act on the statement,
 * and then returns the text of the first column for every result row. Any throwable is rethrown
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class XPathTextQuery implements Function1 {
    public final String $query;
    public final ScrollerEntry $prepare;

    public XPathTextQuery(String str, ScrollerEntry scrollerEntry) {
        this.$query = str;
        this.$prepare = scrollerEntry;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            ScrollerEntry scrollerEntry = this.$prepare;
            SupportDatabase supportDatabase = (SupportDatabase) obj;
            supportDatabase.getClass();
            // The statement is compiled from $query against the database passed in.
            SQLiteStatement compileStatement = supportDatabase.compileStatement(this.$query);
            try {
                // The statement goes to scrollerEntry.scrollerWrapper before the first step, so
                // that work is done before any row is read.
                scrollerEntry.scrollerWrapper.invoke(compileStatement);
                ArrayList arrayList = new ArrayList();
                // Each step that returns true adds column 0 as text; a query with no rows yields
                // an empty list.
                while (compileStatement.step()) {
                    arrayList.add(compileStatement.getText(0));
                }
                return arrayList;
            } finally {
                // The statement is closed on both the normal and the failing path.
                compileStatement.close();
            }
        } catch (Throwable th) {
            // sneakyThrow lets checked exceptions pass through invoke, which declares none.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable propagate as it is, with no wrapper.
        throw (T) thrown;
    }
}
