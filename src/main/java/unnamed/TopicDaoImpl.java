/*
 * Reads and writes TopicRecord rows of the topic table through Room. The constructor builds
 * statement adapters that bind a topic's seventeen columns in table order. Write methods hand a
 * list or a single record to one adapter inside DBUtil.performSuspending, as a writable call in a
 * transaction. Read methods prepare a SELECT in a read-only call without a transaction and turn
 * each row into an object. Tags go through one shared Converters instance and dates through its
 * static timestamp methods. Booleans are stored as 1 or 0.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class TopicDaoImpl extends TopicDao {
    public final RoomDatabase database2;
    /**
     * Shared by the binding adapters and the row readers, so tag lists are encoded and decoded by
     * the same object.
     */
    public final Converters converters = new Converters();

    /**
     * Used by syncItems and updateItem; a row whose key conflicts is replaced instead of aborting
     * the statement.
     */
    public final EntityInsertAdapter<TopicRecord> insertOrReplaceAdapter;
    /**
     * Deletes rows by id; used by queryItems.
     */
    public final TopicDeleteAdapter deleteAdapter;
    /**
     * UPDATE OR ABORT by id; used by fetchItems and countItems.
     */
    public final EntityDeleteOrUpdateAdapter<TopicRecord> updateAdapter;

    public TopicDaoImpl(
            RoomDatabase database2
    ) {
        this.database2 = database2;
        // Insert-or-abort adapter, built but not kept
        new EntityInsertAdapter<TopicRecord>() {

            @Override
            protected final void bind(
                    SQLiteStatement statement, TopicRecord entity
            ) {
                TopicRecord topic = entity;
                Converters converters = TopicDaoImpl.this.converters;
                String text = topic.getId();
                statement.bindText(1, text);

                statement.bindText(2, topic.getUid());
                statement.bindLong(3, (long) topic.getVersion());

                text = topic.getName();
                statement.bindText(4, text);

                String value = topic.getEmoji();
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    String emoji = value;
                    statement.bindText(5, emoji);
                }

                List<String> tags = topic.getTags();
                value = tags == null ? null : converters.encodeTags(tags);
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    String encodedTags = value;
                    statement.bindText(6, encodedTags);
                }

                statement.bindLong(7, (long) topic.getListStyle());
                statement.bindLong(8, (long) topic.getSortType());
                statement.bindLong(9, (long) topic.getPosition());
                statement.bindLong(10, (long) topic.getType());

                int flag = topic.isPinned() ? 1 : 0;
                statement.bindLong(11, (long) flag);

                flag = topic.isArchived() ? 1 : 0;
                statement.bindLong(12, (long) flag);

                flag = topic.getDisplayNotes() ? 1 : 0;
                statement.bindLong(13, (long) flag);

                flag = topic.getDisplayWeblinks() ? 1 : 0;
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
            protected final String createQuery() {
                return "INSERT OR ABORT INTO `topic` (`id`,`uid`,`version`,`name`,`emoji`,`tags`,`list_style`,`sort_type`,`position`,`type`,`is_pinned`,`is_archived`,`display_notes`,`display_weblinks`,`pin_time`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertOrReplaceAdapter = new EntityInsertAdapter<TopicRecord>() {

            @Override
            protected final void bind(
                    SQLiteStatement statement, TopicRecord entity
            ) {
                // Bind indexes 1 to 17 follow the column list in createQuery below; both must
                // change together.
                TopicRecord topic = entity;
                Converters converters = TopicDaoImpl.this.converters;
                String text = topic.getId();
                statement.bindText(1, text);

                statement.bindText(2, topic.getUid());
                statement.bindLong(3, (long) topic.getVersion());

                text = topic.getName();
                statement.bindText(4, text);

                // emoji and tags are nullable columns; a null value binds SQL NULL instead of
                // text.
                String value = topic.getEmoji();
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    String emoji = value;
                    statement.bindText(5, emoji);
                }

                List<String> tags = topic.getTags();
                // A null tag list binds NULL; otherwise converters encodes the whole list into one
                // text value.
                value = tags == null ? null : converters.encodeTags(tags);
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    String encodedTags = value;
                    statement.bindText(6, encodedTags);
                }

                statement.bindLong(7, (long) topic.getListStyle());
                statement.bindLong(8, (long) topic.getSortType());
                statement.bindLong(9, (long) topic.getPosition());
                statement.bindLong(10, (long) topic.getType());

                // Booleans are stored as 1 or 0; readTopic reads any non-zero value back as true.
                int flag = topic.isPinned() ? 1 : 0;
                statement.bindLong(11, (long) flag);

                flag = topic.isArchived() ? 1 : 0;
                statement.bindLong(12, (long) flag);

                flag = topic.getDisplayNotes() ? 1 : 0;
                statement.bindLong(13, (long) flag);

                flag = topic.getDisplayWeblinks() ? 1 : 0;
                statement.bindLong(14, (long) flag);

                // Each date goes through Converters.toTimestamp; a null result binds NULL, so an
                // absent time stays NULL in the row.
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
            protected final String createQuery() {
                return "INSERT OR REPLACE INTO `topic` (`id`,`uid`,`version`,`name`,`emoji`,`tags`,`list_style`,`sort_type`,`position`,`type`,`is_pinned`,`is_archived`,`display_notes`,`display_weblinks`,`pin_time`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new TopicDeleteAdapter();
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<TopicRecord>() {

            @Override
            protected final void bind(
                    SQLiteStatement statement, TopicRecord entity
            ) {
                // Binds the same seventeen values as the insert adapter, then the id once more for
                // the WHERE clause.
                TopicRecord topic = entity;
                Converters converters = TopicDaoImpl.this.converters;
                String text = topic.getId();
                statement.bindText(1, text);

                statement.bindText(2, topic.getUid());
                statement.bindLong(3, (long) topic.getVersion());

                text = topic.getName();
                statement.bindText(4, text);

                String value = topic.getEmoji();
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    String emoji = value;
                    statement.bindText(5, emoji);
                }

                List<String> tags = topic.getTags();
                value = tags == null ? null : converters.encodeTags(tags);
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    String encodedTags = value;
                    statement.bindText(6, encodedTags);
                }

                statement.bindLong(7, (long) topic.getListStyle());
                statement.bindLong(8, (long) topic.getSortType());
                statement.bindLong(9, (long) topic.getPosition());
                statement.bindLong(10, (long) topic.getType());

                int flag = topic.isPinned() ? 1 : 0;
                statement.bindLong(11, (long) flag);

                flag = topic.isArchived() ? 1 : 0;
                statement.bindLong(12, (long) flag);

                flag = topic.getDisplayNotes() ? 1 : 0;
                statement.bindLong(13, (long) flag);

                flag = topic.getDisplayWeblinks() ? 1 : 0;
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

                // Parameter 18 is the WHERE id. Because SET writes the same id, a row is matched
                // and kept under the id the record already holds.
                text = topic.getId();
                statement.bindText(18, text);

            }

            @Override
            protected final String createQuery() {
                return "UPDATE OR ABORT `topic` SET `id` = ?,`uid` = ?,`version` = ?,`name` = ?,`emoji` = ?,`tags` = ?,`list_style` = ?,`sort_type` = ?,`position` = ?,`type` = ?,`is_pinned` = ?,`is_archived` = ?,`display_notes` = ?,`display_weblinks` = ?,`pin_time` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Deletes every listed topic by id in one write transaction. The result is handleMultiple's
     * total count of deleted rows, so ids with no row add nothing.
     */
    @Override
    public final Object queryItems(
            List<? extends TopicRecord> items, Continuation<? super Integer> continuation
    ) {
        return DBUtil.performSuspending(
                this.database2,
                false,
                true,
                connection -> deleteAdapter.handleMultiple(connection, items),
                continuation
        );
    }

    /**
     * Inserts or replaces every listed topic in one transaction and returns the row ids in list
     * order, one per item.
     */
    @Override
    public final Object syncItems(
            List<? extends TopicRecord> items,
            Continuation<? super List<Long>> continuation
    ) {
        return DBUtil.performSuspending(
                this.database2,
                false,
                true,
                connection -> insertOrReplaceAdapter.insertAndReturnIdsList(connection, items),
                continuation
        );
    }

    /**
     * Updates every listed topic by id in one transaction and returns the total count of rows
     * changed. A topic with no matching row adds 0.
     */
    @Override
    public final Object fetchItems(
            List<? extends TopicRecord> items,
            Continuation<? super Integer> continuation
    ) {
        return DBUtil.performSuspending(
                this.database2,
                false,
                true,
                connection -> updateAdapter.handleMultiple(connection, items),
                continuation
        );
    }

    @Override
    public final Object updateItem(
            AttachmentRef topic, Continuation<? super Integer> continuation
    ) {
        // The argument is cast to TopicRecord, so any other AttachmentRef fails with
        // ClassCastException before the database is touched.
        TopicRecord record = (TopicRecord) topic;
        return DBUtil.performSuspending(
                this.database2,
                false,
                true,
                connection -> {
                    insertOrReplaceAdapter.insert(connection, record);
                    // The result is fixed at 1 whether the insert added a row or replaced one.
                    return 1;
                },
                continuation
        );
    }

    /**
     * Updates one topic by id and returns the count of rows changed, 0 when no row has that id.
     */
    @Override
    public final Object countItems(
            TopicRecord topic, Continuation<? super Integer> continuation
    ) {
        return DBUtil.performSuspending(
                this.database2,
                false,
                true,
                connection -> updateAdapter.handle(connection, topic),
                continuation
        );
    }

    @Override
    public final Object selectListByIdsInternal(
            List<String> ids, Continuation<? super List<TopicRecord>> continuation
    ) {
        // Builds an IN list with one placeholder per id. For three ids the SQL ends in in (?,?,?),
        // and the ids bind at positions 1 to 3.
        StringBuilder _builder = new StringBuilder("SELECT * FROM `topic` WHERE  `id` in (");
        StringUtil.appendPlaceholders(_builder, ids.size());
        String _sql = _builder.append(")").toString();
        return DBUtil.performSuspending(
                this.database2,
                true,
                false,
                connection -> {
                    // try-with-resources closes the statement even when binding or stepping
                    // throws.
                    try (SQLiteStatement statement = connection.prepare(_sql)) {
                        for (int i = 0; i < ids.size(); i++) {
                            statement.bindText(i + 1, ids.get(i));
                        }
                        // Rows come back in the database's order, not the order of ids. An id with
                        // no row is simply absent, and a duplicate id still matches each row once.
                        List<TopicRecord> topics = new ArrayList<>();
                        while (statement.step()) {
                            topics.add(readTopic(statement));
                        }
                        return topics;
                    }
                },
                continuation
        );
    }

    @Override
    public final Object selectByName(
            String name, Continuation<? super TopicRecord> continuation
    ) {
        // Row reading is done by a TopicQuery given the name and this DAO, run read-only outside a
        // transaction.
        return DBUtil.performSuspending(this.database2, true, false, new TopicQuery(name, this), continuation);
    }

    @Override
    public final Object selectByPrefix(
            String prefix, Continuation<? super List<TopicRecord>> continuation
    ) {
        // Same pattern as selectByName, with a TopicListLoader given the prefix.
        return DBUtil.performSuspending(this.database2, true, false, new TopicListLoader(prefix, this), continuation);
    }

    @Override
    public final Object rawQuery(
            SimpleSQLiteQuery query, Continuation continuation
    ) {
        // The caller's query is copied into a RoomRawQuery whose binding function applies its
        // arguments to the prepared statement.
        RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
        String sql = rawQuery.getSql();
        return DBUtil.performSuspending(this.database2, true, false, connection -> {
            try (SQLiteStatement statement = connection.prepare(sql)) {
                rawQuery.getBindingFunction().invoke(statement);
                // The rows of the tag count query: tag, num and the JSON array note_ids.
                int tagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
                int numIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
                int noteIdsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_ids");
                // The three column lookups use the OrThrow form, unlike readTopic, so a query
                // lacking any of them fails before a row is read.
                List<Object> rows = new ArrayList<>();
                while (statement.step()) {
                    // A NULL note_ids becomes an empty list, so TagInfo never gets null ids.
                    // Non-null text is decoded by the same decoder used for topic tags.
                    List<String> noteIds = statement.isNull(noteIdsIndex) ? null : converters.decodeTags(statement.getText(noteIdsIndex));
                    // num is read as a long and narrowed to int.
                    rows.add(new TagInfo(statement.getText(tagIndex), (int) statement.getLong(numIndex), noteIds == null ? new ArrayList<>() : noteIds));
                }
                return rows;
            }
        }, continuation);
    }

    @Override
    public final Object selectNoteTopics(
            String value, Continuation continuation
    ) {
        // The id and version of each of the user's topics, as the sync compares them.
        return DBUtil.performSuspending(this.database2, true, false, connection -> {
            try (SQLiteStatement statement = connection.prepare("SELECT `id`, `version` FROM `topic` WHERE `uid` = ?")) {
                // A null uid binds NULL, and uid = NULL is never true in SQL, so that call returns
                // an empty list.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, value);
                }
                List<TopicVersion> versions = new ArrayList<>();
                while (statement.step()) {
                    // Columns are read by position, 0 for id and 1 for version, matching the
                    // SELECT list. The third TopicVersion argument is always false here.
                    versions.add(new TopicVersion(statement.getText(0), (int) statement.getLong(1), false));
                }
                return versions;
            }
        }, continuation);
    }

    /**
     * Looks up every column by name, with -1 meaning absent, so it fits any SELECT that includes
     * at least id, uid and name, such as the SELECT * in selectListByIdsInternal.
     */
    public final TopicRecord readTopic(
            SQLiteStatement statement
    ) {
        int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
        int uidIndex = SQLiteStatementUtil.getColumnIndex(statement, "uid");
        int versionIndex = SQLiteStatementUtil.getColumnIndex(statement, "version");
        int nameIndex = SQLiteStatementUtil.getColumnIndex(statement, "name");
        int emojiIndex = SQLiteStatementUtil.getColumnIndex(statement, "emoji");
        int tagsIndex = SQLiteStatementUtil.getColumnIndex(statement, "tags");
        int listStyleIndex = SQLiteStatementUtil.getColumnIndex(statement, "list_style");
        int sortTypeIndex = SQLiteStatementUtil.getColumnIndex(statement, "sort_type");
        int positionIndex = SQLiteStatementUtil.getColumnIndex(statement, "position");
        int typeIndex = SQLiteStatementUtil.getColumnIndex(statement, "type");
        int isPinnedIndex = SQLiteStatementUtil.getColumnIndex(statement, "is_pinned");
        int isArchivedIndex = SQLiteStatementUtil.getColumnIndex(statement, "is_archived");
        int displayNotesIndex = SQLiteStatementUtil.getColumnIndex(statement, "display_notes");
        int displayWeblinksIndex = SQLiteStatementUtil.getColumnIndex(statement, "display_weblinks");
        int pinTimeIndex = SQLiteStatementUtil.getColumnIndex(statement, "pin_time");
        int createTimeIndex = SQLiteStatementUtil.getColumnIndex(statement, "create_time");
        int updateTimeIndex = SQLiteStatementUtil.getColumnIndex(statement, "update_time");
        // id, uid and name are required. If any is missing, reading fails with an
        // IllegalStateException. All column lookups happen before these checks.
        if (idIndex == -1) {
            throw new IllegalStateException("Missing column 'id' for a NON-NULL value, column not found in result.");
        }
        String id = statement.getText(idIndex);
        if (uidIndex == -1) {
            throw new IllegalStateException("Missing column 'uid' for a NON-NULL value, column not found in result.");
        }
        String uid = statement.getText(uidIndex);
        // Optional numeric columns fall back to 0 when absent, and stored longs are narrowed to
        // int.
        int version = versionIndex == -1 ? 0 : (int) statement.getLong(versionIndex);
        if (nameIndex == -1) {
            throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
        }
        String name = statement.getText(nameIndex);
        // emoji is null whether its column is missing or holds NULL.
        String emoji = emojiIndex == -1 || statement.isNull(emojiIndex) ? null : statement.getText(emojiIndex);
        Converters converters = this.converters;
        List<String> tags;
        if (tagsIndex != -1) {
            String tagsText = statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex);
            // Tags are null when the column is missing or NULL; otherwise the text is decoded by
            // the shared converters.
            tags = tagsText != null ? converters.decodeTags(tagsText) : null;
        } else {
            tags = null;
        }
        int listStyle = listStyleIndex == -1 ? 0 : (int) statement.getLong(listStyleIndex);
        int sortType = sortTypeIndex == -1 ? 0 : (int) statement.getLong(sortTypeIndex);
        int position = positionIndex == -1 ? 0 : (int) statement.getLong(positionIndex);
        int type = typeIndex == -1 ? 0 : (int) statement.getLong(typeIndex);
        // A flag is true for any non-zero stored value: stored 1 gives true and 0 gives false. A
        // missing column gives false.
        boolean isPinned = isPinnedIndex == -1 ? false : (int) statement.getLong(isPinnedIndex) != 0;
        boolean isArchived = isArchivedIndex == -1 ? false : (int) statement.getLong(isArchivedIndex) != 0;
        boolean displayNotes = displayNotesIndex == -1 ? false : (int) statement.getLong(displayNotesIndex) != 0;
        boolean displayWeblinks = displayWeblinksIndex == -1 ? false : (int) statement.getLong(displayWeblinksIndex) != 0;
        // A missing column and a NULL value both give a null Date; otherwise the stored long goes
        // through Converters.toDate.
        Date pinTime = pinTimeIndex == -1 ? null : Converters.toDate(statement.isNull(pinTimeIndex) ? (Long) null : Long.valueOf(statement.getLong(pinTimeIndex)));
        Date createTime = createTimeIndex == -1 ? null : Converters.toDate(statement.isNull(createTimeIndex) ? (Long) null : Long.valueOf(statement.getLong(createTimeIndex)));
        Date updateTime = updateTimeIndex == -1 ? null : Converters.toDate(statement.isNull(updateTimeIndex) ? (Long) null : Long.valueOf(statement.getLong(updateTimeIndex)));
        // Arguments follow the same seventeen-column order the adapters bind.
        return new TopicRecord(id, uid, version, name, emoji, tags, listStyle, sortType, position, type, isPinned, isArchived, displayNotes, displayWeblinks, pinTime, createTime, updateTime);
    }
}
