/*
 * Room query function that prepares the SQL on a connection, binds arguments through the raw
 * query, and reads every row into a list of identity and title pairs.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.room.RoomRawQuery;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class TitleRowMapper implements Function1 {
    public final String query;
    public final RoomRawQuery binder;

    public TitleRowMapper(String query, RoomRawQuery binder) {
        this.query = query;
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection db = (SQLiteConnection) obj;
        db.getClass();
        // The statement is closed in the finally block whether row mapping succeeds or throws.
        SQLiteStatement statement = db.prepare(this.query);
        try {
            this.binder.getBindingFunction().invoke(statement);
            // Column indexes are looked up once, and -1 means that column is absent from the
            // result.
            int identityIndex = SQLiteStatementUtil.getColumnIndex(statement, "identity");
            int titleIndex = SQLiteStatementUtil.getColumnIndex(statement, "title");
            ArrayList list = new ArrayList();
            while (statement.step()) {
                // A missing column only fails once a row exists, so an empty result returns an
                // empty list even without those columns.
                if (identityIndex == -1) {
                    throw new IllegalStateException("Missing column 'identity' for a NON-NULL value, column not found in result.");
                }
                String identityValue = statement.getText(identityIndex);
                if (titleIndex == -1) {
                    throw new IllegalStateException("Missing column 'title' for a NON-NULL value, column not found in result.");
                }
                list.add(new TitleRow(identityValue, statement.getText(titleIndex)));
            }
            return list;
        } finally {
            statement.close();
        }
    }
}
