package unnamed

import android.util.Log
import android.os.SystemClock
import java.util.concurrent.CancellationException
import timber.log.Timber

// Members of SyncManager (SyncManager.kt) moved aside, word for word, until the classes they call
// stand: the realtime socket's handlers of contacts, todos, topics and transcriptions (their
// SyncEvent kinds, record lists, stores and mappers stand nowhere; their
// branches in SyncManager's init wait as //w lines) and the chat read report (its session matcher
// and the push status center's read states stand nowhere). They go back into the class as they
// come in; the file stays out (build/excluded.txt, the note sync's group).

    private fun throttleChatRead(sessionId: String, state: Int) {
        val isOpenSession = ChatSessionMatcher.matches(sessionId, ChatSessionScope.CURRENT, true, ChatSessionRule.DEFAULT)
        // 打开会话，5秒内只上报1次
        val now = SystemClock.elapsedRealtime()
        // A report needs a non-blank id, the currently open session, state 2, and 5000 ms since
        // this session's last report. For example, a report at 10000 blocks others until 15000,
        // and one at 14999 is dropped without updating the time. elapsedRealtime is monotonic, so
        // changing the wall clock does not move the window.
        val needReport = sessionId.isNotBlank() && isOpenSession && state == 2
                && (lastOpenedTimes[sessionId] == null || now - lastOpenedTimes[sessionId]!! >= 5000)
        if (needReport) {
            // The time is stored before the trim, so the session just reported is the newest entry
            // and is never the one evicted.
            lastOpenedTimes[sessionId] = now
            // Adding a 33rd session removes the entry with the smallest time, bringing the map
            // back to 32. The removed session can report again at its next open.
            if (lastOpenedTimes.size > 32) {
                lastOpenedTimes.entries.minByOrNull { it.value }?.key?.let { oldestKey ->
                    lastOpenedTimes.remove(oldestKey)
                }
            }
            Timber.tag("sync").d("open session read on chat done: sessionId=$sessionId, state=$state")
            sessionRepository.onChatDone(state, sessionId)
        }
    }

    /**
     * Each changed contact is mapped with true as the mapper's third argument
     * (handleContactDeleted passes false), and all are published together as one CONTACT_UPDATE
     * list.
     */
    private suspend fun handleContactChanged(event: SyncEvent.ContactChanged) {
        val contactIds = event.contacts.map { it.id }
        Timber.tag("sync").i("ContactChanged, contactIds: $contactIds")
        val contactStore = lazyContactStore.value
        val records = event.contacts.map { RecordMapper.toContactRecord(it, it, true) }.toList()
        val message = ContactRecordList.newBuilder().addAllRecords(records).build()
        contactStore.publisher.publish(PushType.CONTACT_UPDATE, message)
    }

    private suspend fun handleContactDeleteMessage(event: SyncEvent.ContactDeleteMessage) {
        val message = event.message
        // An empty delete message returns before logging or touching the store.
        if (message.recordsList.isEmpty()) return
        Timber.tag("sync").i("handleContactDeleteMessage: count=${message.recordsList.size}")
        lazyContactStore.value.deleteRecords(message.recordsList)
    }

    private suspend fun handleContactDeleted(event: SyncEvent.ContactDeleted) {
        val contactIds = event.contacts.map { it.id }
        Timber.tag("sync").i("ContactDeleted, contactIds: $contactIds")
        val contactStore = lazyContactStore.value
        val records = event.contacts.map { RecordMapper.toContactRecord(it, it, false) }.toList()
        val message = ContactRecordList.newBuilder().addAllRecords(records).build()
        contactStore.publisher.publish(PushType.CONTACT_DELETE, message)
    }

    private suspend fun handleContactUpdateMessage(event: SyncEvent.ContactUpdateMessage) {
        Timber.tag("sync").i("handleContactUpdateMessage: count=${event.message.recordsList.size}")
        val contactStore = lazyContactStore.value
        val contacts = ArrayList<Contact>()
        // Each record's JSON becomes a Contact. Records with null or empty data are skipped, and a
        // record that fails to parse is logged and skipped, so the rest are still saved.
        for (record in event.message.recordsList) {
            val data = record.data
            if (!data.isNullOrEmpty()) {
                try {
                    contacts.add(JsonHelper.fromJson(Contact::class.java, record.data))
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine still stops instead of the
                    // cancellation being treated as a parse error.
                    if (e is CancellationException) throw e
                    // A ProbeException is logged at priority 5 (Log.WARN) and any other error at 6
                    // (Log.ERROR).
                    Timber.tag("sync").log(if (e is ProbeException) 5 else 6, e, "parse ContactRecord error, data: ${record.data}")
                }
            }
        }
        // saveContacts runs only if at least one record parsed, so a message of empty or
        // unparsable records writes nothing.
        if (contacts.isNotEmpty()) {
            contactStore.repository.saveContacts(contacts, true)
        }
    }

    private suspend fun handleTodoChanged(event: SyncEvent.TodoChanged) {
        val todoIds = event.todos.map { it.id }
        Timber.tag("sync").i("TodoChanged, todoIds: $todoIds")
        getTodoRepository().syncTodosChanged(event.todos)
    }

    private suspend fun handleTodoDeleteMessage(event: SyncEvent.TodoDeleteMessage) {
        val message = event.message
        if (message.recordsList.isEmpty()) return
        Timber.tag("sync").i("handleTodoDeleteMessage: count=${message.recordsList.size}")
        getTodoRepository().deleteRecords(message.recordsList)
    }

    private suspend fun handleTodoDeleted(event: SyncEvent.TodoDeleted) {
        val todoIds = event.todos.map { it.id }
        Timber.tag("sync").i("TodoDeleted, todoIds: $todoIds")
        val todoStore = getTodoRepository()
        val records = event.todos.map { RecordMapper.toTodoRecord(it, it, false) }.toList()
        val message = TodoRecordList.newBuilder().addAllRecords(records).build()
        todoStore.publisher.publish(PushType.TODO_DELETE, message)
    }

    private suspend fun handleTodoUpdateMessage(event: SyncEvent.TodoUpdateMessage) {
        Timber.tag("sync").i("handleTodoUpdateMessage: count=${event.message.recordsList.size}")
        val todoStore = getTodoRepository()
        val todos = ArrayList<Todo>()
        for (record in event.message.recordsList) {
            val data = record.data
            if (!data.isNullOrEmpty()) {
                try {
                    todos.add(JsonHelper.fromJson(Todo::class.java, record.data))
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Timber.tag("sync").log(if (e is ProbeException) 5 else 6, e, "parse TodoRecord error, data: ${record.data}")
                }
            }
        }
        if (todos.isNotEmpty()) {
            todoStore.repository.saveTodos(todos)
        }
    }

    private suspend fun handleTopicChanged(event: SyncEvent.TopicChanged) {
        val topicIds = event.topics.map { it.id }
        Timber.tag("sync").i("TopicChanged, topicIds: $topicIds")
        val topicSyncer = lazyTopicSyncer.value
        val records = event.topics.map { RecordMapper.toTopicRecord(it, it, true) }.toList()
        val message = TopicRecordList.newBuilder().addAllRecords(records).build()
        topicSyncer.publisher.publish(PushType.TOPIC_UPDATE, message)
    }

    private suspend fun handleTopicDeleteMessage(event: SyncEvent.TopicDeleteMessage) {
        val message = event.message
        if (message.recordsList.isEmpty()) return
        Timber.tag("sync").i("handleTopicDeleteMessage: count=${message.recordsList.size}")
        lazyTopicSyncer.value.deleteRecords(message.recordsList)
    }

    private suspend fun handleTopicDeleted(event: SyncEvent.TopicDeleted) {
        val topicIds = event.topics.map { it.id }
        Timber.tag("sync").i("TopicDeleted, topicIds: $topicIds")
        val topicSyncer = lazyTopicSyncer.value
        val records = event.topics.map { RecordMapper.toTopicRecord(it, it, false) }.toList()
        val message = TopicRecordList.newBuilder().addAllRecords(records).build()
        topicSyncer.publisher.publish(PushType.TOPIC_DELETE, message)
    }

    private suspend fun handleTopicUpdateMessage(event: SyncEvent.TopicUpdateMessage) {
        Timber.tag("sync").i("handleTopicUpdateMessage: count=${event.message.recordsList.size}")
        val topicSyncer = lazyTopicSyncer.value
        val topics = ArrayList<Topic>()
        for (record in event.message.recordsList) {
            val data = record.data
            if (!data.isNullOrEmpty()) {
                try {
                    topics.add(JsonHelper.fromJson(Topic::class.java, record.data))
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // Topic parse failures of any type are logged through android Log at error
                    // level; there is no warn-level split for ProbeException here.
                    Log.e("sync", "parse TopicRecord error, data: " + record.data, e)
                }
            }
        }
        if (topics.isNotEmpty()) {
            topicSyncer.repository.saveTopics(topics, true)
        }
    }

    private suspend fun handleTranscriptionUpdate(event: SyncEvent.TranscriptionUpdate) {
        val update = event.update
        Timber.tag("sync").i("handleTranscriptionUpdate: sessionId=${update.sessionId}, status=${update.status}")
        // An update for a session with no stored transcription is dropped, and nothing is created
        // for it.
        val transcription = transcriptionRepository.dao.findBySessionId(update.sessionId) ?: return
        // The snapshot takes the update's fields in the constructor's order and wraps each segment
        // in a TranscriptSegment, keeping the update's segment order.
        val snapshot = TranscriptionSnapshot(
            update.sessionId,
            update.status,
            update.content,
            update.updateTime,
            update.summary,
            update.durationMs,
            update.segmentsList.map { TranscriptSegment(it) },
        )
        transcriptionRepository.applyUpdate(context, transcription, snapshot)
    }
