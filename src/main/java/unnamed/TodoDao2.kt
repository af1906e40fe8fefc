package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Todo 数据访问对象。
 */
abstract class TodoDao2 : ItemRepository<TodoRecord> {

    /**
     * runBlocking blocks the calling thread until queryTodosByIds finishes on Dispatchers.IO, then
     * returns its list.
     */
    final override fun selectListByIds(ids: List<String>): List<TodoRecord> =
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            queryTodosByIds(ids)
        }

    abstract fun observeTopicTodos(topicId: String): Flow<List<TodoRecord>>

    abstract suspend fun selectTopicsByUser(userId: String?): List<TodoVersion>

    abstract suspend fun updateTodoSyncState(uid: String, startMs: Long, endMs: Long): List<TodoRecord>

    abstract suspend fun updateTodoVersion(id: String, version: Long)

    abstract suspend fun insertTodo(chatId: String): List<TodoRecord>

    abstract suspend fun insertTodos(uid: String, chatIds: List<String>): List<TodoRecord>

    abstract suspend fun selectTodoById(id: String?): TodoRecord?

    abstract suspend fun selectListByTopicId(topicId: String): List<TodoRecord>

    abstract suspend fun deleteTodo(id: String)

    abstract suspend fun updateTodo(id: String)

    abstract suspend fun updateTodoTimestamps(uid: String, startMs: Long, endMs: Long): List<TodoRecord>

    open suspend fun mergeTopicTodosInto(
        topicId: String,
        changes: List<TodoChange>
    ): List<TodoRecord> {
        // Only changes for this topic that carry a remark and a positive version are applied.
        val depositedChanges = changes.filter { change ->
            change.uid == topicId &&
                change.remarkPresent &&
                change.version > 0
        }

        val changeMap = depositedChanges.associateBy { change -> change.todoId }
        if (changeMap.isEmpty()) {
            return emptyList()
        }
        val targetIds = changeMap.keys.toList()

        // Only the stored rows whose ids appear in the filtered changes are loaded.
        val existingTodos = queryTodosByIds(targetIds)
        // 只更新主题与版本都与变更一致、且 remark 为空的记录
        val updatedTodos = existingTodos.mapNotNull { todo ->
            val change = changeMap[todo.id] ?: return@mapNotNull null
            if (todo.uid != topicId || todo.version != change.version || todo.remark != null) {
                return@mapNotNull null
            }
            // The change's remark goes onto a copy, and createTime and updateTime are reassigned
            // from the original, so only the remark differs.
            val newTodo = todo.copy(remark = change.remark)
                .apply {
                    createTime = todo.createTime
                    updateTime = todo.updateTime
                }
            newTodo
        }

        if (updatedTodos.isEmpty()) {
            return updatedTodos
        }

        // fetchItems receives only the records that actually changed.
        fetchItems(updatedTodos)
        return updatedTodos
    }

    open suspend fun mergeTodoFieldsBatch(todos: List<TodoRecord>) {
        if (todos.isEmpty()) return

        // 按每批 500 个 id 分批查询已有记录
        val batches = todos.map { it.id }.toSet().chunked(500)
        val existingTodos = mutableListOf<TodoRecord>()
        for (ids in batches) {
            existingTodos.addAll(queryTodosByIds(ids))
        }

        if (todos.isNotEmpty() && existingTodos.isNotEmpty()) {
            val existingMap = existingTodos.associateBy { it.id }
            todos.forEach { incoming ->
                val existing = existingMap[incoming.id] ?: return@forEach
                // If either uid is empty, the rows are treated as the same topic.
                val sameTopic = if (incoming.uid.isNotEmpty() && existing.uid.isNotEmpty()) {
                    incoming.uid == existing.uid
                } else {
                    true
                }
                if (!sameTopic) return@forEach

                // Null fields on the caller's own incoming objects are filled in place from the
                // stored row; values that are already set are kept.
                if (incoming.isAlarmEnabled == null) {
                    incoming.isAlarmEnabled = existing.isAlarmEnabled
                }
                if (incoming.agentSessionId == null) {
                    incoming.agentSessionId = existing.agentSessionId
                }
            }
        }

        fetchItems(todos)
    }

    abstract suspend fun queryTodosByIds(ids: kotlin.collections.List<String>): kotlin.collections.List<TodoRecord>

    abstract suspend fun deleteTodos(todos: List<TodoRecord>)
}
