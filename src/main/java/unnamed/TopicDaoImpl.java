package unnamed;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.room.RoomDatabase;

/**
 * Data access for the `topic` table. Write methods bind TopicRecord fields to positional
 * parameters, and readTopic rebuilds a record from a result row.
 */
public final class TopicDaoImpl extends TagDao {
    public final RoomDatabase database2;
    public final Converters converters = new Converters();

    public final EntityInsertionAdapter insertOrReplaceAdapter;
    public final TopicDeleteAdapter deleteAdapter;
    public final EntityDeleteOrUpdateAdapter updateAdapter;

    /**
     * Each adapter's bind writes parameters 1 to 17 in the exact column order of its query. Adding
     * or moving a column means changing the query and all three bind methods together.
     */
    public TopicDaoImpl(
            RoomDatabase database2
    ) {
        this.database2 = database2;
        // Insert-or-abort adapter, built but not kept
        new EntityInsertionAdapter() {

            @Override
            public final void bind(
                    SqlStatement statement, Object entity
            ) {
                // The entity must be a TopicRecord, otherwise the cast throws before anything is
                // bound.
                TopicRecord topic = (TopicRecord) entity;
                Converters converters = TopicDaoImpl.this.converters;
                String text = topic.getId();
                statement.bindString(1, text);

                // uid and name are bound with no null branch. Only emoji, tags and the three times
                // can be stored as NULL.
                statement.bindString(2, topic.getUid());
                statement.bindLong(3, (long) topic.getVersion());

                text = topic.getName();
                statement.bindString(4, text);

                String value = topic.getEmoji();
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    String emoji = value;
                    statement.bindString(5, emoji);
                }

                // A null tag list is stored as SQL NULL rather than as an encoded list, so a
                // reader can tell it apart from an empty one.
                List<String> tags = topic.getTags();
                value = tags == null ? null : converters.tagsCodec.encode(tags);
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    String encodedTags = value;
                    statement.bindString(6, encodedTags);
                }

                statement.bindLong(7, (long) topic.getListStyle());
                statement.bindLong(8, (long) topic.getSortType());
                statement.bindLong(9, (long) topic.getPosition());
                statement.bindLong(10, (long) topic.getType());

                // Booleans are stored as 0 or 1.
                int flag = topic.getIsPinned() ? 1 : 0;
                statement.bindLong(11, (long) flag);

                flag = topic.getIsArchived() ? 1 : 0;
                statement.bindLong(12, (long) flag);

                flag = topic.isDisplayNotes() ? 1 : 0;
                statement.bindLong(13, (long) flag);

                flag = topic.isDisplayWeblinks() ? 1 : 0;
                statement.bindLong(14, (long) flag);

                // Each time field goes through the timestamp converter, and NULL is bound when
                // that yields null.
                Long timestamp = Converters.toTimestamp(topic.getPinTime());
                if (timestamp == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, timestamp);
                }

                timestamp = Converters.toTimestamp(topic.getCreateTime());
                if (timestamp == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, timestamp);
                }

                timestamp = Converters.toTimestamp(topic.getUpdateTime());
                if (timestamp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, timestamp);
                }

            }

            @Override
            public final String createQuery() {
                return "INSERT OR ABORT INTO `topic` (`id`,`uid`,`version`,`name`,`emoji`,`tags`,`list_style`,`sort_type`,`position`,`type`,`is_pinned`,`is_archived`,`display_notes`,`display_weblinks`,`pin_time`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // This is the adapter that is kept. On a conflicting key, the existing row is replaced by
        // the new one instead of the insert aborting.
        this.insertOrReplaceAdapter = new EntityInsertionAdapter() {

            @Override
            public final void bind(
                    SqlStatement statement, Object entity
            ) {
                // Binds the same 17 values in the same order as the insert-or-abort adapter above.
                TopicRecord topic = (TopicRecord) entity;
                Converters converters = TopicDaoImpl.this.converters;
                String text = topic.getId();
                statement.bindString(1, text);

                statement.bindString(2, topic.getUid());
                statement.bindLong(3, (long) topic.getVersion());

                text = topic.getName();
                statement.bindString(4, text);

                String value = topic.getEmoji();
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    String emoji = value;
                    statement.bindString(5, emoji);
                }

                List<String> tags = topic.getTags();
                value = tags == null ? null : converters.tagsCodec.encode(tags);
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    String encodedTags = value;
                    statement.bindString(6, encodedTags);
                }

                statement.bindLong(7, (long) topic.getListStyle());
                statement.bindLong(8, (long) topic.getSortType());
                statement.bindLong(9, (long) topic.getPosition());
                statement.bindLong(10, (long) topic.getType());

                int flag = topic.getIsPinned() ? 1 : 0;
                statement.bindLong(11, (long) flag);

                flag = topic.getIsArchived() ? 1 : 0;
                statement.bindLong(12, (long) flag);

                flag = topic.isDisplayNotes() ? 1 : 0;
                statement.bindLong(13, (long) flag);

                flag = topic.isDisplayWeblinks() ? 1 : 0;
                statement.bindLong(14, (long) flag);

                Long timestamp = Converters.toTimestamp(topic.getPinTime());
                if (timestamp == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, timestamp);
                }

                timestamp = Converters.toTimestamp(topic.getCreateTime());
                if (timestamp == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, timestamp);
                }

                timestamp = Converters.toTimestamp(topic.getUpdateTime());
                if (timestamp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, timestamp);
                }

            }

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `topic` (`id`,`uid`,`version`,`name`,`emoji`,`tags`,`list_style`,`sort_type`,`position`,`type`,`is_pinned`,`is_archived`,`display_notes`,`display_weblinks`,`pin_time`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new TopicDeleteAdapter();
        // Parameters 1 to 17 set every column, and parameter 18 selects the row by id.
        this.updateAdapter = new EntityDeleteOrUpdateAdapter() {

            @Override
            public final void bind(
                    SqlStatement statement, Object entity
            ) {
                TopicRecord topic = (TopicRecord) entity;
                Converters converters = TopicDaoImpl.this.converters;
                String text = topic.getId();
                statement.bindString(1, text);

                statement.bindString(2, topic.getUid());
                statement.bindLong(3, (long) topic.getVersion());

                text = topic.getName();
                statement.bindString(4, text);

                String value = topic.getEmoji();
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    String emoji = value;
                    statement.bindString(5, emoji);
                }

                List<String> tags = topic.getTags();
                value = tags == null ? null : converters.tagsCodec.encode(tags);
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    String encodedTags = value;
                    statement.bindString(6, encodedTags);
                }

                statement.bindLong(7, (long) topic.getListStyle());
                statement.bindLong(8, (long) topic.getSortType());
                statement.bindLong(9, (long) topic.getPosition());
                statement.bindLong(10, (long) topic.getType());

                int flag = topic.getIsPinned() ? 1 : 0;
                statement.bindLong(11, (long) flag);

                flag = topic.getIsArchived() ? 1 : 0;
                statement.bindLong(12, (long) flag);

                flag = topic.isDisplayNotes() ? 1 : 0;
                statement.bindLong(13, (long) flag);

                flag = topic.isDisplayWeblinks() ? 1 : 0;
                statement.bindLong(14, (long) flag);

                Long timestamp = Converters.toTimestamp(topic.getPinTime());
                if (timestamp == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, timestamp);
                }

                timestamp = Converters.toTimestamp(topic.getCreateTime());
                if (timestamp == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, timestamp);
                }

                timestamp = Converters.toTimestamp(topic.getUpdateTime());
                if (timestamp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, timestamp);
                }

                // The id is bound again for the WHERE clause. Because the same id is also written
                // into the id column, the row's key stays unchanged.
                text = topic.getId();
                statement.bindString(18, text);

            }

            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `topic` SET `id` = ?,`uid` = ?,`version` = ?,`name` = ?,`emoji` = ?,`tags` = ?,`list_style` = ?,`sort_type` = ?,`position` = ?,`type` = ?,`is_pinned` = ?,`is_archived` = ?,`display_notes` = ?,`display_weblinks` = ?,`pin_time` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * The write methods run their task with false, true, while the read methods below pass true,
     * false.
     */
    @Override
    public final Object queryItems(
            List items, ContinuationImpl continuation
    ) {
        return RoomCalls.perform(
                continuation,
                new TopicQueryTask(1, this, items),
                this.database2,
                false,
                true
        );
    }

    @Override
    public final Object syncItems(
            List items,
            ReplaceContinuation continuation
    ) {
        return RoomCalls.perform(
                continuation,
                new TopicSyncTask(this, items),
                this.database2,
                false,
                true
        );
    }

    @Override
    public final Object fetchItems(
            List items,
            ContinuationImpl continuation
    ) {
        return RoomCalls.perform(
                continuation,
                new TopicFetchTask(this, items),
                this.database2,
                false,
                true
        );
    }

    @Override
    public final Object insertOne(
            AttachmentRef topic, Continuation continuation
    ) {
        // Callers must pass a TopicRecord. Any other AttachmentRef fails the cast before the task
        // is created.
        return RoomCalls.perform(
                continuation,
                new TopicInsertTask(
                        1,
                        this,
                        (TopicRecord) topic
                ),
                this.database2,
                false,
                true
        );
    }

    @Override
    public final Object updateItem(
            AttachmentRef topic, ContinuationImpl continuation
    ) {
        return RoomCalls.perform(
                continuation,
                new TopicUpdateTask(
                        this,
                        (TopicRecord) topic
                ),
                this.database2,
                false,
                true
        );
    }

    @Override
    public final Object selectListByIdsInternal(
            List<String> ids, Continuation<? super List<TopicRecord>> continuation
    ) {
        // The placeholder list depends on ids, so the SQL is built on each call, and the same ids
        // are handed to the loader for binding.
        String _sql = PlaceholderJoiner.join(")", QueryBuilder.begin("SELECT * FROM `topic` WHERE  `id` in ("), ids);
        return RoomCalls.perform(
                continuation,
                new NoteListLoader2(_sql, ids, this),
                this.database2,
                true,
                false
        );
    }

    @Override
    public final Object selectByName(
            String name, Continuation<? super TopicRecord> continuation
    ) {
        return RoomCalls.perform(continuation, new TopicQuery(name, this), this.database2, true, false);
    }

    @Override
    public final Object selectByPrefix(
            String prefix, Continuation<? super List<TopicRecord>> continuation
    ) {
        return RoomCalls.perform(continuation, new TopicListLoader(prefix, this), this.database2, true, false);
    }

    @Override
    public final Object rawQuery(
            SupportQuery query, ContinuationImpl continuation
    ) {
        TreeMap<Integer, RoomQuery> pool = RoomQuery.pool;
        RawSqlQuery rawQuery = ((RoomQuery.Companion) null).copyFrom(query).toRawQuery();
        String sql = rawQuery.sql;
        return RoomCalls.perform(continuation, new RawQueryLoader(sql, rawQuery, this), this.database2, true, false);
    }

    @Override
    public final Object selectNoteTopics(
            String value, Continuation<? super List<TopicSummary>> continuation
    ) {
        return RoomCalls.perform(continuation, new NoteTopicQuery(value, 1), this.database2, true, false);
    }

    /**
     * Columns are found by name, so the result may come in any column order and may omit columns.
     */
    public final TopicRecord readTopic(
            SqlStatement statement
    ) {
        int idIndex = CursorUtils.getColumnIndex(statement, "id");
        int uidIndex = CursorUtils.getColumnIndex(statement, "uid");
        int versionIndex = CursorUtils.getColumnIndex(statement, "version");
        int nameIndex = CursorUtils.getColumnIndex(statement, "name");
        int emojiIndex = CursorUtils.getColumnIndex(statement, "emoji");
        int tagsIndex = CursorUtils.getColumnIndex(statement, "tags");
        int listStyleIndex = CursorUtils.getColumnIndex(statement, "list_style");
        int sortTypeIndex = CursorUtils.getColumnIndex(statement, "sort_type");
        int positionIndex = CursorUtils.getColumnIndex(statement, "position");
        int typeIndex = CursorUtils.getColumnIndex(statement, "type");
        int isPinnedIndex = CursorUtils.getColumnIndex(statement, "is_pinned");
        int isArchivedIndex = CursorUtils.getColumnIndex(statement, "is_archived");
        int displayNotesIndex = CursorUtils.getColumnIndex(statement, "display_notes");
        int displayWeblinksIndex = CursorUtils.getColumnIndex(statement, "display_weblinks");
        int pinTimeIndex = CursorUtils.getColumnIndex(statement, "pin_time");
        int createTimeIndex = CursorUtils.getColumnIndex(statement, "create_time");
        int updateTimeIndex = CursorUtils.getColumnIndex(statement, "update_time");
        // id, uid and name are required. If any is missing, the error is reported and null is
        // returned instead of a record. All column lookups happen before these checks.
        if (idIndex == -1) {
            CoroutineErrors.report("Missing column 'id' for a NON-NULL value, column not found in result.");
            return null;
        }
        String id = statement.getText(idIndex);
        if (uidIndex == -1) {
            CoroutineErrors.report("Missing column 'uid' for a NON-NULL value, column not found in result.");
            return null;
        }
        String uid = statement.getText(uidIndex);
        // A missing numeric column defaults to 0, and a missing flag column defaults to false.
        int version = versionIndex == -1 ? 0 : (int) statement.getLong(versionIndex);
        if (nameIndex == -1) {
            CoroutineErrors.report("Missing column 'name' for a NON-NULL value, column not found in result.");
            return null;
        }
        String name = statement.getText(nameIndex);
        // emoji and tags are null both when the column is absent and when it holds SQL NULL.
        String emoji = emojiIndex == -1 || statement.isNull(emojiIndex) ? null : statement.getText(emojiIndex);
        Converters converters = this.converters;
        List<String> tags;
        if (tagsIndex != -1) {
            String tagsText = statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex);
            tags = tagsText != null ? converters.decodeTags(tagsText) : null;
        } else {
            tags = null;
        }
        int listStyle = listStyleIndex == -1 ? 0 : (int) statement.getLong(listStyleIndex);
        int sortType = sortTypeIndex == -1 ? 0 : (int) statement.getLong(sortTypeIndex);
        int position = positionIndex == -1 ? 0 : (int) statement.getLong(positionIndex);
        int type = typeIndex == -1 ? 0 : (int) statement.getLong(typeIndex);
        // The long is narrowed to int before the nonzero test, so only its low 32 bits decide the
        // flag.
        boolean isPinned = isPinnedIndex == -1 ? false : (int) statement.getLong(isPinnedIndex) != 0;
        boolean isArchived = isArchivedIndex == -1 ? false : (int) statement.getLong(isArchivedIndex) != 0;
        boolean displayNotes = displayNotesIndex == -1 ? false : (int) statement.getLong(displayNotesIndex) != 0;
        boolean displayWeblinks = displayWeblinksIndex == -1 ? false : (int) statement.getLong(displayWeblinksIndex) != 0;
        // A SQL NULL time is passed to fromTimestamp as null, while an absent column gives null
        // without calling it.
        Date pinTime = pinTimeIndex == -1 ? null : Converters.fromTimestamp(statement.isNull(pinTimeIndex) ? (Long) null : Long.valueOf(statement.getLong(pinTimeIndex)));
        Date createTime = createTimeIndex == -1 ? null : Converters.fromTimestamp(statement.isNull(createTimeIndex) ? (Long) null : Long.valueOf(statement.getLong(createTimeIndex)));
        Date updateTime = updateTimeIndex == -1 ? null : Converters.fromTimestamp(statement.isNull(updateTimeIndex) ? (Long) null : Long.valueOf(statement.getLong(updateTimeIndex)));
        return new TopicRecord(id, uid, version, name, emoji, tags, listStyle, sortType, position, type, isPinned, isArchived, displayNotes, displayWeblinks, pinTime, createTime, updateTime);
    }
}
