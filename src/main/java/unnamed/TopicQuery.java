/*
 * Loads one topic row by id from a SQLite connection and maps it to a TopicRecord, returning null
 * when no row matches. Column indices are resolved by name before stepping, so a missing column
 * throws instead of a wrong field being read. Nullable columns are read only after an isNull
 * check. The tags text is decoded through the DAO's converters, integer flags become booleans, and
 * the three time columns become Date values through Converters.toDate. The statement is closed in
 * a finally block whatever the outcome.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TopicQuery implements Function1 {
   public final String topicId;
   public final TopicDaoImpl converter;

   public TopicQuery(String topicId, TopicDaoImpl converter) {
      this.topicId = topicId;
      this.converter = converter;
   }

   @Override
   public Object invoke(Object db) {
      return this.invoke((SQLiteConnection) db);
   }

   public final TopicRecord invoke(SQLiteConnection db) {
      String topicId = this.topicId;
      // The id is bound as a parameter rather than written into the SQL text.
      SQLiteStatement _stmt = db.prepare("SELECT * FROM `topic` WHERE `id` = ?");
      try {
         _stmt.bindText(1, topicId);
         int idCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int uidCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
         int verCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
         int nameCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
         int emojiCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emoji");
         int tagsCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
         int listStyleCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "list_style");
         int sortTypeCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_type");
         int positionCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
         int typeCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
         int isPinnedCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_pinned");
         int isArchivedCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_archived");
         int displayNotesCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_notes");
         int displayWeblinksCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_weblinks");
         int pinTimeCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin_time");
         int createTimeCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
         int updateTimeCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
         // Only the first row is read; step returning false means no topic has this id, and the
         // method returns null.
         if (!_stmt.step()) {
            return null;
         }

         String id = _stmt.getText(idCol);
         String uid = _stmt.getText(uidCol);
         // Integer columns come back as long and are narrowed to int, so values outside the int
         // range would wrap.
         int version = (int)_stmt.getLong(verCol);
         String name = _stmt.getText(nameCol);
         // emoji can be NULL in the table, so the text getter is skipped for a SQL NULL.
         String emoji = _stmt.isNull(emojiCol) ? null : _stmt.getText(emojiCol);
         String tagsText;
         if (_stmt.isNull(tagsCol)) {
            tagsText = null;
         } else {
            tagsText = _stmt.getText(tagsCol);
         }

         TopicDaoImpl converter = this.converter;
         // Decoding is skipped for a NULL tags column, which leaves tags null rather than an empty
         // list.
         List tags = tagsText == null ? null : converter.converters.decodeTags(tagsText);
         int listStyle = (int)_stmt.getLong(listStyleCol);
         int sortType = (int)_stmt.getLong(sortTypeCol);
         int position = (int)_stmt.getLong(positionCol);
         int type = (int)_stmt.getLong(typeCol);
         // Any non-zero stored value reads as true: 0 gives false, and 1 or 2 give true.
         boolean isPinned = (int)_stmt.getLong(isPinnedCol) != 0;
         boolean isArchived = (int)_stmt.getLong(isArchivedCol) != 0;
         boolean displayNotes = (int)_stmt.getLong(displayNotesCol) != 0;
         boolean displayWeblinks = (int)_stmt.getLong(displayWeblinksCol) != 0;
         // A NULL time stays a null Long, and that null is what toDate receives.
         Long pinTimeValue = _stmt.isNull(pinTimeCol) ? null : Long.valueOf(_stmt.getLong(pinTimeCol));
         // getClass acts as a null check on the converters before the static toDate calls.
         converter.converters.getClass();
         Date pinTime = Converters.toDate(pinTimeValue);
         Date createTime = Converters.toDate(_stmt.isNull(createTimeCol) ? null : Long.valueOf(_stmt.getLong(createTimeCol)));
         Long updateTimeValue = null;
         if (!_stmt.isNull(updateTimeCol)) {
            updateTimeValue = _stmt.getLong(updateTimeCol);
         }

         Date updateTime = Converters.toDate(updateTimeValue);
         return new TopicRecord(id, uid, version, name, emoji, tags, listStyle, sortType, position, type, isPinned, isArchived, displayNotes, displayWeblinks, pinTime, createTime, updateTime);
      } finally {
         // Runs on every path, including the early null return and any exception.
         _stmt.close();
      }
   }
}
