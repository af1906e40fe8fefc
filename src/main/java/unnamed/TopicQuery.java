package unnamed;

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
      return this.invoke((SupportDatabase) db);
   }

   public final TopicRecord invoke(SupportDatabase db) {
      String topicId = this.topicId;
      SqlStatement _stmt = db.compileStatement("SELECT * FROM `topic` WHERE `id` = ?");
      try {
         _stmt.bindString(1, topicId);
         int idCol = CursorUtils.getColumnIndex(_stmt, "");
         int uidCol = CursorUtils.getColumnIndex(_stmt, "uid");
         int verCol = CursorUtils.getColumnIndex(_stmt, "version");
         int nameCol = CursorUtils.getColumnIndex(_stmt, "name");
         int emojiCol = CursorUtils.getColumnIndex(_stmt, "");
         int tagsCol = CursorUtils.getColumnIndex(_stmt, "tags");
         int listStyleCol = CursorUtils.getColumnIndex(_stmt, "list_style");
         int sortTypeCol = CursorUtils.getColumnIndex(_stmt, "sort_type");
         int positionCol = CursorUtils.getColumnIndex(_stmt, "position");
         int typeCol = CursorUtils.getColumnIndex(_stmt, "type");
         int isPinnedCol = CursorUtils.getColumnIndex(_stmt, "is_pinned");
         int isArchivedCol = CursorUtils.getColumnIndex(_stmt, "is_archived");
         int displayNotesCol = CursorUtils.getColumnIndex(_stmt, "display_notes");
         int displayWeblinksCol = CursorUtils.getColumnIndex(_stmt, "display_weblinks");
         int pinTimeCol = CursorUtils.getColumnIndex(_stmt, "pin_time");
         int createTimeCol = CursorUtils.getColumnIndex(_stmt, "create_time");
         int updateTimeCol = CursorUtils.getColumnIndex(_stmt, "update_time");
         if (!_stmt.step()) {
            return null;
         }

         String id = _stmt.getText(idCol);
         String uid = _stmt.getText(uidCol);
         int version = (int)_stmt.getLong(verCol);
         String name = _stmt.getText(nameCol);
         String emoji = _stmt.isNull(emojiCol) ? null : _stmt.getText(emojiCol);
         String tagsText;
         if (_stmt.isNull(tagsCol)) {
            tagsText = null;
         } else {
            tagsText = _stmt.getText(tagsCol);
         }

         TopicDaoImpl converter = this.converter;
         List tags = tagsText == null ? null : converter.converters.stringToList(tagsText);
         int listStyle = (int)_stmt.getLong(listStyleCol);
         int sortType = (int)_stmt.getLong(sortTypeCol);
         int position = (int)_stmt.getLong(positionCol);
         int type = (int)_stmt.getLong(typeCol);
         boolean isPinned = (int)_stmt.getLong(isPinnedCol) != 0;
         boolean isArchived = (int)_stmt.getLong(isArchivedCol) != 0;
         boolean displayNotes = (int)_stmt.getLong(displayNotesCol) != 0;
         boolean displayWeblinks = (int)_stmt.getLong(displayWeblinksCol) != 0;
         Long pinTimeValue = _stmt.isNull(pinTimeCol) ? null : Long.valueOf(_stmt.getLong(pinTimeCol));
         converter.converters.getClass();
         Date pinTime = Converters.fromTimestamp(pinTimeValue);
         Date createTime = Converters.fromTimestamp(_stmt.isNull(createTimeCol) ? null : Long.valueOf(_stmt.getLong(createTimeCol)));
         Long updateTimeValue = null;
         if (!_stmt.isNull(updateTimeCol)) {
            updateTimeValue = _stmt.getLong(updateTimeCol);
         }

         Date updateTime = Converters.fromTimestamp(updateTimeValue);
         return new TopicRecord(id, uid, version, name, emoji, tags, listStyle, sortType, position, type, isPinned, isArchived, displayNotes, displayWeblinks, pinTime, createTime, updateTime);
      } finally {
         _stmt.close();
      }
   }
}
