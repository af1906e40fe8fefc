/*
 * Runs a fixed query on a database connection and turns every result row into a Memo. The query
 * arguments are bound as text, the column positions are looked up by name once, and then each row
 * is read field by field. Nullable columns are checked with isNull before they are read. Tag
 * columns pass through the converters' toStringList, and the time columns pass through
 * DateConverters.toDate. The statement is closed in a finally block whether the read succeeds or
 * throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class NoteListReader implements Function1 {
    public final NoteApiService converter;
    public final List args;
    public final String query;

    public NoteListReader(String query, List args, NoteApiService converter) {
        this.query = query;
        this.args = args;
        this.converter = converter;
    }

    @Override
    public final Object invoke(Object object) {
        List args = this.args;
        DatabaseConnection databaseConnection = (DatabaseConnection) object;
        // getClass throws NullPointerException on a null connection before any statement is
        // compiled.
        databaseConnection.getClass();
        Callback2 statement = databaseConnection.compileStatement(query);
        try {
            Iterator iterator = args.iterator();
            // Bind positions start at 1 as SQLite parameters do, so args ["a", "b"] bind "a" to
            // the first placeholder and "b" to the second. Each argument is cast to String.
            int bindIndex = 1;
            while (iterator.hasNext()) {
                statement.bindText(bindIndex, (String) iterator.next());
                bindIndex++;
            }
            // Column positions are resolved once by name, so the row loop does not depend on the
            // column order the query returns.
            int idIndex = CursorUtil.getColumnIndex(statement, "id");
            int uidIndex = CursorUtil.getColumnIndex(statement, "uid");
            int versionIndex = CursorUtil.getColumnIndex(statement, "version");
            int noteIdIndex = CursorUtil.getColumnIndex(statement, "note_id");
            int stateIndex = CursorUtil.getColumnIndex(statement, "state");
            int nameIndex = CursorUtil.getColumnIndex(statement, "name");
            int pathIndex = CursorUtil.getColumnIndex(statement, "path");
            int contentIndex = CursorUtil.getColumnIndex(statement, "content");
            int originalContentIndex = CursorUtil.getColumnIndex(statement, "original_content");
            int sourceIndex = CursorUtil.getColumnIndex(statement, "source");
            int sourceDeviceIndex = CursorUtil.getColumnIndex(statement, "source_device");
            int textIndex = CursorUtil.getColumnIndex(statement, "text");
            int summaryIndex = CursorUtil.getColumnIndex(statement, "summary");
            int colorIndex = CursorUtil.getColumnIndex(statement, "color");
            int tagsIndex = CursorUtil.getColumnIndex(statement, "tags");
            int aiTagsIndex = CursorUtil.getColumnIndex(statement, "ai_tags");
            int durationIndex = CursorUtil.getColumnIndex(statement, "duration");
            int sizeIndex = CursorUtil.getColumnIndex(statement, "size");
            int hashIndex = CursorUtil.getColumnIndex(statement, "hash");
            int fileVersionIndex = CursorUtil.getColumnIndex(statement, "file_version");
            int editTimeIndex = CursorUtil.getColumnIndex(statement, "edit_time");
            int createTimeIndex = CursorUtil.getColumnIndex(statement, "create_time");
            int updateTimeIndex = CursorUtil.getColumnIndex(statement, "update_time");
            int titleIndex = CursorUtil.getColumnIndex(statement, "title");
            int markersIndex = CursorUtil.getColumnIndex(statement, "markers");
            int modifiedTextIndex = CursorUtil.getColumnIndex(statement, "modified_text");
            int sentencesIndex = CursorUtil.getColumnIndex(statement, "sentences");
            int modifiedSentencesIndex = CursorUtil.getColumnIndex(statement, "modified_sentences");
            int speakersIndex = CursorUtil.getColumnIndex(statement, "speakers");
            int translatedSentencesIndex = CursorUtil.getColumnIndex(statement, "translated_sentences");
            int translateLanguageIndex = CursorUtil.getColumnIndex(statement, "translate_language");
            int translateStatusIndex = CursorUtil.getColumnIndex(statement, "translate_status");
            int playPositionIndex = CursorUtil.getColumnIndex(statement, "play_position");
            int isLongIndex = CursorUtil.getColumnIndex(statement, "is_long");
            int audioContentTypeIndex = CursorUtil.getColumnIndex(statement, "audio_content_type");
            int urlIndex = CursorUtil.getColumnIndex(statement, "url");
            int summaryPromptIdIndex = CursorUtil.getColumnIndex(statement, "summary_prompt_id");
            int remarkIndex = CursorUtil.getColumnIndex(statement, "remark");
            ArrayList<Memo> memos = new ArrayList<>();
            // step moves to the next row and returns false after the last one. A query with no
            // rows leaves the list empty, so the result is never null.
            while (statement.step()) {
                // id, uid and content are read with no isNull check, so these columns are treated
                // as always having a value.
                String id = statement.getText(idIndex);
                String uid = statement.getText(uidIndex);
                // The stored integer is narrowed from long to int, so values outside the int range
                // lose their high bits; version, state and file_version are all read this way.
                int version = (int) statement.getLong(versionIndex);
                String noteId = statement.isNull(noteIdIndex) ? null : statement.getText(noteIdIndex);
                int state = (int) statement.getLong(stateIndex);
                String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                String path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                String content = statement.getText(contentIndex);
                String originalContent = statement.isNull(originalContentIndex) ? null : statement.getText(originalContentIndex);
                String source = statement.isNull(sourceIndex) ? null : statement.getText(sourceIndex);
                String sourceDevice = statement.isNull(sourceDeviceIndex) ? null : statement.getText(sourceDeviceIndex);
                String text = statement.isNull(textIndex) ? null : statement.getText(textIndex);
                String summary = statement.isNull(summaryIndex) ? null : statement.getText(summaryIndex);
                String color = statement.isNull(colorIndex) ? null : statement.getText(colorIndex);
                String tagsText = statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex);
                NoteApiService converter = this.converter;
                // A null tags column stays null and does not become an empty list; ai_tags is
                // handled the same way below.
                List<String> tags = tagsText == null ? null : converter.converters.toStringList(tagsText);
                String aiTagsText = statement.isNull(aiTagsIndex) ? null : statement.getText(aiTagsIndex);
                List<String> aiTags = aiTagsText == null ? null : converter.converters.toStringList(aiTagsText);
                Double duration = statement.isNull(durationIndex) ? null : Double.valueOf(statement.getDouble(durationIndex));
                Long size = statement.isNull(sizeIndex) ? null : Long.valueOf(statement.getLong(sizeIndex));
                String hash = statement.isNull(hashIndex) ? null : statement.getText(hashIndex);
                int fileVersion = (int) statement.getLong(fileVersionIndex);
                Long editTimeMillis = statement.isNull(editTimeIndex) ? null : Long.valueOf(statement.getLong(editTimeIndex));
                // getClass throws if converters is null, although toDate itself is a static call.
                converter.converters.getClass();
                Date editTime = DateConverters.toDate(editTimeMillis);
                // Create and update times, like the edit time, pass a null Long through to toDate
                // when the column is null.
                Date createTime = DateConverters.toDate(statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex)));
                Date updateTime = DateConverters.toDate(statement.isNull(updateTimeIndex) ? null : Long.valueOf(statement.getLong(updateTimeIndex)));
                String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                String markers = statement.isNull(markersIndex) ? null : statement.getText(markersIndex);
                String modifiedText = statement.isNull(modifiedTextIndex) ? null : statement.getText(modifiedTextIndex);
                String sentences = statement.isNull(sentencesIndex) ? null : statement.getText(sentencesIndex);
                String modifiedSentences = statement.isNull(modifiedSentencesIndex) ? null : statement.getText(modifiedSentencesIndex);
                String speakers = statement.isNull(speakersIndex) ? null : statement.getText(speakersIndex);
                String translatedSentences = statement.isNull(translatedSentencesIndex) ? null : statement.getText(translatedSentencesIndex);
                String translateLanguage = statement.isNull(translateLanguageIndex) ? null : statement.getText(translateLanguageIndex);
                String translateStatus = statement.isNull(translateStatusIndex) ? null : statement.getText(translateStatusIndex);
                Double playPosition = statement.isNull(playPositionIndex) ? null : Double.valueOf(statement.getDouble(playPositionIndex));
                // Any nonzero stored value reads as true; for example 2 gives true and 0 gives
                // false.
                boolean isLong = (int) statement.getLong(isLongIndex) != 0;
                String audioContentType = statement.isNull(audioContentTypeIndex) ? null : statement.getText(audioContentTypeIndex);
                String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                String summaryPromptId = statement.isNull(summaryPromptIdIndex) ? null : statement.getText(summaryPromptIdIndex);
                String remark = statement.isNull(remarkIndex) ? null : statement.getText(remarkIndex);
                memos.add(new Memo(id, uid, version, noteId, state, name, path, content, originalContent, source,
                        sourceDevice, text, summary, color, tags, aiTags, duration, size, hash, fileVersion, editTime,
                        createTime, updateTime, title, markers, modifiedText, sentences, modifiedSentences, speakers,
                        translatedSentences, translateLanguage, translateStatus, playPosition, isLong,
                        audioContentType, url, summaryPromptId, remark));
            }
            return memos;
        } finally {
            // Closing here also covers failures while binding or reading rows. The returned list
            // is fully built before the statement is closed.
            statement.close();
        }
    }
}
