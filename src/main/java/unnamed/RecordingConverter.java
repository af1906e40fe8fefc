package unnamed;

import java.util.List;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Writes AudioNote fields to the 30 columns of the `audio` table for insert, update and delete.
 * Each query method passes qsd.d a callable built from its own arguments.
 */
public final class RecordingConverter extends AudioDaoBase {
    public final tqr database;
    public final Converters typeConverter = new Converters();
    public final dqf __insertionAdapterOfAudioNote_1;
    public final AudioDeleteAdapter __deletionAdapterOfAudioNote;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfAudioNote;

    public RecordingConverter(tqr __db) {
        this.database = __db;
        // The ABORT insertion adapter is built but not kept; only the REPLACE one is stored.
        new dqf() {
            @Override
            public final String h() {
                // Thirty columns and thirty placeholders. The column order here fixes bind indexes
                // 1 to 30 below, so adding or moving a column means changing this string and all
                // three binders together.
                return "INSERT OR ABORT INTO `audio` (`id`,`uid`,`version`,`note_id`,`name`,`duration`,`size`,`path`,`text`,`summary`,`is_long`,`audio_content_type`,`hash`,`file_version`,`is_compressed`,`create_time`,`update_time`,`title`,`markers`,`modified_text`,`sentences`,`modified_sentences`,`speakers`,`translated_sentences`,`translate_language`,`translate_status`,`play_position`,`url`,`summary_prompt_id`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void c(SQLiteStatement statement, Object entity) {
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
                // Duration and play position are bound as doubles; size is bound as a long.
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
                // Booleans are stored as integers: true binds 1 and false binds 0.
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
                // fileVersion is read from the field directly rather than through a getter.
                statement.bindLong(14, value.fileVersion);
                statement.bindLong(15, value.isCompressed() ? 1L : 0L);
                // Dates pass through Converters.toTimestamp, and a null result writes NULL, so a
                // missing create or update time is stored as NULL.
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
        // This is the stored insert adapter. With INSERT OR REPLACE, a row that clashes on a key
        // is deleted and the new row written, so a null field here overwrites any stored value
        // with NULL.
        this.__insertionAdapterOfAudioNote_1 = new dqf() {
            @Override
            public final String h() {
                return "INSERT OR REPLACE INTO `audio` (`id`,`uid`,`version`,`note_id`,`name`,`duration`,`size`,`path`,`text`,`summary`,`is_long`,`audio_content_type`,`hash`,`file_version`,`is_compressed`,`create_time`,`update_time`,`title`,`markers`,`modified_text`,`sentences`,`modified_sentences`,`speakers`,`translated_sentences`,`translate_language`,`translate_status`,`play_position`,`url`,`summary_prompt_id`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void c(SQLiteStatement statement, Object entity) {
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
        // Deletes match on id only; no other field of the note is checked.
        this.__deletionAdapterOfAudioNote = new AudioDeleteAdapter();
        this.__updateAdapterOfAudioNote = new EntityDeleteOrUpdateAdapter() {
            @Override
            public final String createQuery() {
                // Thirty SET placeholders plus the WHERE placeholder make 31 parameters; index 31
                // is the id in the WHERE clause.
                return "UPDATE OR ABORT `audio` SET `id` = ?,`uid` = ?,`version` = ?,`note_id` = ?,`name` = ?,`duration` = ?,`size` = ?,`path` = ?,`text` = ?,`summary` = ?,`is_long` = ?,`audio_content_type` = ?,`hash` = ?,`file_version` = ?,`is_compressed` = ?,`create_time` = ?,`update_time` = ?,`title` = ?,`markers` = ?,`modified_text` = ?,`sentences` = ?,`modified_sentences` = ?,`speakers` = ?,`translated_sentences` = ?,`translate_language` = ?,`translate_status` = ?,`play_position` = ?,`url` = ?,`summary_prompt_id` = ?,`remark` = ? WHERE `id` = ?";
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
                // Indexes 1 and 31 both take getId(). The row is found by the object's current id,
                // and the id column is rewritten with the same value. If no row has that id,
                // nothing is updated.
                statement.bindText(31, value.getId());
            }
        };
    }

    @Override
    public final Object queryItems(final List noteIds, DaoContinuation continuation) {
        return qsd.d(continuation, new QueryItemsCallable(this, noteIds), this.database, false, true);
    }

    @Override
    public final Object syncItems(final List noteIds, SyncContinuation continuation) {
        return qsd.d(continuation, new SyncItemsCallable(this, noteIds), this.database, false, true);
    }

    @Override
    public final Object fetchItems(final List noteIds, DaoContinuation continuation) {
        return qsd.d(continuation, new McpCallback(0, this, noteIds), this.database, false, true);
    }

    @Override
    public final Object insertAudio(final AttachmentRef item, Continuation continuation) {
        // The item is cast to AudioNote before qsd.d is called, so any other AttachmentRef type
        // throws ClassCastException here, not inside the callable.
        return qsd.d(continuation, new InsertAudioCallable(this, (AudioNote) item), this.database, false, true);
    }

    @Override
    public final Object updateItem(final AttachmentRef item, DaoContinuation continuation) {
        // The same cast applies: only an AudioNote gets past this line.
        return qsd.d(continuation, new UpdateItemCallable(this, (AudioNote) item), this.database, false, true);
    }

    @Override
    public final Object updateSyncState(final String id, final int state, SyncStateContinuation continuation) {
        // Only state and id reach the callable; this DAO instance is not passed.
        return qsd.d(continuation, new UpdateSyncStateCallable(state, id), this.database, false, true);
    }

    @Override
    public final Object findById(String id, Continuation<? super AudioNote> $completion) {
        // findById, findAllByIds and updateFilePath pass true, false to qsd.d, the reverse of the
        // methods above.
        return qsd.d($completion, new FindByIdCallable(id, this), this.database, true, false);
    }

    @Override
    public final Object findAllByIds(List<String> ids, Continuation<? super List<AudioNote>> continuation) {
        // The statement text is built on every call from ids, before qsd.d runs. The same ids list
        // is also handed to the callable.
        String _sql = SqlPlaceholders.appendAndClose(")", TextBuilders.of("SELECT * FROM `audio` WHERE `id` in ("), ids);
        return qsd.d(continuation, new FindAllByIdsCallable(_sql, ids, this), this.database, true, false);
    }

    @Override
    public final Object updateFilePath(final String id, final String path, FilePathContinuation continuation) {
        return qsd.d(continuation, new UpdateFilePathCallable(id, path), this.database, true, false);
    }
}
