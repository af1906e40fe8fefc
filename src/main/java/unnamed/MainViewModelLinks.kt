package unnamed

import java.util.Date
import java.util.Calendar

// MainViewModel and the main screen call these members under other names than the classes hold
// them; each links the name it calls to the member that does that work.

/** The ring clients the holder keeps (its bindings' holders). */
val RingDeviceManagerHolder.clients get() = clientsFlow

/** The selected ring's id (the ring clients are keyed by their device id). */
val RingDeviceManagerHolder.selectedUserId get() = selectedDeviceIdFlow

val RingClientHolder.userId: String get() = deviceId

/** The ring's connection as the SDK reports it. */
val RingClientHolder.connectionState get() = connectionStates

/** The ring's connection as shown (connecting while a connection is being made). */
val RingClientHolder.activityState get() = connectionStateCombined

val RingClientHolder.batteryStatus get() = batteryFlowRef

val RingClientHolder.batteryLevel get() = batteryPercent

/** The todo lists the repository stores. */
val NoteRepository2.todoChanges get() = todoUpdates

suspend fun NoteRepository2.saveTodos(todos: List<TodoRecord>) = saveItems(todos)

fun TodoRecord.getId(): String = id

fun TodoRecord.setCompleted(completed: Boolean) = updateCompleted(completed)

fun TodoRecord.setCompletedTime(time: Date?) {
    completedTime = time
}

/** The user's todos dated in [start, end) that are open and shown. */
suspend fun TodoDao2.selectListByTopicId(uid: String, start: Long, end: Long): List<TodoRecord> =
    updateTodoTimestamps(uid, start, end)

/** Stores the todo's fields in its row. */
suspend fun TodoDao2.updateTodo(item: TodoRecord) {
    countItems(item)
}

/** Today in local time: its first millisecond and the first of tomorrow. */
fun todayRange(): kotlin.Pair<Long, Long> {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val start = calendar.timeInMillis
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    return start to calendar.timeInMillis
}

/** The application the view model was made with. */
internal val MainViewModel.application: android.app.Application get() = getApplication()

/** The user's open todos dated from [from] on: those whose reminders are still to come. */
suspend fun TodoDao2.findRemindableTodos(uid: String, from: Long): List<TodoRecord> =
    updateTodoTimestamps(uid, from, Long.MAX_VALUE)

val NoteRepository2.context: android.app.Application get() = application
