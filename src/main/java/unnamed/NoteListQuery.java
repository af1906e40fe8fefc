/*
 * Runs one SQL query against the database passed to invoke and turns each matching note row into a
 * NoteRecord, returning them all in an ArrayList. Rows are limited to the uid and parent id
 * captured at construction, exclude trashed notes and come newest update first. Column positions
 * are looked up by name once. Each row is then read field by field: nullable text stays null, list
 * columns are parsed by the dao's converters, integer flags become booleans and timestamps go
 * through NoteConverters. The compiled statement is closed in a finally block whatever the
 * outcome.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class NoteListQuery implements Function1 {
    /**
     * Bound to the first placeholder and matched against the uid column.
     */
    public final String uid;
    /**
     * Bound to the second placeholder and matched against the parent_id column.
     */
    public final String parentId;
    /**
     * Supplies the converters that parse list-valued text columns.
     */
    public final NoteDaoImpl dao;

    public NoteListQuery(String uid, String parentId, NoteDaoImpl dao) {
        this.uid = uid;
        this.parentId = parentId;
        this.dao = dao;
    }

    /**
     * Returns the List of NoteRecord typed as Object, as Function1 requires.
     */
    @Override
    public final Object invoke(Object obj) {
        String queryForString;
        String queryForString2;
        String queryForString3;
        String queryForString4;
        String queryForString5;
        String queryForString6;
        String queryForString7;
        String queryForString8;
        String queryForString9;
        String queryForString10;
        String queryForString11;
        Long valueOf;
        String queryForString12;
        String queryForString13;
        String queryForString14;
        String queryForString15;
        String queryForString16;
        String queryForString17;
        // An argument of any other type fails this cast with ClassCastException before a statement
        // is compiled.
        SupportDatabase db = (SupportDatabase) obj;
        // Because is_trashed = 0 is fixed in the SQL, the trashed flag read later is false for
        // every returned row. Ordering by update_time DESC puts the most recently updated note
        // first.
        final SQLiteStatement statement = db.compileStatement("SELECT * FROM `note` WHERE `uid` = ? AND `parent_id` = ? AND `is_trashed` = 0 ORDER BY `update_time` DESC");
        // Every read sits inside this try, so the statement is closed even when a column read or a
        // conversion throws.
        try {
            // Placeholders are one-based: index 1 takes the uid and index 2 the parent id.
            statement.bindText(1, uid);
            statement.bindText(2, parentId);
            // Each column index is resolved by name once, before stepping, so the per-row reads
            // below are plain index lookups.
            int queryIndexForColumnName = CursorUtils.queryIndexForColumnName(statement, "");
            int queryIndexForColumnName2 = CursorUtils.queryIndexForColumnName(statement, "uid");
            int queryIndexForColumnName3 = CursorUtils.queryIndexForColumnName(statement, "version");
            int queryIndexForColumnName4 = CursorUtils.queryIndexForColumnName(statement, "type");
            int queryIndexForColumnName5 = CursorUtils.queryIndexForColumnName(statement, "state");
            int queryIndexForColumnName6 = CursorUtils.queryIndexForColumnName(statement, "title");
            int queryIndexForColumnName7 = CursorUtils.queryIndexForColumnName(statement, "content");
            int queryIndexForColumnName8 = CursorUtils.queryIndexForColumnName(statement, "summary");
            int queryIndexForColumnName9 = CursorUtils.queryIndexForColumnName(statement, "tokens");
            int queryIndexForColumnName10 = CursorUtils.queryIndexForColumnName(statement, "chat_count");
            int queryIndexForColumnName11 = CursorUtils.queryIndexForColumnName(statement, "events");
            int queryIndexForColumnName12 = CursorUtils.queryIndexForColumnName(statement, "images");
            int queryIndexForColumnName13 = CursorUtils.queryIndexForColumnName(statement, "audios");
            int queryIndexForColumnName14 = CursorUtils.queryIndexForColumnName(statement, "memos");
            int queryIndexForColumnName15 = CursorUtils.queryIndexForColumnName(statement, "tags");
            int queryIndexForColumnName16 = CursorUtils.queryIndexForColumnName(statement, "ai_tags");
            int queryIndexForColumnName17 = CursorUtils.queryIndexForColumnName(statement, "color");
            int queryIndexForColumnName18 = CursorUtils.queryIndexForColumnName(statement, "source");
            int queryIndexForColumnName19 = CursorUtils.queryIndexForColumnName(statement, "source_device");
            int queryIndexForColumnName20 = CursorUtils.queryIndexForColumnName(statement, "location");
            int queryIndexForColumnName21 = CursorUtils.queryIndexForColumnName(statement, "weather");
            int queryIndexForColumnName22 = CursorUtils.queryIndexForColumnName(statement, "is_archived");
            int queryIndexForColumnName23 = CursorUtils.queryIndexForColumnName(statement, "is_pinned");
            int queryIndexForColumnName24 = CursorUtils.queryIndexForColumnName(statement, "is_trashed");
            int queryIndexForColumnName25 = CursorUtils.queryIndexForColumnName(statement, "is_starred");
            int queryIndexForColumnName26 = CursorUtils.queryIndexForColumnName(statement, "draft_chat_id");
            int queryIndexForColumnName27 = CursorUtils.queryIndexForColumnName(statement, "trash_time");
            int queryIndexForColumnName28 = CursorUtils.queryIndexForColumnName(statement, "edit_time");
            int queryIndexForColumnName29 = CursorUtils.queryIndexForColumnName(statement, "create_time");
            int queryIndexForColumnName30 = CursorUtils.queryIndexForColumnName(statement, "update_time");
            int queryIndexForColumnName31 = CursorUtils.queryIndexForColumnName(statement, "meta_data");
            int queryIndexForColumnName32 = CursorUtils.queryIndexForColumnName(statement, "parent_id");
            int queryIndexForColumnName33 = CursorUtils.queryIndexForColumnName(statement, "links");
            int queryIndexForColumnName34 = CursorUtils.queryIndexForColumnName(statement, "documents");
            int queryIndexForColumnName35 = CursorUtils.queryIndexForColumnName(statement, "publish_url");
            // Filled in query order; it is returned empty, not null, when no row matches.
            ArrayList arrayList = new ArrayList();
            while (true) {
                // step() advances to the next row and returns false once none is left, which ends
                // the loop.
                if (!statement.step()) {
                    break;
                }
                // A new record for each row, built with placeholder constructor values; the
                // setters below then overwrite each field read from this row.
                NoteRecord noteRecord = new NoteRecord(null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 4095);
                // These columns are read with getText and no isNull check, unlike the nullable
                // columns handled below.
                noteRecord.setId(statement.getText(queryIndexForColumnName));
                noteRecord.setUid(statement.getText(queryIndexForColumnName2));
                // Integer columns come back as long and are narrowed to int, so a value above
                // Integer.MAX_VALUE would wrap.
                noteRecord.setVersion((int) statement.getLong(queryIndexForColumnName3));
                noteRecord.setType(statement.getText(queryIndexForColumnName4));
                noteRecord.setState((int) statement.getLong(queryIndexForColumnName5));
                noteRecord.setTitle(statement.getText(queryIndexForColumnName6));
                noteRecord.setContent(statement.getText(queryIndexForColumnName7));
                // Nullable text pattern: isNull is checked first, so SQL NULL becomes Java null
                // instead of being read as text.
                if (statement.isNull(queryIndexForColumnName8)) {
                    queryForString = null;
                } else {
                    queryForString = statement.getText(queryIndexForColumnName8);
                }
                // A NULL summary is stored as null, not as an empty string.
                noteRecord.setSummary(queryForString);
                noteRecord.setTokens((int) statement.getLong(queryIndexForColumnName9));
                noteRecord.setChatCount((int) statement.getLong(queryIndexForColumnName10));
                // List columns are stored as text. A NULL leaves the field null; otherwise the
                // dao's converters parse the text into a list.
                if (statement.isNull(queryIndexForColumnName11)) {
                    queryForString2 = null;
                } else {
                    queryForString2 = statement.getText(queryIndexForColumnName11);
                }
                // Held in a local for the list conversions that follow in this row.
                NoteDaoImpl noteDaoImpl = dao;
                if (queryForString2 == null) {
                    noteRecord.setEvents(null);
                } else {
                    noteRecord.setEvents(noteDaoImpl.converters.toList(queryForString2));
                }
                if (statement.isNull(queryIndexForColumnName12)) {
                    queryForString3 = null;
                } else {
                    queryForString3 = statement.getText(queryIndexForColumnName12);
                }
                if (queryForString3 == null) {
                    noteRecord.setImages(null);
                } else {
                    noteRecord.setImages(noteDaoImpl.converters.toList(queryForString3));
                }
                if (statement.isNull(queryIndexForColumnName13)) {
                    queryForString4 = null;
                } else {
                    queryForString4 = statement.getText(queryIndexForColumnName13);
                }
                if (queryForString4 == null) {
                    noteRecord.setAudios(null);
                } else {
                    noteRecord.setAudios(noteDaoImpl.converters.toList(queryForString4));
                }
                if (statement.isNull(queryIndexForColumnName14)) {
                    queryForString5 = null;
                } else {
                    queryForString5 = statement.getText(queryIndexForColumnName14);
                }
                if (queryForString5 == null) {
                    noteRecord.setMemos(null);
                } else {
                    noteRecord.setMemos(noteDaoImpl.converters.toList(queryForString5));
                }
                if (statement.isNull(queryIndexForColumnName15)) {
                    queryForString6 = null;
                } else {
                    queryForString6 = statement.getText(queryIndexForColumnName15);
                }
                if (queryForString6 == null) {
                    noteRecord.setTags(null);
                } else {
                    noteRecord.setTags(noteDaoImpl.converters.toList(queryForString6));
                }
                if (statement.isNull(queryIndexForColumnName16)) {
                    queryForString7 = null;
                } else {
                    queryForString7 = statement.getText(queryIndexForColumnName16);
                }
                if (queryForString7 == null) {
                    noteRecord.setAiTags(null);
                } else {
                    noteRecord.setAiTags(noteDaoImpl.converters.toList(queryForString7));
                }
                if (statement.isNull(queryIndexForColumnName17)) {
                    queryForString8 = null;
                } else {
                    queryForString8 = statement.getText(queryIndexForColumnName17);
                }
                // color, source_device, location and weather are stored exactly as read, with no
                // conversion.
                noteRecord.setColor(queryForString8);
                noteRecord.setSource(statement.getText(queryIndexForColumnName18));
                if (statement.isNull(queryIndexForColumnName19)) {
                    queryForString9 = null;
                } else {
                    queryForString9 = statement.getText(queryIndexForColumnName19);
                }
                noteRecord.setSourceDevice(queryForString9);
                if (statement.isNull(queryIndexForColumnName20)) {
                    queryForString10 = null;
                } else {
                    queryForString10 = statement.getText(queryIndexForColumnName20);
                }
                noteRecord.setLocation(queryForString10);
                if (statement.isNull(queryIndexForColumnName21)) {
                    queryForString11 = null;
                } else {
                    queryForString11 = statement.getText(queryIndexForColumnName21);
                }
                noteRecord.setWeather(queryForString11);
                // A nonzero is_archived sets archived. The long is narrowed to int first, so only
                // its low 32 bits count: 4294967296 narrows to 0 and reads as false, while 1 or 2
                // read as true.
                boolean z = true;
                if (((int) statement.getLong(queryIndexForColumnName22)) != 0) {
                } else {
                    z = false;
                }
                noteRecord.setArchived(z);
                // pinned, trashed and starred follow the same nonzero rule, one expression each.
                noteRecord.setPinned(((int) statement.getLong(queryIndexForColumnName23)) != 0);
                noteRecord.setTrashed(((int) statement.getLong(queryIndexForColumnName24)) != 0);
                noteRecord.setStarred(((int) statement.getLong(queryIndexForColumnName25)) != 0);
                if (statement.isNull(queryIndexForColumnName26)) {
                    queryForString12 = null;
                } else {
                    queryForString12 = statement.getText(queryIndexForColumnName26);
                }
                noteRecord.setDraftChatId(queryForString12);
                // l stays null unless edit_time holds a value.
                Long l = null;
                // Timestamps are boxed as Long, so a NULL column passes null to
                // NoteConverters.fromTimestamp rather than 0.
                if (statement.isNull(queryIndexForColumnName27)) {
                    valueOf = null;
                } else {
                    valueOf = Long.valueOf(statement.getLong(queryIndexForColumnName27));
                }
                noteRecord.setTrashTime(NoteConverters.fromTimestamp(valueOf));
                if (!statement.isNull(queryIndexForColumnName28)) {
                    l = Long.valueOf(statement.getLong(queryIndexForColumnName28));
                }
                noteRecord.setEditTime(NoteConverters.fromTimestamp(l));
                // Create and update times use the same null check, written inline.
                noteRecord.setCreateTime(NoteConverters.fromTimestamp(statement.isNull(queryIndexForColumnName29) ? null : Long.valueOf(statement.getLong(queryIndexForColumnName29))));
                noteRecord.setUpdateTime(NoteConverters.fromTimestamp(statement.isNull(queryIndexForColumnName30) ? null : Long.valueOf(statement.getLong(queryIndexForColumnName30))));
                if (statement.isNull(queryIndexForColumnName31)) {
                    queryForString13 = null;
                } else {
                    queryForString13 = statement.getText(queryIndexForColumnName31);
                }
                // meta_data is kept as raw text; nothing parses it here.
                noteRecord.setMetaData(queryForString13);
                if (statement.isNull(queryIndexForColumnName32)) {
                    queryForString14 = null;
                } else {
                    queryForString14 = statement.getText(queryIndexForColumnName32);
                }
                // Read back from the row rather than copied from the parentId field.
                noteRecord.setParentId(queryForString14);
                if (statement.isNull(queryIndexForColumnName33)) {
                    queryForString15 = null;
                } else {
                    queryForString15 = statement.getText(queryIndexForColumnName33);
                }
                if (queryForString15 == null) {
                    noteRecord.setLinks(null);
                } else {
                    noteRecord.setLinks(noteDaoImpl.converters.toList(queryForString15));
                }
                if (statement.isNull(queryIndexForColumnName34)) {
                    queryForString16 = null;
                } else {
                    queryForString16 = statement.getText(queryIndexForColumnName34);
                }
                if (queryForString16 == null) {
                    noteRecord.setDocuments(null);
                } else {
                    noteRecord.setDocuments(noteDaoImpl.converters.toList(queryForString16));
                }
                if (statement.isNull(queryIndexForColumnName35)) {
                    queryForString17 = null;
                } else {
                    queryForString17 = statement.getText(queryIndexForColumnName35);
                }
                noteRecord.setPublishUrl(queryForString17);
                // Added only after every field is set; if any read throws, the method throws and
                // the list is never returned.
                arrayList.add(noteRecord);
            }
            // The finally block still runs its close after this return value is computed.
            return arrayList;
        } finally {
            // Releases the compiled statement on the normal return and on any exception.
            statement.close();
        }
    }
}
