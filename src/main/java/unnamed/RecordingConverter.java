/*
 * Room data-access implementation for AudioNote rows: adapters built once in the constructor turn
 * entities into INSERT OR REPLACE, DELETE and UPDATE statements, while the other methods run
 * hand-written SQL. Writes pass performSuspending false and true, so they run in a transaction;
 * reads pass true and false, read-only without one. Every read goes through readAudios, which
 * binds string arguments, finds columns by name and rebuilds each AudioNote in the same 30-column
 * order the adapters write. Dates go through Converters.toTimestamp on write and Converters.toDate
 * on read.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.room.util.StringUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Writes AudioNote fields to the 30 columns of the `audio` table for insert, update and delete.
 * Each query method runs through DBUtil.performSuspending with a block built from its own arguments.
 */
public final class RecordingConverter extends AudioDaoBase {
    /**
     * Shared by every call; each performSuspending call takes its connection from this database.
     */
    public final RoomDatabase database;
    public final Converters typeConverter = new Converters();
    /**
     * The only insert adapter kept; with OR REPLACE, a new row that clashes with a stored one on a
     * uniqueness constraint makes SQLite delete the old row and insert this one instead of
     * failing.
     */
    public final EntityInsertAdapter __insertionAdapterOfAudioNote_1;
    /**
     * Deletes by id only, so an entity whose other fields differ from the stored row still removes
     * it.
     */
    public final AudioDeleteAdapter __deletionAdapterOfAudioNote;
    /**
     * Rewrites all 30 columns of the row whose id equals the entity's id; under OR ABORT a
     * constraint violation backs out that statement and raises an error.
     */
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfAudioNote;

    /**
     * Builds each adapter once; the anonymous adapters hold no fields, so the same instances serve
     * every later call.
     */
    public RecordingConverter(RoomDatabase __db) {
        this.database = __db;
        // The ABORT insertion adapter is built but not kept; only the REPLACE one is stored.
        new EntityInsertAdapter() {
            @Override
            public final String createQuery() {
                // The 30 columns are listed in the same order as the 30 placeholders, and bind
                // fills them 1 to 30 in that order; adding a column means changing this list, the
                // placeholder count and every bind index together.
                return "INSERT OR ABORT INTO `audio` (`id`,`uid`,`version`,`note_id`,`name`,`duration`,`size`,`path`,`text`,`summary`,`is_long`,`audio_content_type`,`hash`,`file_version`,`is_compressed`,`create_time`,`update_time`,`title`,`markers`,`modified_text`,`sentences`,`modified_sentences`,`speakers`,`translated_sentences`,`translate_language`,`translate_status`,`play_position`,`url`,`summary_prompt_id`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SQLiteStatement statement, Object entity) {
                // The entity must be an AudioNote; anything else throws ClassCastException before
                // any value is bound.
                AudioNote value = (AudioNote) entity;
                // id, uid and version are bound without a null branch, as are is_long,
                // file_version and is_compressed further down; every other field becomes SQL NULL
                // when its getter returns null.
                statement.bindText(1, value.getId());
                statement.bindText(2, value.getUid());
                statement.bindLong(3, value.getVersion());
                if (value.getNoteId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, value.getNoteId());
                }
                if (value.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getName());
                }
                if (value.getDuration() == null) {
                    statement.bindNull(6);
                } else {
                    // Duration is stored as a REAL through its double value; readAudios turns a
                    // NULL back into a null Double.
                    statement.bindDouble(6, value.getDuration().doubleValue());
                }
                if (value.getSize() == null) {
                    statement.bindNull(7);
                } else {
                    // Size is stored as an INTEGER; readAudios restores NULL as null rather than
                    // 0.
                    statement.bindLong(7, value.getSize().longValue());
                }
                if (value.getPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, value.getPath());
                }
                if (value.getText() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, value.getText());
                }
                if (value.getSummary() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, value.getSummary());
                }
                // Booleans are stored as 1 or 0; readAudios treats any non-zero value as true.
                statement.bindLong(11, value.isLong() ? 1L : 0L);
                if (value.getAudioContentType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, value.getAudioContentType());
                }
                if (value.getContentHash() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, value.getContentHash());
                }
                // Read from the field rather than a getter, bound as a long, and narrowed back to
                // int by readAudios.
                statement.bindLong(14, value.fileVersion);
                statement.bindLong(15, value.isCompressed() ? 1L : 0L);
                // The null test is applied to the converted Long, so a null result from
                // Converters.toTimestamp becomes SQL NULL.
                Long _tmp = Converters.toTimestamp(value.getCreateTime());
                if (_tmp == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp.longValue());
                }
                Long _tmp_1 = Converters.toTimestamp(value.getUpdateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_1.longValue());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, value.getTitle());
                }
                // The markers column takes getRawMarkers; readAudios passes the column text back
                // unchanged as the 19th constructor argument.
                if (value.getRawMarkers() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, value.getRawMarkers());
                }
                if (value.getModifiedText() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, value.getModifiedText());
                }
                if (value.getSentences() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, value.getSentences());
                }
                if (value.getModifiedSentences() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, value.getModifiedSentences());
                }
                if (value.getSpeakers() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, value.getSpeakers());
                }
                if (value.getTranslatedSentences() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, value.getTranslatedSentences());
                }
                if (value.getTranslateLanguage() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, value.getTranslateLanguage());
                }
                if (value.getTranslateStatus() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, value.getTranslateStatus());
                }
                if (value.getPlayPosition() == null) {
                    statement.bindNull(27);
                } else {
                    // play_position and duration are the only two columns bound with bindDouble.
                    statement.bindDouble(27, value.getPlayPosition().doubleValue());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, value.getUrl());
                }
                if (value.getSummaryPromptId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, value.getSummaryPromptId());
                }
                if (value.getRemark() == null) {
                    statement.bindNull(30);
                } else {
                    // remark fills placeholder 30, the last one in the statement.
                    statement.bindText(30, value.getRemark());
                }
            }
        };
        // Binds exactly as the ABORT adapter above; only the conflict clause in createQuery
        // differs.
        this.__insertionAdapterOfAudioNote_1 = new EntityInsertAdapter() {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `audio` (`id`,`uid`,`version`,`note_id`,`name`,`duration`,`size`,`path`,`text`,`summary`,`is_long`,`audio_content_type`,`hash`,`file_version`,`is_compressed`,`create_time`,`update_time`,`title`,`markers`,`modified_text`,`sentences`,`modified_sentences`,`speakers`,`translated_sentences`,`translate_language`,`translate_status`,`play_position`,`url`,`summary_prompt_id`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SQLiteStatement statement, Object entity) {
                AudioNote value = (AudioNote) entity;
                statement.bindText(1, value.getId());
                statement.bindText(2, value.getUid());
                statement.bindLong(3, value.getVersion());
                if (value.getNoteId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, value.getNoteId());
                }
                if (value.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getName());
                }
                if (value.getDuration() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, value.getDuration().doubleValue());
                }
                if (value.getSize() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getSize().longValue());
                }
                if (value.getPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, value.getPath());
                }
                if (value.getText() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, value.getText());
                }
                if (value.getSummary() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, value.getSummary());
                }
                statement.bindLong(11, value.isLong() ? 1L : 0L);
                if (value.getAudioContentType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, value.getAudioContentType());
                }
                if (value.getContentHash() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, value.getContentHash());
                }
                // fileVersion is written here as well, so a file_version set by updateSyncState is
                // overwritten whenever the entity is stored again through this adapter.
                statement.bindLong(14, value.fileVersion);
                statement.bindLong(15, value.isCompressed() ? 1L : 0L);
                Long _tmp = Converters.toTimestamp(value.getCreateTime());
                if (_tmp == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp.longValue());
                }
                Long _tmp_1 = Converters.toTimestamp(value.getUpdateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_1.longValue());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, value.getTitle());
                }
                if (value.getRawMarkers() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, value.getRawMarkers());
                }
                if (value.getModifiedText() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, value.getModifiedText());
                }
                if (value.getSentences() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, value.getSentences());
                }
                if (value.getModifiedSentences() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, value.getModifiedSentences());
                }
                if (value.getSpeakers() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, value.getSpeakers());
                }
                if (value.getTranslatedSentences() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, value.getTranslatedSentences());
                }
                if (value.getTranslateLanguage() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, value.getTranslateLanguage());
                }
                if (value.getTranslateStatus() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, value.getTranslateStatus());
                }
                if (value.getPlayPosition() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindDouble(27, value.getPlayPosition().doubleValue());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, value.getUrl());
                }
                if (value.getSummaryPromptId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, value.getSummaryPromptId());
                }
                if (value.getRemark() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindText(30, value.getRemark());
                }
            }
        };
        this.__deletionAdapterOfAudioNote = new AudioDeleteAdapter();
        this.__updateAdapterOfAudioNote = new EntityDeleteOrUpdateAdapter() {
            @Override
            public final String createQuery() {
                // Placeholders 1 to 30 set every column, id included, and placeholder 31 is the
                // WHERE id; both receive getId(), so a row's id cannot be changed through this
                // adapter.
                return "UPDATE OR ABORT `audio` SET `id` = ?,`uid` = ?,`version` = ?,`note_id` = ?,`name` = ?,`duration` = ?,`size` = ?,`path` = ?,`text` = ?,`summary` = ?,`is_long` = ?,`audio_content_type` = ?,`hash` = ?,`file_version` = ?,`is_compressed` = ?,`create_time` = ?,`update_time` = ?,`title` = ?,`markers` = ?,`modified_text` = ?,`sentences` = ?,`modified_sentences` = ?,`speakers` = ?,`translated_sentences` = ?,`translate_language` = ?,`translate_status` = ?,`play_position` = ?,`url` = ?,`summary_prompt_id` = ?,`remark` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SQLiteStatement statement, Object entity) {
                AudioNote value = (AudioNote) entity;
                // Binding for placeholders 1 to 30 mirrors the insert adapters; only placeholder
                // 31 is extra.
                statement.bindText(1, value.getId());
                statement.bindText(2, value.getUid());
                statement.bindLong(3, value.getVersion());
                if (value.getNoteId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, value.getNoteId());
                }
                if (value.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getName());
                }
                if (value.getDuration() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, value.getDuration().doubleValue());
                }
                if (value.getSize() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getSize().longValue());
                }
                if (value.getPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, value.getPath());
                }
                if (value.getText() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, value.getText());
                }
                if (value.getSummary() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, value.getSummary());
                }
                statement.bindLong(11, value.isLong() ? 1L : 0L);
                if (value.getAudioContentType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, value.getAudioContentType());
                }
                if (value.getContentHash() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, value.getContentHash());
                }
                statement.bindLong(14, value.fileVersion);
                statement.bindLong(15, value.isCompressed() ? 1L : 0L);
                Long _tmp = Converters.toTimestamp(value.getCreateTime());
                if (_tmp == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp.longValue());
                }
                Long _tmp_1 = Converters.toTimestamp(value.getUpdateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_1.longValue());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, value.getTitle());
                }
                if (value.getRawMarkers() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, value.getRawMarkers());
                }
                if (value.getModifiedText() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, value.getModifiedText());
                }
                if (value.getSentences() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, value.getSentences());
                }
                if (value.getModifiedSentences() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, value.getModifiedSentences());
                }
                if (value.getSpeakers() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, value.getSpeakers());
                }
                if (value.getTranslatedSentences() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, value.getTranslatedSentences());
                }
                if (value.getTranslateLanguage() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, value.getTranslateLanguage());
                }
                if (value.getTranslateStatus() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, value.getTranslateStatus());
                }
                if (value.getPlayPosition() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindDouble(27, value.getPlayPosition().doubleValue());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, value.getUrl());
                }
                if (value.getSummaryPromptId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, value.getSummaryPromptId());
                }
                if (value.getRemark() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindText(30, value.getRemark());
                }
                // Placeholder 31 selects the row; an entity with no matching id updates nothing
                // and counts as 0 changed rows.
                statement.bindText(31, value.getId());
            }
        };
    }

    /**
     * Deletes the row of each element of noteIds in one transaction; each element must be an
     * AudioNote entity, since the adapter casts it, and the result is the total number of rows
     * deleted.
     */
    @Override
    public final Object queryItems(final List noteIds, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> this.__deletionAdapterOfAudioNote.handleMultiple(connection, noteIds), continuation);
    }

    /**
     * Inserts or replaces each AudioNote in noteIds in one transaction and yields the list of
     * SQLite row ids, one per element in list order; an empty list inserts nothing and yields an
     * empty list.
     */
    @Override
    public final Object syncItems(final List noteIds, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> this.__insertionAdapterOfAudioNote_1.insertAndReturnIdsList(connection, noteIds), continuation);
    }

    /**
     * Updates each AudioNote in noteIds by id in one transaction; the result is the total rows
     * changed, so entities with no stored row add 0, and an aborting update rolls back the whole
     * list.
     */
    @Override
    public final Object fetchItems(final List noteIds, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> this.__updateAdapterOfAudioNote.handleMultiple(connection, noteIds), continuation);
    }

    /** Writes one changed audio (AiRepository.markSelectedAndRun stamps it first). */
    @Override
    public final Object countItems(final AudioNote item, Continuation continuation) {
        // Yields the number of rows updated, 0 when no row has item's id.
        return DBUtil.performSuspending(this.database, false, true, connection -> this.__updateAdapterOfAudioNote.handle(connection, item), continuation);
    }

    /** Stores one new audio (AiRepository.releaseAndRun stamps it first). */
    @Override
    public final Object updateItem(final AttachmentRef item, Continuation continuation) {
        // The item is cast to AudioNote before the write, so any other AttachmentRef type throws
        // ClassCastException here.
        final AudioNote audio = (AudioNote) item;
        // The insert runs in a write transaction through the OR REPLACE adapter, so a stored row
        // it clashes with on a uniqueness constraint is replaced.
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            this.__insertionAdapterOfAudioNote_1.insert(connection, audio);
            // The block yields 1 whenever insert returns normally; an exception propagates
            // instead.
            return 1;
        }, continuation);
    }

    /**
     * Sets only file_version of the row with the given id to state; other columns stay as they
     * are, and an unknown id changes nothing without raising an error. try-with-resources closes
     * the statement even if step throws.
     */
    @Override
    public final Object updateSyncState(final String id, final int state, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            try (SQLiteStatement statement = connection.prepare("UPDATE `audio` SET `file_version` = ? WHERE `id` = ?")) {
                // state is widened to long for binding; readAudios narrows file_version back to
                // int, so any int round-trips unchanged.
                statement.bindLong(1, state);
                statement.bindText(2, id);
                statement.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * Binds id as the single argument and returns the first row readAudios produces, or null when
     * no row matches; if several rows shared the id, the first one SQLite returns wins.
     */
    @Override
    public final Object findById(String id, Continuation<? super AudioNote> $completion) {
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            List<AudioNote> audios = readAudios(connection, "SELECT * FROM `audio` WHERE `id` = ?", Collections.singletonList(id));
            return audios.isEmpty() ? null : audios.get(0);
        }, $completion);
    }

    @Override
    public final Object findAllByIds(List<String> ids, Continuation<? super List<AudioNote>> continuation) {
        // The statement text is built on every call from ids.
        StringBuilder sql = new StringBuilder("SELECT * FROM `audio` WHERE `id` in (");
        // Appends one comma-separated placeholder per id, so 3 ids give in (?,?,?); readAudios
        // then binds the ids in the same order to placeholders 1 to 3.
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        // No ORDER BY is given, so rows come back in SQLite's order rather than the order of ids,
        // and an id listed twice still matches its row only once.
        return DBUtil.performSuspending(this.database, true, false, connection -> readAudios(connection, sql.toString(), ids), continuation);
    }

    /**
     * Sets only the path column of the row with the given id and returns Unit whether or not a row
     * matched.
     */
    @Override
    public final Object updateFilePath(final String id, final String path, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            try (SQLiteStatement statement = connection.prepare("UPDATE `audio` SET `path` = ? WHERE `id` = ?")) {
                statement.bindText(1, path);
                statement.bindText(2, id);
                statement.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /** Reads the audio rows that sql selects, its placeholders bound to args in order. */
    private static List<AudioNote> readAudios(SQLiteConnection connection, String sql, List<String> args) {
        // try-with-resources closes the statement after reading or on any exception, so no
        // prepared statement outlives this call.
        try (SQLiteStatement statement = connection.prepare(sql)) {
            // Placeholders are 1-based: each args entry binds to the placeholder one above its
            // index, so args.get(0) binds to placeholder 1.
            for (int i = 0; i < args.size(); i++) {
                statement.bindText(i + 1, args.get(i));
            }
            // The order of these names fixes what each c[i] means below and must match the
            // AudioNote constructor's parameter order at the add call.
            String[] names = {"id", "uid", "version", "note_id", "name", "duration", "size", "path", "text", "summary",
                    "is_long", "audio_content_type", "hash", "file_version", "is_compressed", "create_time", "update_time",
                    "title", "markers", "modified_text", "sentences", "modified_sentences", "speakers",
                    "translated_sentences", "translate_language", "translate_status", "play_position", "url",
                    "summary_prompt_id", "remark"};
            int[] c = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                // Positions are looked up by name once per query, so reading does not depend on
                // the table's column order under SELECT *; a missing column throws here before any
                // row is read.
                c[i] = SQLiteStatementUtil.getColumnIndexOrThrow(statement, names[i]);
            }
            List<AudioNote> audios = new ArrayList<>();
            // step returns false after the last row, so a query matching nothing yields an empty
            // list.
            while (statement.step()) {
                // c[2] version and c[13] file_version are narrowed to int, so a stored 4294967297
                // reads back as 1; c[10] and c[14] become true for any non-zero value; nullable
                // numbers and dates test isNull first, so NULL becomes null instead of 0.
                audios.add(new AudioNote(statement.getText(c[0]), statement.getText(c[1]), (int) statement.getLong(c[2]),
                        text(statement, c[3]), text(statement, c[4]),
                        statement.isNull(c[5]) ? null : statement.getDouble(c[5]),
                        statement.isNull(c[6]) ? null : statement.getLong(c[6]),
                        text(statement, c[7]), text(statement, c[8]), text(statement, c[9]),
                        statement.getLong(c[10]) != 0, text(statement, c[11]), text(statement, c[12]),
                        (int) statement.getLong(c[13]), statement.getLong(c[14]) != 0,
                        Converters.toDate(statement.isNull(c[15]) ? null : statement.getLong(c[15])),
                        Converters.toDate(statement.isNull(c[16]) ? null : statement.getLong(c[16])),
                        text(statement, c[17]), text(statement, c[18]), text(statement, c[19]), text(statement, c[20]),
                        text(statement, c[21]), text(statement, c[22]), text(statement, c[23]), text(statement, c[24]),
                        text(statement, c[25]), statement.isNull(c[26]) ? null : statement.getDouble(c[26]),
                        text(statement, c[27]), text(statement, c[28]), text(statement, c[29])));
            }
            return audios;
        }
    }

    /**
     * Returns null for SQL NULL and the column text otherwise; every nullable string column is
     * read through it.
     */
    private static String text(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }
}
