package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.room.RoomDatabase;

public final class TodoDao extends TodoDao2 {
    public final RoomDatabase database;
    public final Converters dateConverter = new Converters();
    public final cqf updateAdapter;
    public final TodoDeleteAdapter deleteAdapter;
    public final dqf insertAdapter;

    public TodoDao(RoomDatabase database) {
        this.database = database;
        // Insert adapter that aborts on conflict; it is built but not kept.
        new dqf() {
            // Parameter indexes 1 to 18 follow the column list in h() one for one. Adding,
            // removing or reordering a column means changing both together.
            @Override
            public final void c(SqlStatement sqlStatement, Object obj) {
                TodoRecord e = (TodoRecord) obj;
                sqlStatement.bindText(1, e.getId());
                sqlStatement.bindText(2, e.getUid());
                sqlStatement.bindLong(3, e.getVersion());
                sqlStatement.bindText(4, e.getNoteId());
                String chatId = e.getChatId();
                // Nullable columns get an explicit bindNull. id, uid, note_id, title and content
                // are bound without a null check.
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
                // Dates are stored as the Long the converter returns. A null result is written as
                // SQL NULL.
                Long dateMillis = Converters.dateToTimestamp(date);
                if (dateMillis == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindLong(10, dateMillis.longValue());
                }
                // Booleans are stored as 1 and 0, so these two columns are never NULL.
                sqlStatement.bindLong(11, e.isVisible() ? 1L : 0L);
                sqlStatement.bindLong(12, e.isCompleted() ? 1L : 0L);
                Date completedTime = e.getCompletedTime();
                converters.getClass();
                Long completedMillis = Converters.dateToTimestamp(completedTime);
                if (completedMillis == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindLong(13, completedMillis.longValue());
                }
                Long createMillis = Converters.dateToTimestamp(e.getCreateTime());
                if (createMillis == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindLong(14, createMillis.longValue());
                }
                Long updateMillis = Converters.dateToTimestamp(e.getUpdateTime());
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
                Boolean alarmEnabled = e.getAlarmEnabled();
                // The alarm flag has three states: null stays NULL, true becomes 1 and false
                // becomes 0. Collapsing null into 0 would lose the unset state.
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
            public final String h() {
                return "INSERT OR ABORT INTO `todo` (`id`,`uid`,`version`,`note_id`,`chat_id`,`type`,`title`,`content`,`time`,`date`,`is_visible`,`is_completed`,`completed_time`,`create_time`,`update_time`,`remark`,`is_alarm_enabled`,`agent_session_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertAdapter = new dqf() {
            @Override
            public final void c(SqlStatement sqlStatement, Object obj) {
                TodoRecord e = (TodoRecord) obj;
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
                // The binding here matches the abort-on-conflict adapter above field for field.
                // Only the conflict clause in h() differs.
                Date date = e.getDate();
                Converters converters = TodoDao.this.dateConverter;
                converters.getClass();
                Long dateMillis = Converters.dateToTimestamp(date);
                if (dateMillis == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindLong(10, dateMillis.longValue());
                }
                sqlStatement.bindLong(11, e.isVisible() ? 1L : 0L);
                sqlStatement.bindLong(12, e.isCompleted() ? 1L : 0L);
                Date completedTime = e.getCompletedTime();
                converters.getClass();
                Long completedMillis = Converters.dateToTimestamp(completedTime);
                if (completedMillis == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindLong(13, completedMillis.longValue());
                }
                Long createMillis = Converters.dateToTimestamp(e.getCreateTime());
                if (createMillis == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindLong(14, createMillis.longValue());
                }
                Long updateMillis = Converters.dateToTimestamp(e.getUpdateTime());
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
                Boolean alarmEnabled = e.getAlarmEnabled();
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
            public final String h() {
                return "INSERT OR REPLACE INTO `todo` (`id`,`uid`,`version`,`note_id`,`chat_id`,`type`,`title`,`content`,`time`,`date`,`is_visible`,`is_completed`,`completed_time`,`create_time`,`update_time`,`remark`,`is_alarm_enabled`,`agent_session_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new TodoDeleteAdapter();
        // All 18 columns are bound, then the id again at 19 for the WHERE clause. Index 1 receives
        // the same id, so an update never changes a row's key.
        this.updateAdapter = new cqf() {
            @Override
            public final void a(SqlStatement sqlStatement, Object obj) {
                TodoRecord e = (TodoRecord) obj;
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
                Long dateMillis = Converters.dateToTimestamp(date);
                if (dateMillis == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindLong(10, dateMillis.longValue());
                }
                sqlStatement.bindLong(11, e.isVisible() ? 1L : 0L);
                sqlStatement.bindLong(12, e.isCompleted() ? 1L : 0L);
                Date completedTime = e.getCompletedTime();
                converters.getClass();
                Long completedMillis = Converters.dateToTimestamp(completedTime);
                if (completedMillis == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindLong(13, completedMillis.longValue());
                }
                Long createMillis = Converters.dateToTimestamp(e.getCreateTime());
                if (createMillis == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindLong(14, createMillis.longValue());
                }
                Long updateMillis = Converters.dateToTimestamp(e.getUpdateTime());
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
                Boolean alarmEnabled = e.getAlarmEnabled();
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
                // Index 19 must be the current id. Any other value would update a different row,
                // or no row at all.
                sqlStatement.bindText(19, e.getId());
            }

            @Override
            public final String b() {
                // With OR ABORT, a constraint conflict aborts this statement and undoes its
                // changes, while earlier statements in the transaction stay in place.
                return "UPDATE OR ABORT `todo` SET `id` = ?,`uid` = ?,`version` = ?,`note_id` = ?,`chat_id` = ?,`type` = ?,`title` = ?,`content` = ?,`time` = ?,`date` = ?,`is_visible` = ?,`is_completed` = ?,`completed_time` = ?,`create_time` = ?,`update_time` = ?,`remark` = ?,`is_alarm_enabled` = ?,`agent_session_id` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public final Object queryItems(List list, ContinuationImpl continuation) {
        return DatabaseCalls.perform(continuation, new BatchQueryFunction(this, list), this.database, false, true);
    }

    @Override
    public final Object syncItems(List list, SyncItemsContinuation continuation) {
        return DatabaseCalls.perform(continuation, new SyncItemsTask(this, list), this.database, false, true);
    }

    @Override
    public final Object fetchItems(List list, ContinuationImpl continuation) {
        return DatabaseCalls.perform(continuation, new FetchItemsTask(this, list), this.database, false, true);
    }

    @Override
    public final Object insertTodo(AttachmentRef attachmentRef, Continuation continuation) {
        return DatabaseCalls.perform(continuation, new InsertTodoTask(this, (TodoRecord) attachmentRef), this.database, false, true);
    }

    @Override
    public final Object updateItem(AttachmentRef attachmentRef, ContinuationImpl continuation) {
        return DatabaseCalls.perform(continuation, new UpdateItemTask(this, (TodoRecord) attachmentRef), this.database, false, true);
    }

    /**
     * Runs through performInTransaction, like mergeTodoFieldsBatch, so all the merges share one
     * transaction. The trailing null is passed to the task as is.
     */
    @Override
    public final Object mergeTopicTodosInto(String topicId, List list, BackfillTodoRemarksWorker worker) {
        return DatabaseCalls.performInTransaction(worker, new MergeTopicTodosTask(this, topicId, list, null), this.database);
    }

    @Override
    public final Object updateTodoVersion(String todoId, long version, ContinuationImpl continuation) {
        return DatabaseCalls.perform(continuation, new UpdateTodoVersionTask(version, todoId, this), this.database, true, false);
    }

    @Override
    public final RoomFlowCollector observeTopicTodos(String uid) {
        return FlowQueries.create(this.database, new String[]{"todo"}, new TodoListQuery2(uid, this));
    }

    @Override
    public final Object updateTodoTimestamps(String todoId, long first, long second, ContinuationImpl continuation) {
        return DatabaseCalls.perform(continuation, new UpdateTodoTimestampsTask(todoId, first, second, this), this.database, true, false);
    }

    @Override
    public final Object queryTodo(String todoId, QueryTodoContinuation continuation) {
        return DatabaseCalls.perform(continuation, new TodoQueryFunction2(1, todoId, this), this.database, true, false);
    }

    @Override
    public final Object insertTodos(String uid, ArrayList list, SoftDeleteContinuation continuation) {
        StringBuilder builder = QueryBuilder.newStringBuilder("SELECT * FROM `todo` WHERE `uid` = ? AND `chat_id` IN (");
        SqlBindUtil.appendPlaceholders(list.size(), builder);
        builder.append(")");
        return DatabaseCalls.perform(continuation, new TodosByChatIdsQuery(builder.toString(), uid, list, this), this.database, true, false);
    }

    @Override
    public final Object selectTodoById(String todoId, Continuation<? super TodoRecord> continuation) {
        return DatabaseCalls.perform(continuation, new TodoByIdQuery(todoId, this), this.database, true, false);
    }

    @Override
    public final Object deleteTodo(String todoId, ContinuationImpl continuation) {
        return DatabaseCalls.perform(continuation, new DeleteTodoQuery(todoId, this), this.database, true, false);
    }

    @Override
    public final Object deleteTodos(List list, ContinuationImpl continuation) {
        StringBuilder builder = QueryBuilder.newStringBuilder("SELECT * FROM `todo` WHERE `note_id` in (");
        return DatabaseCalls.perform(continuation, new TodosByNoteIdsQuery(eg2.a(")", builder, list), list, this), this.database, true, false);
    }

    @Override
    public final Object selectListByTopicId(String topicId, Continuation<? super List<TodoRecord>> continuation) {
        return DatabaseCalls.perform(continuation, new TodosByTopicQuery(topicId, this), this.database, true, false);
    }

    /**
     * The placeholder count depends on the list, so the SQL text is rebuilt on every call rather
     * than kept as a constant.
     */
    @Override
    public final Object queryTodosByIds(List<String> list, Continuation<? super List<TodoRecord>> continuation) {
        StringBuilder builder = QueryBuilder.newStringBuilder("SELECT * FROM `todo` WHERE `id` in (");
        return DatabaseCalls.perform(continuation, new TodosByIdsQuery(eg2.a(")", builder, list), list, this), this.database, true, false);
    }

    @Override
    public final Object updateTodoSyncState(String todoId, long first, long second, TodoSyncStateContinuation continuation) {
        return DatabaseCalls.perform(continuation, new TodoSyncStateQuery(todoId, first, second, this), this.database, true, false);
    }

    @Override
    public final Object selectTopicsByUser(String uid, Continuation<? super List<TodoVersion>> continuation) {
        // TopicsByUserQuery gets no DAO reference, unlike the other query objects here.
        return DatabaseCalls.perform(continuation, new TopicsByUserQuery(uid), this.database, true, false);
    }

    @Override
    public final Object updateTodo(String todoId, SyncContinuation syncContinuation) {
        // StringQueryFunction receives only the id and the value 2, not this DAO.
        return DatabaseCalls.perform(syncContinuation, new StringQueryFunction(todoId, 2), this.database, true, false);
    }

    @Override
    public final Object mergeTodoFieldsBatch(List list, ContinuationImpl continuation) {
        Object result = DatabaseCalls.performInTransaction(continuation, new MergeTodoFieldsTask(this, list, null), this.database);
        // A suspended result is passed back unchanged so the caller suspends. Otherwise the
        // transaction's value is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
