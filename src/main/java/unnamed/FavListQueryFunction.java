/*
 * Reads all fav rows of one user into a list of FavRecord. The constructor keeps the uid. invoke,
 * run with an open connection, prepares the select and binds that uid. It then looks up each
 * column's position by name once and builds one record per row while stepping through the result.
 * The statement is closed when invoke returns or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * The user's favourites (fav rows), for FavoritesDaoImpl.fetchFavorites (the first commit lacks it;
 * written from that call). Kind 0 is the only one the DAO passes.
 */
public final class FavListQueryFunction implements Function1<SQLiteConnection, Object> {
    public final String uid;
    public final int kind;

    public FavListQueryFunction(String uid, int kind) {
        this.uid = uid;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // try-with-resources closes the statement whether the rows all read or a read throws, so
        // no statement is left open on the caller's connection.
        try (SQLiteStatement statement = connection.prepare("SELECT * FROM fav WHERE uid = ?")) {
            // The query has a single placeholder, and SQLite numbers parameters from 1.
            statement.bindText(1, uid);
            // Columns are found by name, so their order in the table doesn't matter; a missing
            // column throws here, before any row is read.
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int targetTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "target_type");
            int targetIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "target_id");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int favTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fav_time");
            int sortOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_order");
            int folderTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folder_type");
            int emojiIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "emoji");
            ArrayList<FavRecord> list = new ArrayList<>();
            // step returns false after the last row, so a user with no favourites gets an empty
            // list, not null.
            while (statement.step()) {
                // The nullable columns (id, title, sort_order, folder_type, emoji) are checked
                // with isNull before reading. sort_order and folder_type are stored as integers
                // and narrowed from long to int.
                list.add(new FavRecord(
                        statement.getText(uidIndex),
                        statement.getText(targetTypeIndex),
                        statement.getText(targetIdIndex),
                        statement.isNull(idIndex) ? null : statement.getText(idIndex),
                        statement.getText(stateIndex),
                        statement.isNull(titleIndex) ? null : statement.getText(titleIndex),
                        statement.getLong(favTimeIndex),
                        statement.isNull(sortOrderIndex) ? null : (int) statement.getLong(sortOrderIndex),
                        statement.isNull(folderTypeIndex) ? null : (int) statement.getLong(folderTypeIndex),
                        statement.isNull(emojiIndex) ? null : statement.getText(emojiIndex)));
            }
            return list;
        }
    }
}
