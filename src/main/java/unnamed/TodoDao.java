package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TodoDao extends TodoDao2 {
    public final RoomDatabase database;
    /**
     * The getClass calls on it in the binds only check that it is not null; the conversions
     * themselves are static Converters methods.
     */
    public final Converters dateConverter = new Converters();
    /**
     * Binds all 18 columns and then the id again for the WHERE clause.
     */
    public final EntityDeleteOrUpdateAdapter<TodoRecord> updateAdapter;
    public final TodoDeleteAdapter deleteAdapter;
    /**
     * Writes with INSERT OR REPLACE, so a row that clashes on a unique key is replaced rather than
     * rejected.
     */
    public final EntityInsertAdapter<TodoRecord> insertAdapter;

    public TodoDao(RoomDatabase database) {
        this.database = database;
        // Insert adapter that aborts on conflict; it is built but not kept.
        new EntityInsertAdapter<TodoRecord>() {
            // It differs from the kept insertAdapter only in its OR ABORT conflict clause.
            @Override
            protected final void bind(SQLiteStatement sqlStatement, TodoRecord e) {
                sqlStatement.bindText(1, e.getId());
                sqlStatement.bindText(2, e.getUid());
                sqlStatement.bindLong(3, e.getVersion());
                sqlStatement.bindText(4, e.getNoteId());
                String chatId = e.getChatId();
                if (chatId == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, chatId);
                }
                sqlStatement.bindLong(6, e.getType());
                sqlStatement.bindText(7, e.getTitle());
                sqlStatement.bindText(8, e.getContent());
                String time = e.getTime();
                if (time == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, time);
                }
                Date date = e.getDate();
                Converters converters = TodoDao.this.dateConverter;
                converters.getClass();
                Long dateMillis = Converters.toTimestamp(date);
                if (dateMillis == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindLong(10, dateMillis.longValue());
                }
                sqlStatement.bindLong(11, e.isVisible() ? 1L : 0L);
                sqlStatement.bindLong(12, e.isCompleted() ? 1L : 0L);
                Date completedTime = e.getCompletedTime();
                converters.getClass();
                Long completedMillis = Converters.toTimestamp(completedTime);
                if (completedMillis == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindLong(13, completedMillis.longValue());
                }
                Long createMillis = Converters.toTimestamp(e.getCreateTime());
                if (createMillis == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindLong(14, createMillis.longValue());
                }
                Long updateMillis = Converters.toTimestamp(e.getUpdateTime());
                if (updateMillis == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindLong(15, updateMillis.longValue());
                }
                String remark = e.getRemark();
                if (remark == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, remark);
                }
                Boolean alarmEnabled = e.isAlarmEnabled();
                Integer alarmFlag = alarmEnabled != null ? Integer.valueOf(alarmEnabled.booleanValue() ? 1 : 0) : null;
                if (alarmFlag == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindLong(17, alarmFlag.intValue());
                }
                String agentSessionId = e.getAgentSessionId();
                if (agentSessionId == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindText(18, agentSessionId);
                }
            }

            @Override
            protected final String createQuery() {
                return "INSERT OR ABORT INTO `todo` (`id`,`uid`,`version`,`note_id`,`chat_id`,`type`,`title`,`content`,`time`,`date`,`is_visible`,`is_completed`,`completed_time`,`create_time`,`update_time`,`remark`,`is_alarm_enabled`,`agent_session_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertAdapter = new EntityInsertAdapter<TodoRecord>() {
            @Override
            protected final void bind(SQLiteStatement sqlStatement, TodoRecord e) {
                // Parameter n binds the nth column named in createQuery, so this order and the
                // column list must change together.
                sqlStatement.bindText(1, e.getId());
                sqlStatement.bindText(2, e.getUid());
                sqlStatement.bindLong(3, e.getVersion());
                sqlStatement.bindText(4, e.getNoteId());
                // Nullable text columns are bound as SQL NULL when the getter returns null.
                String chatId = e.getChatId();
                if (chatId == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, chatId);
                }
                sqlStatement.bindLong(6, e.getType());
                sqlStatement.bindText(7, e.getTitle());
                sqlStatement.bindText(8, e.getContent());
                String time = e.getTime();
                if (time == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, time);
                }
                // Dates are stored as the Long from Converters.toTimestamp, or as NULL when that
                // returns null.
                Date date = e.getDate();
                Converters converters = TodoDao.this.dateConverter;
                converters.getClass();
                Long dateMillis = Converters.toTimestamp(date);
                if (dateMillis == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindLong(10, dateMillis.longValue());
                }
                // Booleans are stored as 1 or 0.
                sqlStatement.bindLong(11, e.isVisible() ? 1L : 0L);
                sqlStatement.bindLong(12, e.isCompleted() ? 1L : 0L);
                Date completedTime = e.getCompletedTime();
                converters.getClass();
                Long completedMillis = Converters.toTimestamp(completedTime);
                if (completedMillis == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindLong(13, completedMillis.longValue());
                }
                Long createMillis = Converters.toTimestamp(e.getCreateTime());
                if (createMillis == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindLong(14, createMillis.longValue());
                }
                Long updateMillis = Converters.toTimestamp(e.getUpdateTime());
                if (updateMillis == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindLong(15, updateMillis.longValue());
                }
                String remark = e.getRemark();
                if (remark == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, remark);
                }
                // The alarm flag has three states: null stays NULL, true binds 1 and false binds
                // 0; readTodos maps them back the same way.
                Boolean alarmEnabled = e.isAlarmEnabled();
                Integer alarmFlag = alarmEnabled != null ? Integer.valueOf(alarmEnabled.booleanValue() ? 1 : 0) : null;
                if (alarmFlag == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindLong(17, alarmFlag.intValue());
                }
                String agentSessionId = e.getAgentSessionId();
                if (agentSessionId == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindText(18, agentSessionId);
                }
            }

            @Override
            protected final String createQuery() {
                return "INSERT OR REPLACE INTO `todo` (`id`,`uid`,`version`,`note_id`,`chat_id`,`type`,`title`,`content`,`time`,`date`,`is_visible`,`is_completed`,`completed_time`,`create_time`,`update_time`,`remark`,`is_alarm_enabled`,`agent_session_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new TodoDeleteAdapter();
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<TodoRecord>() {
            @Override
            protected final void bind(SQLiteStatement sqlStatement, TodoRecord e) {
                sqlStatement.bindText(1, e.getId());
                sqlStatement.bindText(2, e.getUid());
                sqlStatement.bindLong(3, e.getVersion());
                sqlStatement.bindText(4, e.getNoteId());
                String chatId = e.getChatId();
                if (chatId == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, chatId);
                }
                sqlStatement.bindLong(6, e.getType());
                sqlStatement.bindText(7, e.getTitle());
                sqlStatement.bindText(8, e.getContent());
                String time = e.getTime();
                if (time == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, time);
                }
                Date date = e.getDate();
                Converters converters = TodoDao.this.dateConverter;
                converters.getClass();
                Long dateMillis = Converters.toTimestamp(date);
                if (dateMillis == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindLong(10, dateMillis.longValue());
                }
                sqlStatement.bindLong(11, e.isVisible() ? 1L : 0L);
                sqlStatement.bindLong(12, e.isCompleted() ? 1L : 0L);
                Date completedTime = e.getCompletedTime();
                converters.getClass();
                Long completedMillis = Converters.toTimestamp(completedTime);
                if (completedMillis == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindLong(13, completedMillis.longValue());
                }
                Long createMillis = Converters.toTimestamp(e.getCreateTime());
                if (createMillis == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindLong(14, createMillis.longValue());
                }
                Long updateMillis = Converters.toTimestamp(e.getUpdateTime());
                if (updateMillis == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindLong(15, updateMillis.longValue());
                }
                String remark = e.getRemark();
                if (remark == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, remark);
                }
                Boolean alarmEnabled = e.isAlarmEnabled();
                Integer alarmFlag = alarmEnabled != null ? Integer.valueOf(alarmEnabled.booleanValue() ? 1 : 0) : null;
                if (alarmFlag == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindLong(17, alarmFlag.intValue());
                }
                String agentSessionId = e.getAgentSessionId();
                if (agentSessionId == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindText(18, agentSessionId);
                }
                // Parameter 19 fills WHERE `id` = ?, so the row found is the one with the record's
                // id, and SET writes that same id back.
                sqlStatement.bindText(19, e.getId());
            }

            @Override
            protected final String createQuery() {
                // OR ABORT makes a constraint clash fail the statement instead of replacing rows.
                return "UPDATE OR ABORT `todo` SET `id` = ?,`uid` = ?,`version` = ?,`note_id` = ?,`chat_id` = ?,`type` = ?,`title` = ?,`content` = ?,`time` = ?,`date` = ?,`is_visible` = ?,`is_completed` = ?,`completed_time` = ?,`create_time` = ?,`update_time` = ?,`remark` = ?,`is_alarm_enabled` = ?,`agent_session_id` = ? WHERE `id` = ?";
            }
        };
    }

    // The writes run as writable calls in a transaction (false, true), the reads as read-only calls
    // (true, false). The list members delete, insert and update as AiRepository calls them.
    @Override
    public final Object queryItems(List list, Continuation continuation) {
        List<TodoRecord> todos = list;
        // Deletes every record in the list by its id and returns the count that handleMultiple
        // gives.
        return DBUtil.performSuspending(this.database, false, true, connection -> deleteAdapter.handleMultiple(connection, todos), continuation);
    }

    @Override
    public final Object syncItems(List list, Continuation continuation) {
        List<TodoRecord> todos = list;
        // Inserts or replaces each record and returns the list of row ids from
        // insertAndReturnIdsList, one per record.
        return DBUtil.performSuspending(this.database, false, true, connection -> insertAdapter.insertAndReturnIdsList(connection, todos), continuation);
    }

    @Override
    public final Object fetchItems(List list, Continuation continuation) {
        List<TodoRecord> todos = list;
        // Updates each record by its id; the result is the total number of rows changed.
        return DBUtil.performSuspending(this.database, false, true, connection -> updateAdapter.handleMultiple(connection, todos), continuation);
    }

    @Override
    public final Object countItems(TodoRecord todo, Continuation continuation) {
        // The same update, for a single record.
        return DBUtil.performSuspending(this.database, false, true, connection -> updateAdapter.handle(connection, todo), continuation);
    }

    @Override
    public final Object updateItem(AttachmentRef attachmentRef, Continuation continuation) {
        TodoRecord todo = (TodoRecord) attachmentRef;
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            // Inserts or replaces the record, and the block reports 1 whatever the statement
            // changed.
            insertAdapter.insert(connection, todo);
            return 1;
        }, continuation);
    }

    /**
     * Runs through performInTransaction, like mergeTodoFieldsBatch, so all the merges share one
     * transaction.
     */
    @Override
    public final Object mergeTopicTodosInto(String topicId, List changes, Continuation continuation) {
        return DBUtil.performInTransactionSuspending(this.database, inner -> super.mergeTopicTodosInto(topicId, changes, inner), continuation);
    }

    @Override
    public final Object updateTodoVersion(String todoId, long version, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            // Sets the version to exactly the given value, unlike updateTodo, which increments it.
            execute(connection, "UPDATE `todo` SET `version` = ? WHERE `id` = ?", statement -> {
                statement.bindLong(1, version);
                statement.bindText(2, todoId);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Flow<List<TodoRecord>> observeTopicTodos(String uid) {
        // The query object is built once and reused on each re-run of the flow.
        TodoListQuery2 query = new TodoListQuery2(uid, this);
        return FlowUtil.createFlow(this.database, false, new String[]{"todo"}, connection -> (List<TodoRecord>) query.invoke(connection));
    }

    @Override
    public final Object updateTodoTimestamps(String uid, long first, long second, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new TodoQueryFunction(uid, first, second, this), continuation);
    }

    @Override
    public final Object insertTodo(String chatId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false,
                connection -> readTodos(connection, "SELECT * FROM `todo` WHERE `chat_id` = ?", chatId), continuation);
    }

    @Override
    public final Object insertTodos(String uid, List chatIds, Continuation continuation) {
        // Placeholder 1 is the uid and placeholders 2 onward are the chat ids; with uid u and chat
        // ids a and b, the SQL ends IN (?,?) and binds u, a, b.
        StringBuilder builder = new StringBuilder("SELECT * FROM `todo` WHERE `uid` = ? AND `chat_id` IN (");
        StringUtil.appendPlaceholders(builder, chatIds.size());
        builder.append(")");
        List<String> args = new ArrayList<>();
        args.add(uid);
        args.addAll((List<String>) chatIds);
        return DBUtil.performSuspending(this.database, true, false,
                connection -> readTodos(connection, builder.toString(), args.toArray(new String[0])), continuation);
    }

    @Override
    public final Object selectTodoById(String todoId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            List<TodoRecord> todos = readTodos(connection, "SELECT * FROM `todo` WHERE `id` = ?", todoId);
            // Returns the first row read, or null when no row matches.
            return todos.isEmpty() ? null : todos.get(0);
        }, continuation);
    }

    @Override
    public final Object deleteTodo(String todoId, Continuation continuation) {
        // Deletes by id; the changed-row count from execute is dropped and Unit is returned.
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            execute(connection, "DELETE FROM `todo` WHERE `id` = ?", statement -> {
                statement.bindText(1, todoId);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, continuation);
    }

    /** The todos of the given notes. */
    public final Object selectByNoteIds(List<String> noteIds, Continuation continuation) {
        // Each note id gets one placeholder; an empty list leaves the parentheses empty.
        StringBuilder builder = new StringBuilder("SELECT * FROM `todo` WHERE `note_id` in (");
        StringUtil.appendPlaceholders(builder, noteIds.size());
        builder.append(")");
        return DBUtil.performSuspending(this.database, true, false,
                connection -> readTodos(connection, builder.toString(), noteIds.toArray(new String[0])), continuation);
    }

    @Override
    public final Object deleteTodos(List list, Continuation continuation) {
        List<TodoRecord> todos = list;
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            // The same delete as queryItems, but the count is dropped and Unit is returned.
            deleteAdapter.handleMultiple(connection, todos);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object selectListByTopicId(String uid, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new TodoListQuery(uid, this), continuation);
    }

    @Override
    public final Object queryTodosByIds(List list, Continuation continuation) {
        StringBuilder builder = new StringBuilder("SELECT * FROM `todo` WHERE `id` in (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // toArray(new String[0]) needs every element to be a String; any other type throws
        // ArrayStoreException.
        return DBUtil.performSuspending(this.database, true, false,
                connection -> readTodos(connection, builder.toString(), (String[]) list.toArray(new String[0])), continuation);
    }

    @Override
    public final Object updateTodoSyncState(String uid, long first, long second, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new TodoByDateRangeQuery(uid, first, second, this), continuation);
    }

    @Override
    public final Object selectTopicsByUser(String uid, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new TodoVersionQuery(uid), continuation);
    }

    @Override
    public final Object updateTodo(String todoId, Continuation continuation) {
        // A new version for the todo, as a local change that the sync sends on.
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            // The increment happens inside SQL, so no read of the old version is needed, and two
            // calls on the same id add 2.
            execute(connection, "UPDATE `todo` SET `version` = `version` + 1 WHERE `id` = ?", statement -> {
                statement.bindText(1, todoId);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object mergeTodoFieldsBatch(List list, Continuation continuation) {
        return DBUtil.performInTransactionSuspending(this.database, inner -> super.mergeTodoFieldsBatch(list, inner), continuation);
    }

    /** Runs a write with its values bound by bind; the number of rows it changed. */
    private static int execute(SQLiteConnection connection, String sql, Function1<SQLiteStatement, Unit> bind) {
        // step runs the write once, and try-with-resources closes the statement even if binding or
        // stepping throws.
        try (SQLiteStatement statement = connection.prepare(sql)) {
            bind.invoke(statement);
            statement.step();
        }
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /** Reads every todo row of sql, its placeholders bound to args in order. */
    private static List<TodoRecord> readTodos(SQLiteConnection connection, String sql, String... args) {
        try (SQLiteStatement statement = connection.prepare(sql)) {
            for (int i = 0; i < args.length; i++) {
                // SQLite parameters are numbered from 1, hence i + 1; every argument is bound as
                // text.
                statement.bindText(i + 1, args[i]);
            }
            // Columns are found by name rather than position, so the column order of SELECT * does
            // not matter, and a missing column throws.
            String[] names = {"id", "uid", "version", "note_id", "chat_id", "type", "title", "content", "time", "date",
                    "is_visible", "is_completed", "completed_time", "create_time", "update_time", "remark", "is_alarm_enabled", "agent_session_id"};
            int[] c = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                c[i] = SQLiteStatementUtil.getColumnIndexOrThrow(statement, names[i]);
            }
            List<TodoRecord> todos = new ArrayList<>();
            while (statement.step()) {
                todos.add(new TodoRecord(statement.getText(c[0]), statement.getText(c[1]), (int) statement.getLong(c[2]),
                        statement.getText(c[3]), text(statement, c[4]), (int) statement.getLong(c[5]), statement.getText(c[6]),
                        statement.getText(c[7]), text(statement, c[8]), date(statement, c[9]), statement.getLong(c[10]) != 0,
                        statement.getLong(c[11]) != 0, date(statement, c[12]), date(statement, c[13]), date(statement, c[14]),
                        text(statement, c[15]), statement.isNull(c[16]) ? null : statement.getLong(c[16]) != 0, text(statement, c[17])));
            }
            return todos;
        }
    }

    private static String text(SQLiteStatement statement, int column) {
        // Checked first, so a NULL column yields null instead of being read with getText.
        return statement.isNull(column) ? null : statement.getText(column);
    }

    private static Date date(SQLiteStatement statement, int column) {
        // A NULL column passes null to Converters.toDate; otherwise the stored long is passed.
        return Converters.toDate(statement.isNull(column) ? null : statement.getLong(column));
    }
}
