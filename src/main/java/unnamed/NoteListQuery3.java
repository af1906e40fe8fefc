/*
 * Prepares a note query on a database connection, runs it, and maps each result row into a
 * NoteRecord, returning them as an ArrayList in the order the rows come back. The caller supplies
 * the SQL text, a list of strings bound to the first placeholders, a count that places one more
 * fixed binding, and the DAO whose converters parse list-valued columns. Each column name is
 * resolved to a position once, before any row is read, so per-row reads use plain indices. The
 * statement is closed in a finally block whether mapping succeeds or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The function's argument is taken as the database connection, and its result is the list of
 * mapped records.
 */
public final class NoteListQuery3 implements Function1 {
    public final String query;
    public final List list;
    /**
     * Count of bound list entries; the literal type value is bound at the placeholder right after
     * position size.
     */
    public final int size;
    /**
     * Supplies the converters that turn stored list text into lists.
     */
    public final NoteDaoImpl dao;

    public NoteListQuery3(String query, List list, int size, NoteDaoImpl dao) {
        this.query = query;
        this.list = list;
        this.size = size;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        final NoteDaoImpl noteDaoImpl = this.dao;
        // A new statement is prepared from the query text on every invocation, so nothing is
        // shared between calls.
        SupportStatement supportStatement = ((SupportDatabase) obj).prepare(this.query);
        try {
            List list = this.list;
            int i = this.size;
            Iterator it = list.iterator();
            // Placeholders are numbered from 1 here, so a three-string list fills placeholders 1,
            // 2 and 3.
            int i2 = 1;
            while (it.hasNext()) {
                // Each list element is cast to String, so a list holding any other type fails here
                // with ClassCastException.
                supportStatement.bindText(i2, (String) it.next());
                i2++;
            }
            // The fixed value goes to placeholder size + 1, so size must match the list length to
            // land right after it. With two strings and size 2 it binds at 3; a mismatched size
            // would bind to a different placeholder.
            supportStatement.bindText(i + 1, "note");
            // Resolving positions by name means the column order in the query text does not matter
            // to the mapping below.
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(supportStatement, "id");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(supportStatement, "uid");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(supportStatement, "version");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(supportStatement, "type");
            int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(supportStatement, "state");
            int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(supportStatement, "title");
            int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(supportStatement, "content");
            int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(supportStatement, "summary");
            int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(supportStatement, "tokens");
            int columnIndexOrThrow10 = CursorUtils.getColumnIndexOrThrow(supportStatement, "chat_count");
            int columnIndexOrThrow11 = CursorUtils.getColumnIndexOrThrow(supportStatement, "events");
            int columnIndexOrThrow12 = CursorUtils.getColumnIndexOrThrow(supportStatement, "images");
            int columnIndexOrThrow13 = CursorUtils.getColumnIndexOrThrow(supportStatement, "audios");
            int columnIndexOrThrow14 = CursorUtils.getColumnIndexOrThrow(supportStatement, "memos");
            int columnIndexOrThrow15 = CursorUtils.getColumnIndexOrThrow(supportStatement, "tags");
            int columnIndexOrThrow16 = CursorUtils.getColumnIndexOrThrow(supportStatement, "ai_tags");
            int columnIndexOrThrow17 = CursorUtils.getColumnIndexOrThrow(supportStatement, "color");
            int columnIndexOrThrow18 = CursorUtils.getColumnIndexOrThrow(supportStatement, "source");
            int columnIndexOrThrow19 = CursorUtils.getColumnIndexOrThrow(supportStatement, "source_device");
            int columnIndexOrThrow20 = CursorUtils.getColumnIndexOrThrow(supportStatement, "location");
            int columnIndexOrThrow21 = CursorUtils.getColumnIndexOrThrow(supportStatement, "weather");
            int columnIndexOrThrow22 = CursorUtils.getColumnIndexOrThrow(supportStatement, "is_archived");
            int columnIndexOrThrow23 = CursorUtils.getColumnIndexOrThrow(supportStatement, "is_pinned");
            int columnIndexOrThrow24 = CursorUtils.getColumnIndexOrThrow(supportStatement, "is_trashed");
            int columnIndexOrThrow25 = CursorUtils.getColumnIndexOrThrow(supportStatement, "is_starred");
            int columnIndexOrThrow26 = CursorUtils.getColumnIndexOrThrow(supportStatement, "draft_chat_id");
            int columnIndexOrThrow27 = CursorUtils.getColumnIndexOrThrow(supportStatement, "trash_time");
            int columnIndexOrThrow28 = CursorUtils.getColumnIndexOrThrow(supportStatement, "edit_time");
            int columnIndexOrThrow29 = CursorUtils.getColumnIndexOrThrow(supportStatement, "create_time");
            int columnIndexOrThrow30 = CursorUtils.getColumnIndexOrThrow(supportStatement, "update_time");
            int columnIndexOrThrow31 = CursorUtils.getColumnIndexOrThrow(supportStatement, "meta_data");
            int columnIndexOrThrow32 = CursorUtils.getColumnIndexOrThrow(supportStatement, "parent_id");
            int columnIndexOrThrow33 = CursorUtils.getColumnIndexOrThrow(supportStatement, "links");
            int columnIndexOrThrow34 = CursorUtils.getColumnIndexOrThrow(supportStatement, "documents");
            int columnIndexOrThrow35 = CursorUtils.getColumnIndexOrThrow(supportStatement, "publish_url");
            // An empty result leaves this list empty rather than null.
            ArrayList arrayList = new ArrayList();
            while (supportStatement.step()) {
                // A new record with default constructor values is built for each row. The 35
                // resolved columns then each set one field of it.
                NoteRecord noteRecord = new NoteRecord(null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 4095);
                noteRecord.setId(supportStatement.getText(columnIndexOrThrow));
                noteRecord.setUid(supportStatement.getText(columnIndexOrThrow2));
                // Integer columns come back as long and are narrowed to int, so values beyond the
                // int range wrap.
                noteRecord.setVersion((int) supportStatement.getLong(columnIndexOrThrow3));
                noteRecord.setType(supportStatement.getText(columnIndexOrThrow4));
                noteRecord.setState((int) supportStatement.getLong(columnIndexOrThrow5));
                noteRecord.setTitle(supportStatement.getText(columnIndexOrThrow6));
                noteRecord.setContent(supportStatement.getText(columnIndexOrThrow7));
                // Nullable text columns are checked with isNull and stored as null. id, uid, type,
                // title, content and source are read without that check.
                noteRecord.setSummary(supportStatement.isNull(columnIndexOrThrow8) ? null : supportStatement.getText(columnIndexOrThrow8));
                noteRecord.setTokens((int) supportStatement.getLong(columnIndexOrThrow9));
                noteRecord.setChatCount((int) supportStatement.getLong(columnIndexOrThrow10));
                String text = supportStatement.isNull(columnIndexOrThrow11) ? null : supportStatement.getText(columnIndexOrThrow11);
                // A NULL list column stays null; otherwise the stored text is parsed into a list
                // by the DAO's converters.
                noteRecord.setEvents(text == null ? null : noteDaoImpl.converters.parseList(text));
                String text2 = supportStatement.isNull(columnIndexOrThrow12) ? null : supportStatement.getText(columnIndexOrThrow12);
                noteRecord.setImages(text2 == null ? null : noteDaoImpl.converters.parseList(text2));
                String text3 = supportStatement.isNull(columnIndexOrThrow13) ? null : supportStatement.getText(columnIndexOrThrow13);
                noteRecord.setAudios(text3 == null ? null : noteDaoImpl.converters.parseList(text3));
                String text4 = supportStatement.isNull(columnIndexOrThrow14) ? null : supportStatement.getText(columnIndexOrThrow14);
                noteRecord.setMemos(text4 == null ? null : noteDaoImpl.converters.parseList(text4));
                String text5 = supportStatement.isNull(columnIndexOrThrow15) ? null : supportStatement.getText(columnIndexOrThrow15);
                noteRecord.setTags(text5 == null ? null : noteDaoImpl.converters.parseList(text5));
                String text6 = supportStatement.isNull(columnIndexOrThrow16) ? null : supportStatement.getText(columnIndexOrThrow16);
                noteRecord.setAiTags(text6 == null ? null : noteDaoImpl.converters.parseList(text6));
                noteRecord.setColor(supportStatement.isNull(columnIndexOrThrow17) ? null : supportStatement.getText(columnIndexOrThrow17));
                // Source is read as plain text with no null check, unlike the optional columns
                // around it.
                noteRecord.setSource(supportStatement.getText(columnIndexOrThrow18));
                noteRecord.setSourceDevice(supportStatement.isNull(columnIndexOrThrow19) ? null : supportStatement.getText(columnIndexOrThrow19));
                noteRecord.setLocation(supportStatement.isNull(columnIndexOrThrow20) ? null : supportStatement.getText(columnIndexOrThrow20));
                noteRecord.setWeather(supportStatement.isNull(columnIndexOrThrow21) ? null : supportStatement.getText(columnIndexOrThrow21));
                // Flag columns hold integers, and any nonzero value maps to true, so 0 is false
                // while 1 or 2 are true.
                noteRecord.setArchived(((int) supportStatement.getLong(columnIndexOrThrow22)) != 0);
                noteRecord.setPinned(((int) supportStatement.getLong(columnIndexOrThrow23)) != 0);
                noteRecord.setTrashed(((int) supportStatement.getLong(columnIndexOrThrow24)) != 0);
                noteRecord.setStarred(((int) supportStatement.getLong(columnIndexOrThrow25)) != 0);
                noteRecord.setDraftChatId(supportStatement.isNull(columnIndexOrThrow26) ? null : supportStatement.getText(columnIndexOrThrow26));
                // Time columns are read as nullable Long, so a NULL column reaches
                // Converters.toDate as null rather than 0.
                Long valueOf = supportStatement.isNull(columnIndexOrThrow27) ? null : Long.valueOf(supportStatement.getLong(columnIndexOrThrow27));
                noteRecord.setTrashTime(Converters.toDate(valueOf));
                // Edit, create and update times take the same null-to-date path as trash time,
                // each in a single expression.
                noteRecord.setEditTime(Converters.toDate(supportStatement.isNull(columnIndexOrThrow28) ? null : Long.valueOf(supportStatement.getLong(columnIndexOrThrow28))));
                noteRecord.setCreateTime(Converters.toDate(supportStatement.isNull(columnIndexOrThrow29) ? null : Long.valueOf(supportStatement.getLong(columnIndexOrThrow29))));
                noteRecord.setUpdateTime(Converters.toDate(supportStatement.isNull(columnIndexOrThrow30) ? null : Long.valueOf(supportStatement.getLong(columnIndexOrThrow30))));
                noteRecord.setMetaData(supportStatement.isNull(columnIndexOrThrow31) ? null : supportStatement.getText(columnIndexOrThrow31));
                noteRecord.setParentId(supportStatement.isNull(columnIndexOrThrow32) ? null : supportStatement.getText(columnIndexOrThrow32));
                String text7 = supportStatement.isNull(columnIndexOrThrow33) ? null : supportStatement.getText(columnIndexOrThrow33);
                // Links and documents use the same list converter as events, images and tags.
                noteRecord.setLinks(text7 == null ? null : noteDaoImpl.converters.parseList(text7));
                String text8 = supportStatement.isNull(columnIndexOrThrow34) ? null : supportStatement.getText(columnIndexOrThrow34);
                noteRecord.setDocuments(text8 == null ? null : noteDaoImpl.converters.parseList(text8));
                noteRecord.setPublishUrl(supportStatement.isNull(columnIndexOrThrow35) ? null : supportStatement.getText(columnIndexOrThrow35));
                arrayList.add(noteRecord);
            }
            return arrayList;
        } finally {
            // Closing in finally releases the statement even when binding, reading or parsing
            // throws partway through.
            supportStatement.close();
        }
    }
}
