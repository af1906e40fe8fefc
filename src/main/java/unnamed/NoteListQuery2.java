/*
 * Runs a SQL query for notes and maps each result row into a Note. invoke compiles the captured
 * SQL, binds every captured argument as text, resolves all column indexes by name once, then steps
 * through the rows and fills one Note per row through setters. Nullable text becomes null, JSON
 * list columns go through the DAO's converters, timestamps go through
 * NoteConverters.fromTimestamp, and integer flags become booleans. The statement is closed on both
 * the normal and the failing path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class NoteListQuery2 implements Function1 {
    public final /* synthetic */ String $sql;
    public final /* synthetic */ List $args;
    /**
     * The DAO whose converters instance decodes the JSON columns.
     */
    public final /* synthetic */ NoteDaoImpl this$0;

    /**
     * Captures the SQL text, its ordered bind arguments and the owning DAO; nothing runs until
     * invoke.
     */
    public NoteListQuery2(String sql, List args, NoteDaoImpl noteDao) {
        this.$sql = sql;
        this.$args = args;
        this.this$0 = noteDao;
    }

    /**
     * Receives the database as an untyped argument and casts it to SupportDatabase, so any other
     * type fails with ClassCastException before a statement is compiled.
     */
    @Override
    public final Object invoke(Object obj) {
        SupportDatabase _db = (SupportDatabase) obj;
        // The compiled statement is owned by this call and is closed before it returns or throws.
        SQLiteStatement statement = _db.compileStatement(this.$sql);
        ArrayList list;
        try {
            // Bind positions are 1-based, so the first argument goes to position 1 and each later
            // one fills the next position in order; every argument is cast to String.
            int i = 1;
            for (Object arg : this.$args) {
                statement.bindText(i, (String) arg);
                i++;
            }
            // Indexes are looked up once before the loop. If indexOrThrow throws for a missing
            // column, the catch below still closes the statement before any row is read.
            int idIndex = StatementColumns.indexOrThrow(statement, "id");
            int uidIndex = StatementColumns.indexOrThrow(statement, "uid");
            int versionIndex = StatementColumns.indexOrThrow(statement, "version");
            int typeIndex = StatementColumns.indexOrThrow(statement, "type");
            int stateIndex = StatementColumns.indexOrThrow(statement, "state");
            int titleIndex = StatementColumns.indexOrThrow(statement, "title");
            int contentIndex = StatementColumns.indexOrThrow(statement, "content");
            int summaryIndex = StatementColumns.indexOrThrow(statement, "summary");
            int tokensIndex = StatementColumns.indexOrThrow(statement, "tokens");
            int chatCountIndex = StatementColumns.indexOrThrow(statement, "chat_count");
            int eventsIndex = StatementColumns.indexOrThrow(statement, "events");
            int imagesIndex = StatementColumns.indexOrThrow(statement, "images");
            int audiosIndex = StatementColumns.indexOrThrow(statement, "audios");
            int memosIndex = StatementColumns.indexOrThrow(statement, "memos");
            int tagsIndex = StatementColumns.indexOrThrow(statement, "tags");
            int aiTagsIndex = StatementColumns.indexOrThrow(statement, "ai_tags");
            int colorIndex = StatementColumns.indexOrThrow(statement, "color");
            int sourceIndex = StatementColumns.indexOrThrow(statement, "source");
            int sourceDeviceIndex = StatementColumns.indexOrThrow(statement, "source_device");
            int locationIndex = StatementColumns.indexOrThrow(statement, "location");
            int weatherIndex = StatementColumns.indexOrThrow(statement, "weather");
            int isArchivedIndex = StatementColumns.indexOrThrow(statement, "is_archived");
            int isPinnedIndex = StatementColumns.indexOrThrow(statement, "is_pinned");
            int isTrashedIndex = StatementColumns.indexOrThrow(statement, "is_trashed");
            int isStarredIndex = StatementColumns.indexOrThrow(statement, "is_starred");
            int draftChatIdIndex = StatementColumns.indexOrThrow(statement, "draft_chat_id");
            int trashTimeIndex = StatementColumns.indexOrThrow(statement, "trash_time");
            int editTimeIndex = StatementColumns.indexOrThrow(statement, "edit_time");
            int createTimeIndex = StatementColumns.indexOrThrow(statement, "create_time");
            int updateTimeIndex = StatementColumns.indexOrThrow(statement, "update_time");
            int metaDataIndex = StatementColumns.indexOrThrow(statement, "meta_data");
            int parentIdIndex = StatementColumns.indexOrThrow(statement, "parent_id");
            int linksIndex = StatementColumns.indexOrThrow(statement, "links");
            int documentsIndex = StatementColumns.indexOrThrow(statement, "documents");
            int publishUrlIndex = StatementColumns.indexOrThrow(statement, "publish_url");
            // An empty result yields an empty list, not null.
            list = new ArrayList();
            // step advances one row per call and returns false after the last row, ending the
            // loop.
            while (statement.step()) {
                // Each row starts from a Note built with placeholder arguments, and every mapped
                // field below is then overwritten by a setter.
                Note note = new Note(null, null, null, 0, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, -1, 4095);
                note.setId(statement.getText(idIndex));
                note.setUid(statement.getText(uidIndex));
                // Integer columns are read as long and narrowed with an int cast, which keeps only
                // the low 32 bits of an out-of-range value.
                note.setVersion((int) statement.getLong(versionIndex));
                note.setType(statement.getText(typeIndex));
                note.setState((int) statement.getLong(stateIndex));
                note.setTitle(statement.getText(titleIndex));
                note.setContent(statement.getText(contentIndex));
                // Nullable text columns are tested with isNull first, so SQL NULL becomes a Java
                // null rather than whatever getText yields for it.
                if (statement.isNull(summaryIndex)) {
                    note.setSummary(null);
                } else {
                    note.setSummary(statement.getText(summaryIndex));
                }
                note.setTokens((int) statement.getLong(tokensIndex));
                note.setChatCount((int) statement.getLong(chatCountIndex));
                // JSON columns follow one pattern: NULL maps to a null field, and any other text
                // goes through converters.fromJson.
                String events = statement.isNull(eventsIndex) ? null : statement.getText(eventsIndex);
                // converters is read from the DAO on each row, so every row uses the DAO's current
                // instance.
                NoteConverters converters = this.this$0.converters;
                if (events == null) {
                    note.setEvents(null);
                } else {
                    note.setEvents(converters.fromJson(events));
                }
                String images = statement.isNull(imagesIndex) ? null : statement.getText(imagesIndex);
                if (images == null) {
                    note.setImages(null);
                } else {
                    note.setImages(converters.fromJson(images));
                }
                String audios = statement.isNull(audiosIndex) ? null : statement.getText(audiosIndex);
                if (audios == null) {
                    note.setAudios(null);
                } else {
                    note.setAudios(converters.fromJson(audios));
                }
                String memos = statement.isNull(memosIndex) ? null : statement.getText(memosIndex);
                if (memos == null) {
                    note.setMemos(null);
                } else {
                    note.setMemos(converters.fromJson(memos));
                }
                String tags = statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex);
                if (tags == null) {
                    note.setTags(null);
                } else {
                    note.setTags(converters.fromJson(tags));
                }
                String aiTags = statement.isNull(aiTagsIndex) ? null : statement.getText(aiTagsIndex);
                if (aiTags == null) {
                    note.setAiTags(null);
                } else {
                    note.setAiTags(converters.fromJson(aiTags));
                }
                if (statement.isNull(colorIndex)) {
                    note.setColor(null);
                } else {
                    note.setColor(statement.getText(colorIndex));
                }
                note.setSource(statement.getText(sourceIndex));
                if (statement.isNull(sourceDeviceIndex)) {
                    note.setSourceDevice(null);
                } else {
                    note.setSourceDevice(statement.getText(sourceDeviceIndex));
                }
                if (statement.isNull(locationIndex)) {
                    note.setLocation(null);
                } else {
                    note.setLocation(statement.getText(locationIndex));
                }
                if (statement.isNull(weatherIndex)) {
                    note.setWeather(null);
                } else {
                    note.setWeather(statement.getText(weatherIndex));
                }
                // Flags are stored as integers, and any nonzero value maps to true, so 2 reads as
                // true just as 1 does.
                note.setArchived((int) statement.getLong(isArchivedIndex) != 0);
                note.setPinned((int) statement.getLong(isPinnedIndex) != 0);
                note.setTrashed((int) statement.getLong(isTrashedIndex) != 0);
                note.setStarred((int) statement.getLong(isStarredIndex) != 0);
                if (statement.isNull(draftChatIdIndex)) {
                    note.setDraftChatId(null);
                } else {
                    note.setDraftChatId(statement.getText(draftChatIdIndex));
                }
                // Timestamps keep NULL as a null Long, and fromTimestamp turns the raw long or
                // null into the Note's time value.
                Long trashTime = statement.isNull(trashTimeIndex) ? null : Long.valueOf(statement.getLong(trashTimeIndex));
                note.setTrashTime(NoteConverters.fromTimestamp(trashTime));
                // Edit, create and update times apply the same NULL-to-null rule inline.
                note.setEditTime(NoteConverters.fromTimestamp(statement.isNull(editTimeIndex) ? null : Long.valueOf(statement.getLong(editTimeIndex))));
                note.setCreateTime(NoteConverters.fromTimestamp(statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex))));
                note.setUpdateTime(NoteConverters.fromTimestamp(statement.isNull(updateTimeIndex) ? null : Long.valueOf(statement.getLong(updateTimeIndex))));
                if (statement.isNull(metaDataIndex)) {
                    note.setMetaData(null);
                } else {
                    note.setMetaData(statement.getText(metaDataIndex));
                }
                if (statement.isNull(parentIdIndex)) {
                    note.setParentId(null);
                } else {
                    note.setParentId(statement.getText(parentIdIndex));
                }
                String links = statement.isNull(linksIndex) ? null : statement.getText(linksIndex);
                if (links == null) {
                    note.setLinks(null);
                } else {
                    note.setLinks(converters.fromJson(links));
                }
                String documents = statement.isNull(documentsIndex) ? null : statement.getText(documentsIndex);
                if (documents == null) {
                    note.setDocuments(null);
                } else {
                    note.setDocuments(converters.fromJson(documents));
                }
                if (statement.isNull(publishUrlIndex)) {
                    note.setPublishUrl(null);
                } else {
                    note.setPublishUrl(statement.getText(publishUrlIndex));
                }
                // A throw while mapping any row discards the whole list, because the catch below
                // rethrows instead of returning partial results.
                list.add(note);
            }
        } catch (Throwable th) {
            // Closing before rethrowing releases the statement on every failure, including bind
            // errors and converter exceptions.
            statement.close();
            throw th;
        }
        // On the normal path the statement is closed after the last row, and the list holds rows
        // in the order step produced them.
        statement.close();
        return list;
    }
}
