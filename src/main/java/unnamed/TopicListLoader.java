/*
 * Given an open SQLite connection, returns every topic row whose uid matches the stored user id,
 * newest create_time first, as a list of TopicRecord. It prepares the statement, binds the id and
 * resolves each column index by name once. It then steps through the rows, turning null columns
 * into null, integers into ints and booleans, timestamps into Date through Converters, and tags
 * text through the DAO's converters. The statement is closed in finally, whether the loop finishes
 * or throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TopicListLoader implements Function1 {
    /**
     * Bound to the single placeholder in the query.
     */
    public final String userId;
    /**
     * Used only for its converters.decodeTags, applied to the tags column.
     */
    public final TopicDaoImpl converter;

    public TopicListLoader(String str, TopicDaoImpl topicDaoImpl) {
        this.userId = str;
        this.converter = topicDaoImpl;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        String userId = this.userId;
        // The caller passes the connection in; this method neither opens nor closes it.
        SQLiteConnection __db = (SQLiteConnection) obj;
        String sql = "SELECT * FROM `topic` WHERE `uid` = ? ORDER BY `create_time` DESC";
        // A null connection fails here with NullPointerException, before prepare.
        __db.getClass();
        SQLiteStatement statement = __db.prepare(sql);
        try {
            // Index 1 is the query's only placeholder.
            statement.bindText(1, userId);
            // Indexes are resolved once, before the loop. getColumnIndexOrThrow throws if a column
            // is missing, so a schema mismatch fails here rather than as a wrong read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            // The value read through this index comes from the emoji column and is passed as the
            // fifth TopicRecord argument.
            int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "emoji");
            int tagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tags");
            int listStyleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "list_style");
            int sortTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_type");
            int positionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int isPinnedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_pinned");
            int isArchivedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_archived");
            int displayNotesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "display_notes");
            int displayWeblinksIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "display_weblinks");
            int pinTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pin_time");
            int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
            // A query with no matching rows returns this list empty, not null.
            ArrayList records = new ArrayList();
            while (statement.step()) {
                // id, uid and name are read without a null check, unlike emoji, tags and the three
                // time columns.
                String id = statement.getText(idIndex);
                String uid = statement.getText(uidIndex);
                // Integer columns are narrowed from long by a plain cast that keeps the low 32
                // bits; for example, 4294967297 becomes 1.
                int version = (int) statement.getLong(versionIndex);
                String name = statement.getText(nameIndex);
                String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                String tagsText = statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex);
                TopicDaoImpl dao = this.converter;
                // Tags stay null when the column is null; only non-null text is decoded.
                List tags = tagsText == null ? null : dao.converters.decodeTags(tagsText);
                int listStyle = (int) statement.getLong(listStyleIndex);
                int sortType = (int) statement.getLong(sortTypeIndex);
                int position = (int) statement.getLong(positionIndex);
                int type = (int) statement.getLong(typeIndex);
                // Flags are stored as integers, and any nonzero value reads as true, so 2 counts
                // as true just like 1.
                boolean isPinned = (int) statement.getLong(isPinnedIndex) != 0;
                boolean isArchived = (int) statement.getLong(isArchivedIndex) != 0;
                boolean displayNotes = (int) statement.getLong(displayNotesIndex) != 0;
                boolean displayWeblinks = (int) statement.getLong(displayWeblinksIndex) != 0;
                // Each nullable time column becomes a Long or null, and then a Date through
                // Converters.toDate.
                Long pinTime = statement.isNull(pinTimeIndex) ? null : Long.valueOf(statement.getLong(pinTimeIndex));
                Date pinDate = Converters.toDate(pinTime);
                Date createDate = Converters.toDate(statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex)));
                Long updateTime = null;
                if (!statement.isNull(updateTimeIndex)) {
                    updateTime = statement.getLong(updateTimeIndex);
                }
                Date updateDate = Converters.toDate(updateTime);
                // Arguments must follow TopicRecord's constructor order exactly, since several
                // neighbours share a type (four ints, four booleans, three Dates).
                TopicRecord topic = new TopicRecord(id, uid, version, name, description, tags, listStyle, sortType, position, type, isPinned, isArchived, displayNotes, displayWeblinks, pinDate, createDate, updateDate);
                records.add(topic);
            }
            return records;
        } finally {
            // Runs even when a column lookup or a read throws, so the statement is always
            // released.
            statement.close();
        }
    }
}
