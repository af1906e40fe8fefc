/*
 * Database callback that reads note rows into a list. It compiles the stored SQL on the database
 * it receives and binds the caller's values as positional text parameters. It then binds "note" in
 * the slot after them, resolves every column index by name once, and steps through the rows. Each
 * row becomes a NoteRecord whose list columns and timestamps pass through the DAO's converters.
 * The statement is closed in a finally block whether reading succeeds or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

/**
 * 逐行读取查询结果并映射为 NoteRecord 列表
 */
public final class NoteRowMapper implements Function1 {
    public final String sql;
    /**
     * Text values bound in order to parameters 1 to n before the fixed "note" parameter.
     */
    public final List<String> bindArgs;
    /**
     * Must equal bindArgs.size() so that "note" lands directly after the caller's values.
     */
    public final int argCount;
    /**
     * Only its converters field is used, for string-to-list and timestamp conversion.
     */
    public final NoteDaoImpl converters;

    public NoteRowMapper(String sql, List<String> bindArgs, int argCount, NoteDaoImpl converters) {
        this.sql = sql;
        this.bindArgs = bindArgs;
        this.argCount = argCount;
        this.converters = converters;
    }

    @Override
    public final Object invoke(Object support) {
        List notes;
        SupportDatabase supportSQLiteDatabase = (SupportDatabase) support;
        // getClass() forces a NullPointerException here if no database was passed.
        supportSQLiteDatabase.getClass();
        SQLiteStatement supportSQLiteStatement = supportSQLiteDatabase.compileStatement(sql);
        // SQLite parameter positions start at 1, not 0.
        int i = 1;
        try {
            for (String str : bindArgs) {
                supportSQLiteStatement.bindText(i, str);
                i++;
            }
            // With two bindArgs and argCount 2, the values fill slots 1 and 2 and "note" goes into
            // slot 3.
            supportSQLiteStatement.bindText(argCount + 1, "note");
            // Indices are looked up once before stepping, so the per-row loop only reads by
            // position.
            int idIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "id");
            int uidIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "uid");
            int versionIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "version");
            int typeIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "type");
            int stateIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "state");
            int titleIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "title");
            int contentIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "content");
            int summaryIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "summary");
            int tokensIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "tokens");
            int chatCountIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "chat_count");
            int eventsIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "events");
            int imagesIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "images");
            int audiosIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "audios");
            int memosIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "memos");
            int tagsIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "tags");
            int aiTagsIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "ai_tags");
            int colorIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "color");
            int sourceIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "source");
            int sourceDeviceIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "source_device");
            int locationIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "location");
            int weatherIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "weather");
            int archivedIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "is_archived");
            int pinnedIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "is_pinned");
            int trashedIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "is_trashed");
            int starredIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "is_starred");
            int draftChatIdIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "draft_chat_id");
            int trashTimeIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "trash_time");
            int editTimeIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "edit_time");
            int createTimeIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "create_time");
            int updateTimeIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "update_time");
            int metaDataIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "meta_data");
            int parentIdIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "parent_id");
            int linksIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "links");
            int documentsIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "documents");
            int publishUrlIndex = CursorUtils.getColumnIndex(supportSQLiteStatement, "publish_url");
            // Stays empty when the query returns no rows; the result is never null.
            ArrayList arrayList = new ArrayList();
            // step() advances one row at a time and returns false once the rows are used up.
            while (supportSQLiteStatement.step()) {
                // The record is created from default constructor values, and every field is then
                // overwritten from the current row.
                NoteRecord note = new NoteRecord(null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 4095);
                // id, uid, type, title, content and source are read without an isNull check,
                // unlike the optional columns below.
                note.setId(supportSQLiteStatement.getText(idIndex));
                note.setUid(supportSQLiteStatement.getText(uidIndex));
                // Integer columns are read as long and narrowed to int, so a value outside the int
                // range wraps.
                note.setVersion((int) supportSQLiteStatement.getLong(versionIndex));
                note.setType(supportSQLiteStatement.getText(typeIndex));
                note.setState((int) supportSQLiteStatement.getLong(stateIndex));
                note.setTitle(supportSQLiteStatement.getText(titleIndex));
                note.setContent(supportSQLiteStatement.getText(contentIndex));
                note.setSummary(supportSQLiteStatement.isNull(summaryIndex) ? null : supportSQLiteStatement.getText(summaryIndex));
                note.setTokens((int) supportSQLiteStatement.getLong(tokensIndex));
                note.setChatCount((int) supportSQLiteStatement.getLong(chatCountIndex));
                NoteDaoImpl dao = converters;
                // List columns keep SQL NULL as a null list; any stored text goes through
                // stringToList.
                String text = supportSQLiteStatement.isNull(eventsIndex) ? null : supportSQLiteStatement.getText(eventsIndex);
                if (text == null) {
                    notes = null;
                } else {
                    notes = dao.converters.stringToList(text);
                }
                note.setEvents(notes);
                String images = supportSQLiteStatement.isNull(imagesIndex) ? null : supportSQLiteStatement.getText(imagesIndex);
                note.setImages(images == null ? null : dao.converters.stringToList(images));
                String audios = supportSQLiteStatement.isNull(audiosIndex) ? null : supportSQLiteStatement.getText(audiosIndex);
                note.setAudios(audios == null ? null : dao.converters.stringToList(audios));
                String memos = supportSQLiteStatement.isNull(memosIndex) ? null : supportSQLiteStatement.getText(memosIndex);
                note.setMemos(memos == null ? null : dao.converters.stringToList(memos));
                String tags = supportSQLiteStatement.isNull(tagsIndex) ? null : supportSQLiteStatement.getText(tagsIndex);
                note.setTags(tags == null ? null : dao.converters.stringToList(tags));
                String aiTags = supportSQLiteStatement.isNull(aiTagsIndex) ? null : supportSQLiteStatement.getText(aiTagsIndex);
                note.setAiTags(aiTags == null ? null : dao.converters.stringToList(aiTags));
                note.setColor(supportSQLiteStatement.isNull(colorIndex) ? null : supportSQLiteStatement.getText(colorIndex));
                note.setSource(supportSQLiteStatement.getText(sourceIndex));
                note.setSourceDevice(supportSQLiteStatement.isNull(sourceDeviceIndex) ? null : supportSQLiteStatement.getText(sourceDeviceIndex));
                note.setLocation(supportSQLiteStatement.isNull(locationIndex) ? null : supportSQLiteStatement.getText(locationIndex));
                note.setWeather(supportSQLiteStatement.isNull(weatherIndex) ? null : supportSQLiteStatement.getText(weatherIndex));
                // Flags are stored as integers: 0 gives false and any other value, for example 1,
                // gives true.
                note.setArchived(((int) supportSQLiteStatement.getLong(archivedIndex)) != 0);
                note.setPinned(((int) supportSQLiteStatement.getLong(pinnedIndex)) != 0);
                note.setTrashed(((int) supportSQLiteStatement.getLong(trashedIndex)) != 0);
                note.setStarred(((int) supportSQLiteStatement.getLong(starredIndex)) != 0);
                note.setDraftChatId(supportSQLiteStatement.isNull(draftChatIdIndex) ? null : supportSQLiteStatement.getText(draftChatIdIndex));
                // A NULL timestamp stays null before conversion, so fromTimestamp receives either
                // null or the stored long.
                Long valueOf = supportSQLiteStatement.isNull(trashTimeIndex) ? null : Long.valueOf(supportSQLiteStatement.getLong(trashTimeIndex));
                Converters conv = dao.converters;
                // getClass() throws if the DAO has no converters, before any timestamp is
                // converted.
                conv.getClass();
                note.setTrashTime(Converters.fromTimestamp(valueOf));
                note.setEditTime(Converters.fromTimestamp(supportSQLiteStatement.isNull(editTimeIndex) ? null : Long.valueOf(supportSQLiteStatement.getLong(editTimeIndex))));
                note.setCreateTime(Converters.fromTimestamp(supportSQLiteStatement.isNull(createTimeIndex) ? null : Long.valueOf(supportSQLiteStatement.getLong(createTimeIndex))));
                note.setUpdateTime(Converters.fromTimestamp(supportSQLiteStatement.isNull(updateTimeIndex) ? null : Long.valueOf(supportSQLiteStatement.getLong(updateTimeIndex))));
                note.setMetaData(supportSQLiteStatement.isNull(metaDataIndex) ? null : supportSQLiteStatement.getText(metaDataIndex));
                note.setParentId(supportSQLiteStatement.isNull(parentIdIndex) ? null : supportSQLiteStatement.getText(parentIdIndex));
                String links = supportSQLiteStatement.isNull(linksIndex) ? null : supportSQLiteStatement.getText(linksIndex);
                // conv is the same converters object used for the earlier list columns.
                note.setLinks(links == null ? null : conv.stringToList(links));
                String documents = supportSQLiteStatement.isNull(documentsIndex) ? null : supportSQLiteStatement.getText(documentsIndex);
                note.setDocuments(documents == null ? null : conv.stringToList(documents));
                note.setPublishUrl(supportSQLiteStatement.isNull(publishUrlIndex) ? null : supportSQLiteStatement.getText(publishUrlIndex));
                arrayList.add(note);
            }
            // The list is returned from inside try, and the finally block still closes the
            // statement afterwards.
            return arrayList;
        } finally {
            // Runs on success and on any exception, so the compiled statement is always released.
            supportSQLiteStatement.close();
        }
    }
}
