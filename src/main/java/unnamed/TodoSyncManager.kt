package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

import timber.log.Timber

/**
 * Bidirectional todo synchronizer with incremental detail synchronization.
 *
 * [syncUserTodo] fetches the full remote todo cursor and reconciles it with local state;
 * [syncTodoVersions] deletes local records whose version is not newer than the incoming one.
 */
class TodoSyncManager(
    val accountProvider: AccountProvider,
    val noteRepository: NoteRepository,
    val eventSender: SyncEventSender,
    val dispatcher: Dispatcher2,
) {

    // Remembers todos whose detail carried an explicit empty remark, per session generation.
    val detailCache = TodoDetailCache(0)

    /**
     * Incremental version synchronization.
     *
     * For each incoming component, looks up the local version and if it is not newer,
     * deletes the local copy.
     */
    suspend fun syncTodoVersions(local: List<TodoLocal>) {
        if (local.isEmpty()) return
        local.forEach {
            val todoVer = noteRepository.getTodoVersion(it.todoId)
            // Records with no stored version are skipped. Equal versions also delete, so a stored
            // 4 with an incoming 4 is removed, and only locally, because deleteCloud is false.
            if (todoVer != null && todoVer.version <= it.version) {
                noteRepository.deleteTodos(listOf(todoVer), deleteLocal = true, deleteCloud = false)
            } else {
                // Local version is newer than the incoming one; no action needed.
            }
        }
    }

    /** Pushes local todo records as LXO update messages to the remote. */
    suspend fun pushTodoRecords(records: List<TodoItem2>) {
        val lxoMessages = records.map { TodoMapper.buildLxoMessage(it, it, true) }.toList()
        val updateRequest = UpdateRequestBuilder.create().apply {
            setTodos(lxoMessages)
        }.build()
        // All messages go out in one request, and there is no empty check, so an empty records
        // list still sends a request.
        eventSender.send(TodoUpdateType.TODO_UPDATE, updateRequest)
    }

    /** Syncs all todos for the current user; returns true on success. */
    suspend fun syncUserTodo(callback: AudioProcessCallback?): Boolean {
        val session = UserSession.of(accountProvider)
        // Returns false without any network call when no callback is passed and the session has
        // none; the uid used below comes from the callback.
        val cb = callback ?: UserSession.currentCallback(session) ?: return false
        val uid = cb.uid
        val span = Analytics.start("sync", "todo_version", emptyMap())
        // phase names the last step that started, so a failure span can report where the run
        // stopped.
        var phase = "request"
        span.phase("request", emptyMap())
        val result = runCatching {
            val apiClient = ApiClient.of(accountProvider)
            val response = apiClient.service.syncUserNote(TodoVersionRequest(apiClient.scene), cb)
            // The session is checked after the request returns and before decoding; anything
            // thrown here is caught by runCatching and handled below.
            cb.ensureValid(session.uid, session.sessionId)
            phase = "decode"
            span.phase("decode", mapOf("response_code" to response.code))
            val todoCursor = GsonHolder.decodeResponse(response, TodoCursor::class.java, apiClient.responseKey)
            // A null cursor ends with false and its own response_missing span, so the completed
            // branch below does not run.
            if (todoCursor == null) {
                span.finish("response_missing", emptyMap())
                return@runCatching false
            }
            phase = "local_read"
            span.phase("local_read", emptyMap())
            val localTodos = noteRepository.todoDao.getLocalTodos(uid)
            phase = "apply"
            span.phase("apply", mapOf("batch_size" to (todoCursor.list?.size ?: 0)))
            reconcileTodos(localTodos, todoCursor.list ?: emptyList())
            syncTodoMessages(cb, todoCursor.list ?: emptyList())
            true
        }
        if (result.getOrNull() == true) {
            span.finish("completed", emptyMap())
        }
        val e = result.exceptionOrNull()
        if (e != null) {
            // runCatching also catches Errors; these are rethrown at once without finishing the
            // span.
            if (e is Error) throw e
            // Failures while reporting the span are swallowed so they cannot replace the original
            // exception.
            try {
                if (e is ClientException) {
                    span.finish("session_changed", mapOf("phase" to phase))
                } else {
                    val status = if (e is CancellationException) "cancelled" else "failure"
                    span.finish(status, errorAttributes(e) + mapOf("phase" to phase))
                }
            } catch (ignored: Exception) {
            }
            // Cancellation and ClientException reach the caller after the span is closed. Anything
            // else is logged, at WARN for NetworkException and ERROR otherwise, and the method
            // returns false.
            if (e is CancellationException) throw e
            if (e is ClientException) throw e
            val priority = if (e is NetworkException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(priority, e, "syncUserTodo error")
        }
        return result.getOrDefault(false)
    }

    /** Reconciles a batch of local and remote todos, delegating to drop, pull, and push handlers. */
    suspend fun reconcileTodos(localList: List<TodoItem>, remoteList: List<TodoItem>) {
        // associateBy keeps ids in first-seen order and drops duplicates, so each id is decided
        // once; with duplicate ids, firstOrNull picks the first match in each list.
        val allKeys = (localList + remoteList).associateBy { it.todoId }.keys

        val needDrop: MutableList<TodoItem> = mutableListOf()
        val needPull: MutableList<TodoItem> = mutableListOf()
        val needPush: MutableList<TodoItem> = mutableListOf()

        allKeys.forEach { id ->
            val localVal = localList.firstOrNull { it.todoId == id }
            val remoteVal = remoteList.firstOrNull { it.todoId == id }
            if (localVal != null && remoteVal != null) {
                // Both local and remote exist: decide direction by version.
                if (remoteVal.isDeleted && remoteVal.version >= localVal.version) {
                    needDrop.add(localVal)
                } else {
                    if (remoteVal.version > localVal.version) {
                        needPull.add(remoteVal)
                    } else if (remoteVal.version < localVal.version) {
                        needPush.add(localVal)
                    } else {
                        // Versions are equal; no sync required.
                    }
                }
            } else if (localVal != null) {
                // Local-only: always push to remote.
                needPush.add(localVal)
            } else if (remoteVal != null) {
                // Remote-only: pull unless it is already marked deleted.
                if (!remoteVal.isDeleted) {
                    needPull.add(remoteVal)
                }
            }
        }

        // The handlers run one after another in this order; each returns early on an empty list.
        handleTodoDropList(needDrop)
        handleTodoPullList(needPull)
        handleTodoPushList(needPush)
    }

    // Deletes the locally stored records of the given todos.
    suspend fun handleTodoDropList(todoList: List<TodoItem>) {
        val uid = UserSession.of(accountProvider).uid
        // A missing or empty uid skips the drop entirely, even when there are items.
        if (todoList.isEmpty() || uid.isNullOrEmpty()) return
        Timber.tag("sync").d("handleTodoDropList: $todoList")
        val allIds = todoList.map { it.todoId }
        // resolveTodoIds runs outside runCatching, so its failure reaches the caller; only the
        // delete is caught and logged.
        val localTodos = noteRepository.resolveTodoIds(allIds)
        runCatching {
            if (localTodos.isNotEmpty()) {
                noteRepository.deleteTodos(localTodos, deleteLocal = true, deleteCloud = false)
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            val priority = if (e is NetworkException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(priority, e, "handleTodoDropList error")
        }
    }

    // Fetches remote detail for the given todos and saves the parsed records.
    suspend fun handleTodoPullList(todoList: List<TodoItem>) {
        if (todoList.isEmpty()) return
        Timber.tag("sync").d("handleTodoPullList: $todoList")
        val todoIds = todoList.map { it.todoId }
        // With a null callback, queryTodoDetail logs a ClientException and returns null instead of
        // rethrowing it.
        val response = queryTodoDetail(null, todoIds)
        val entities = response?.list ?: emptyList()
        if (entities.isEmpty()) return
        Timber.tag("sync").d("handleTodoUpdate: $entities")
        val updateRecordList = mutableListOf<TodoItem2>()
        for (entity in entities) {
            val dataJson = entity.data
            // Entities with null or empty data are skipped. A parse failure drops only that entity
            // and logs its raw data; the rest are still saved.
            if (!dataJson.isNullOrEmpty()) {
                try {
                    updateRecordList.add(GsonHolder.gson.parse(TodoItem2::class.java, dataJson))
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val priority = if (e is NetworkException) Log.WARN else Log.ERROR
                    Timber.tag("sync").log(priority, e, "parse TodoRecord error, data: $dataJson")
                }
            }
        }
        // Called even when every entity failed to parse, with an empty list.
        noteRepository.saveTodoRecords(updateRecordList)
    }

    // Resolves the local records of the given todos and pushes them to the remote server.
    suspend fun handleTodoPushList(list: List<TodoItem>) {
        val uid = UserSession.of(accountProvider).uid
        if (list.isEmpty() || uid.isNullOrEmpty()) return
        Timber.tag("sync").d("handleTodoPushList: $list")
        val todoIds = list.map { it.todoId }
        val localTodoIds = noteRepository.resolveTodoIds(todoIds)
        // Only the records that resolveTodoIds finds locally are pushed.
        pushTodos(localTodoIds)
    }

    // Builds a todo entity per record and reports them to the remote via updateTodo.
    suspend fun pushTodos(todoList: List<TodoItem2>) {
        if (todoList.isEmpty()) return
        Timber.tag("sync").d("pushTodos: $todoList")
        // Every record is sent in one updateTodo request. The decoded response is only logged, so
        // a rejected push leaves local state unchanged and is not reported to the caller.
        val entities = todoList.map { TodoEntity(it) }
        runCatching {
            val apiClient = ApiClient.of(accountProvider)
            val raw = apiClient.service.updateTodo(TodoPushRequest(scene = apiClient.scene, list = entities))
            val resp = GsonHolder.decodeResponse(raw, TodoUpdateResponse::class.java, apiClient.responseKey)
            Timber.tag("sync").d("update todo response: $resp")
        }.onFailure { e ->
            if (e is CancellationException) throw e
            val priority = if (e is NetworkException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(priority, e, "pushTodos error, list: $todoList")
        }
    }

    // Queries todo details for the given IDs; returns null when the request fails or has no body.
    suspend fun queryTodoDetail(callback: AudioProcessCallback?, todoIdList: List<String>): TodoDetailResponse? {
        val span = Analytics.start("sync", "todo_detail", mapOf("batch_size" to todoIdList.size))
        var phase = "request"
        span.phase("request", emptyMap())
        try {
            val apiClient = ApiClient.of(accountProvider)
            val response = apiClient.service.pullTodoDetail(
                request = TodoDetailRequest(scene = apiClient.scene, guidList = todoIdList),
                callback = callback,
            )
            phase = "decode"
            span.phase("decode", mapOf("response_code" to response.code))
            val result = GsonHolder.decodeResponse(response, TodoDetailResponse::class.java, apiClient.responseKey)
            // A decoded body finishes the span as decoded and is returned; a null decode finishes
            // it as response_missing and returns null.
            if (result != null) {
                span.finish("decoded", emptyMap())
                return result
            }
            span.finish("response_missing", emptyMap())
            return null
        } catch (e: Throwable) {
            // Errors are rethrown before any span handling.
            if (e is Error) throw e
            try {
                // ClientException counts as a session change only when a callback was given.
                // Without one it is recorded as a failure, logged, and null is returned.
                if (callback != null && e is ClientException) {
                    span.finish("session_changed", mapOf("phase" to phase))
                } else {
                    val status = if (e is CancellationException) "cancelled" else "failure"
                    span.finish(status, errorAttributes(e) + mapOf("phase" to phase))
                }
            } catch (ignored: Exception) {
            }
            if (e is CancellationException) throw e
            if (callback != null && e is ClientException) throw e
            val priority = if (e is NetworkException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(priority, e, "queryTodoDetail error, count: ${todoIdList.size}")
        }
        return null
    }

    /**
     * Fetches details of the todos whose versions match the local records and applies
     * the remark changes they carry.
     */
    suspend fun syncTodoMessages(callback: AudioProcessCallback, updateList: List<TodoItem>) {
        val session = UserSession.of(accountProvider)
        callback.ensureValid(session.uid, session.sessionId)
        val cache = detailCache
        val currentUid = session.uid
        val currentSessionId = session.sessionId
        // Under the lock, the cache is reset when the stored session fails ensureValid for the
        // current uid and sessionId. The callback then becomes the stored session, and the current
        // generation object is captured.
        val generation = synchronized(cache) {
            callback.ensureValid(currentUid, currentSessionId)
            val previous = cache.session
            // A missing or no longer valid session invalidates all cached entries.
            if (previous == null || runCatching { previous.ensureValid(currentUid, currentSessionId) }.isFailure) {
                cache.entries.clear()
                // Later blocks compare generations by identity, so a reset by another call makes
                // them skip cache reads and writes.
                cache.generation = Any()
            }
            cache.session = callback
            cache.generation
        }
        val uid = callback.uid
        val storedTodos = noteRepository.todoDao.getStoredTodos(uid)
        val storedById = storedTodos.associateBy { it.todoId }
        var candidates = updateList.filter { todo ->
            !todo.todoId.isBlank() && !todo.isDeleted && todo.version > 0 &&
                storedById[todo.todoId]?.version == todo.version
        }.distinctBy { it.todoId }
        synchronized(cache) {
            if (generation === cache.generation) {
                candidates = candidates.filter { todo ->
                    !cache.entries.containsKey(TodoDetailCache.Key(uid, todo.todoId, todo.version))
                }
            }
        }

        // Batches hold at most 100 ids, so 250 candidates make requests of 100, 100 and 50. A null
        // response skips only its own batch.
        for (batch in candidates.chunked(100)) {
            // Validity is re-checked before each request and after each response; anything thrown
            // here ends the whole method.
            callback.ensureValid(session.uid, session.sessionId)
            // Batch query todo details
            val response = queryTodoDetail(callback, batch.map { todo -> todo.todoId }) ?: continue
            callback.ensureValid(session.uid, session.sessionId)
            val batchById = batch.associateBy { todo -> todo.todoId }
            val todoItemRecordList = mutableListOf<TodoChange>()
            for (todoEntity in response.list ?: emptyList()) {
                // Entities whose ids are not in this batch are ignored.
                val todoItem = batchById[todoEntity.todoId]
                val change = if (todoItem == null) null else runCatching {
                    // The returned data must match the expected todo, version and uid.
                    if (!todoEntity.isDeleted && todoEntity.todoId == todoItem.todoId &&
                        todoEntity.version == todoItem.version
                    ) {
                        val data = todoEntity.data
                        if (data != null) {
                            // Parse errors, non-object JSON and non-numeric fields make
                            // runCatching yield null, which drops only this entity.
                            val jsonObject = JsonParser.parseString(data).asJsonObject
                            if (jsonObject.get("id")?.asString == todoItem.todoId &&
                                jsonObject.get("uid")?.asString == uid
                            ) {
                                val versionElement = jsonObject.get("version")
                                if (versionElement != null && versionElement.asInt == todoItem.version) {
                                    val remarkElement = jsonObject.get("remark")
                                    // An absent remark gives null with remarkPresent false, and
                                    // JSON null gives null with remarkPresent true. A string gives
                                    // its value; any other type, such as a number or an object,
                                    // drops the entity.
                                    val remark: String? = when {
                                        remarkElement == null -> null
                                        remarkElement.isJsonNull -> null
                                        remarkElement is JsonPrimitive && remarkElement.isString -> remarkElement.asString
                                        else -> return@runCatching null
                                    }
                                    return@runCatching TodoChange(
                                        todoId = todoItem.todoId,
                                        uid = uid,
                                        remark = remark,
                                        remarkPresent = remarkElement != null,
                                        version = todoItem.version,
                                    )
                                }
                            }
                        }
                    }
                    null
                }.getOrNull()
                if (change != null) {
                    todoItemRecordList.add(change)
                }
            }

            // Called even when no change survived validation.
            noteRepository.applyTodoChanges(callback, todoItemRecordList)

            callback.ensureValid(session.uid, session.sessionId)
            synchronized(cache) {
                if (generation === cache.generation) {
                    // Only explicit JSON null remarks are cached, keyed by uid, id and version, so
                    // the next sync at the same version skips their detail request.
                    todoItemRecordList.filter { it.remarkPresent && it.remark == null }.forEach { change ->
                        cache.entries[TodoDetailCache.Key(change.uid, change.todoId, change.version)] = Unit
                        // Evict the oldest entries beyond the cache capacity.
                        while (cache.entries.size > cache.capacity) {
                            // After each insert, keys are removed in the map's iteration order
                            // until the size is within capacity.
                            cache.entries.remove(cache.entries.keys.first())
                        }
                    }
                }
            }
        }
    }
}
