/*
 * Runs one SELECT on a database connection and maps every returned row of the note table into a
 * Note, collecting them in the order the statement steps through them. The owning NoteDaoImpl
 * supplies the converters that parse stored text into lists for the list-valued columns, and
 * NoteConverters turns stored longs into date values. The statement is compiled, bound, stepped
 * and closed within a single invoke call, so no cursor is held between calls and the instance only
 * carries the bound values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

// Loads a user's notes of type "note" created in [startTime, endTime) that are neither archived nor trashed.
public final class NoteDateRangeQuery implements Function1 {
    /**
     * Bound as the first parameter; only rows whose uid equals it exactly are returned.
     */
    public final String $uid;
    /**
     * Compared against create_time as a raw long, inclusive; it must use the same unit as the
     * stored column, and when it is not below endTime no row can match.
     */
    public final long $startTime;
    /**
     * Exclusive upper bound: a note whose create_time equals endTime is left out.
     */
    public final long $endTime;
    /**
     * Owning DAO, read here only for its converters.
     */
    public final NoteDaoImpl this$0;

    public NoteDateRangeQuery(String uid, long startTime, long endTime, NoteDaoImpl owner) {
        super();
        this.$uid = uid;
        this.$startTime = startTime;
        this.$endTime = endTime;
        this.this$0 = owner;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast unchecked, so anything other than a DatabaseConnection throws
        // ClassCastException before a statement is compiled.
        DatabaseConnection connection = (DatabaseConnection) o;
        String sql = "\n        SELECT * FROM `note` \n        WHERE `uid` = ? \n        AND `create_time` >= ?\n        AND `create_time` < ?\n        AND `is_archived` = ? \n        AND `is_trashed` = ?\n        AND `type` = ?\n    ";
        // Compiled outside the try, so if compiling throws there is no statement to close.
        SQLiteStatement _stmt = connection.compileStatement(sql);

        List result;
        try {
            // Binding indices are 1-based and must follow the order of the six placeholders in the
            // SQL above.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, this.$uid);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, this.$startTime);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, this.$endTime);
            // is_archived and is_trashed are bound to 0, so only rows storing 0 in both match; the
            // type placeholder gets the fixed text "note".
            _stmt.bindLong(4, 0L);
            _stmt.bindLong(5, 0L);
            _stmt.bindText(6, "note");
            // Column positions are looked up by name once per call rather than once per row, and
            // reused for every row in the loop.
            int idx = CursorUtils.getColumnIndex(_stmt, "id");
            int uidIndex = CursorUtils.getColumnIndex(_stmt, "uid");
            int versionIndex = CursorUtils.getColumnIndex(_stmt, "version");
            int typeIndex = CursorUtils.getColumnIndex(_stmt, "type");
            int stateIndex = CursorUtils.getColumnIndex(_stmt, "state");
            int titleIndex = CursorUtils.getColumnIndex(_stmt, "title");
            int contentIndex = CursorUtils.getColumnIndex(_stmt, "content");
            int summaryIndex = CursorUtils.getColumnIndex(_stmt, "summary");
            int tokensIndex = CursorUtils.getColumnIndex(_stmt, "tokens");
            int chatCountIndex = CursorUtils.getColumnIndex(_stmt, "chat_count");
            int eventsIndex = CursorUtils.getColumnIndex(_stmt, "events");
            int imagesIndex = CursorUtils.getColumnIndex(_stmt, "images");
            int audiosIndex = CursorUtils.getColumnIndex(_stmt, "audios");
            int memosIndex = CursorUtils.getColumnIndex(_stmt, "memos");
            int tagsIndex = CursorUtils.getColumnIndex(_stmt, "tags");
            int aiTagsIndex = CursorUtils.getColumnIndex(_stmt, "ai_tags");
            int colorIndex = CursorUtils.getColumnIndex(_stmt, "color");
            int sourceIndex = CursorUtils.getColumnIndex(_stmt, "source");
            int sourceDeviceIndex = CursorUtils.getColumnIndex(_stmt, "source_device");
            int locationIndex = CursorUtils.getColumnIndex(_stmt, "location");
            int weatherIndex = CursorUtils.getColumnIndex(_stmt, "weather");
            int archivedIndex = CursorUtils.getColumnIndex(_stmt, "is_archived");
            int pinnedIndex = CursorUtils.getColumnIndex(_stmt, "is_pinned");
            int trashedIndex = CursorUtils.getColumnIndex(_stmt, "is_trashed");
            int starredIndex = CursorUtils.getColumnIndex(_stmt, "is_starred");
            int draftChatIdIndex = CursorUtils.getColumnIndex(_stmt, "draft_chat_id");
            int trashTimeIndex = CursorUtils.getColumnIndex(_stmt, "trash_time");
            int editTimeIndex = CursorUtils.getColumnIndex(_stmt, "edit_time");
            int createTimeIndex = CursorUtils.getColumnIndex(_stmt, "create_time");
            int updateTimeIndex = CursorUtils.getColumnIndex(_stmt, "update_time");
            int metaDataIndex = CursorUtils.getColumnIndex(_stmt, "meta_data");
            int parentIdIndex = CursorUtils.getColumnIndex(_stmt, "parent_id");
            int linksIndex = CursorUtils.getColumnIndex(_stmt, "links");
            int documentsIndex = CursorUtils.getColumnIndex(_stmt, "documents");
            int publishUrlIndex = CursorUtils.getColumnIndex(_stmt, "publish_url");
            List notes = (List)(new ArrayList());

            while(_stmt.step()) {
                // Each row starts from a Note built with placeholder constructor arguments; the
                // setters below then overwrite every mapped column.
                Note note = new Note(null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 4095);
                String text;

                // id, uid, type, title and content are read without a NULL check, unlike the
                // nullable columns further down.
                note.setId(_stmt.getText(idx));
                note.setUid(_stmt.getText(uidIndex));
                // Integer columns are read as long and narrowed with an int cast, which keeps only
                // the low 32 bits of a larger stored value.
                note.setVersion((int)_stmt.getLong(versionIndex));
                note.setType(_stmt.getText(typeIndex));
                note.setState((int)_stmt.getLong(stateIndex));
                note.setTitle(_stmt.getText(titleIndex));
                note.setContent(_stmt.getText(contentIndex));
                // Nullable text columns turn SQL NULL into a Java null instead of reading text.
                if (_stmt.isNull(summaryIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(summaryIndex);
                }

                note.setSummary(text);
                note.setTokens((int)_stmt.getLong(tokensIndex));
                note.setChatCount((int)_stmt.getLong(chatCountIndex));
                List list;
                // A NULL list column gives a null list, not an empty one; otherwise the owner's
                // converters parse the stored text.
                if (_stmt.isNull(eventsIndex)) {
                    list = null;
                } else {
                    text = _stmt.getText(eventsIndex);
                    list = this.this$0.converters.toList(text);
                }

                note.setEvents((List)list);
                // The remaining list columns read text into the shared variable first and convert
                // it only when non-null, with the same result as for events.
                if (_stmt.isNull(imagesIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(imagesIndex);
                }

                if (text == null) {
                    list = null;
                } else {
                    list = this.this$0.converters.toList(text);
                }

                note.setImages((List)list);
                if (_stmt.isNull(audiosIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(audiosIndex);
                }

                if (text == null) {
                    list = null;
                } else {
                    list = this.this$0.converters.toList(text);
                }

                note.setAudios((List)list);
                if (_stmt.isNull(memosIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(memosIndex);
                }

                if (text == null) {
                    list = null;
                } else {
                    list = this.this$0.converters.toList(text);
                }

                note.setMemos((List)list);
                if (_stmt.isNull(tagsIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(tagsIndex);
                }

                if (text == null) {
                    list = null;
                } else {
                    list = this.this$0.converters.toList(text);
                }

                note.setTags((List)list);
                if (_stmt.isNull(aiTagsIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(aiTagsIndex);
                }

                if (text == null) {
                    list = null;
                } else {
                    list = this.this$0.converters.toList(text);
                }

                note.setAiTags((List)list);
                if (_stmt.isNull(colorIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(colorIndex);
                }

                note.setColor(text);
                // source is read without a NULL check, unlike the nearby color and source_device
                // columns.
                note.setSource(_stmt.getText(sourceIndex));
                if (_stmt.isNull(sourceDeviceIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(sourceDeviceIndex);
                }

                note.setSourceDevice(text);
                if (_stmt.isNull(locationIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(locationIndex);
                }

                note.setLocation(text);
                if (_stmt.isNull(weatherIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(weatherIndex);
                }

                note.setWeather(text);
                boolean flag;
                byte bit;
                // Flags are stored as integers; the long is narrowed to int and then any nonzero
                // value becomes true. For example 1 or 2 gives true and 0 gives false, while
                // 4294967296 narrows to 0 and gives false.
                if ((int)_stmt.getLong(archivedIndex) != 0) {
                    bit = 1;
                } else {
                    bit = 0;
                }

                flag = false;
                if (bit != 0) {
                    flag = true;
                }

                note.setArchived(flag);
                if ((int)_stmt.getLong(pinnedIndex) != 0) {
                    bit = 1;
                } else {
                    bit = 0;
                }

                flag = false;
                if (bit != 0) {
                    flag = true;
                }

                note.setPinned(flag);
                if ((int)_stmt.getLong(trashedIndex) != 0) {
                    bit = 1;
                } else {
                    bit = 0;
                }

                flag = false;
                if (bit != 0) {
                    flag = true;
                }

                note.setTrashed(flag);
                if ((int)_stmt.getLong(starredIndex) != 0) {
                    bit = 1;
                } else {
                    bit = 0;
                }

                flag = false;
                if (bit != 0) {
                    flag = true;
                }

                note.setStarred(flag);
                if (_stmt.isNull(draftChatIdIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(draftChatIdIndex);
                }

                note.setDraftChatId(text);
                Long trashTime;
                // A NULL timestamp stays a null Long rather than 0, and NoteConverters.toDate
                // turns the value into the date stored on the note.
                if (_stmt.isNull(trashTimeIndex)) {
                    trashTime = null;
                } else {
                    trashTime = _stmt.getLong(trashTimeIndex);
                }

                note.setTrashTime(NoteConverters.toDate(trashTime));
                // The other three timestamps follow the same NULL-to-null pattern inline.
                note.setEditTime(NoteConverters.toDate(_stmt.isNull(editTimeIndex) ? null : _stmt.getLong(editTimeIndex)));
                note.setCreateTime(NoteConverters.toDate(_stmt.isNull(createTimeIndex) ? null : _stmt.getLong(createTimeIndex)));
                note.setUpdateTime(NoteConverters.toDate(_stmt.isNull(updateTimeIndex) ? null : _stmt.getLong(updateTimeIndex)));
                if (_stmt.isNull(metaDataIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(metaDataIndex);
                }

                note.setMetaData(text);
                if (_stmt.isNull(parentIdIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(parentIdIndex);
                }

                note.setParentId(text);
                // links and documents are list columns too, parsed by the owner's converters only
                // when the stored text is non-null.
                if (_stmt.isNull(linksIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(linksIndex);
                }

                if (text == null) {
                    list = null;
                } else {
                    list = this.this$0.converters.toList(text);
                }

                note.setLinks((List)list);
                if (_stmt.isNull(documentsIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(documentsIndex);
                }

                if (text == null) {
                    list = null;
                } else {
                    list = this.this$0.converters.toList(text);
                }

                note.setDocuments((List)list);
                if (_stmt.isNull(publishUrlIndex)) {
                    text = null;
                } else {
                    text = _stmt.getText(publishUrlIndex);
                }

                note.setPublishUrl(text);
                notes.add(note);
            }

            // An empty result set yields an empty list, never null.
            result = (List)notes;
        } finally {
            // Closing in finally releases the statement even when binding, stepping or a converter
            // throws; the exception then propagates and no partial list is returned.
            _stmt.close();
        }

        return result;
    }
}
